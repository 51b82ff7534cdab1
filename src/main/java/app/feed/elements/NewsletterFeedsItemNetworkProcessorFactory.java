/*
 * Injection provider that creates a new NewsletterFeedsItemNetworkProcessor on each get call from
 * four providers: the API repository, the remote-config values, the string provider and the
 * analytics events tracker. Each dependency is fetched at get time rather than in the constructor,
 * so whether instances are shared is up to the providers.
 */
package app.feed.elements;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.misc.string.StringProvider;

public final class NewsletterFeedsItemNetworkProcessorFactory implements javax.inject.Provider {
  public final javax.inject.Provider<DiscoApiRepository> apiRepositoryProvider;

  public final javax.inject.Provider<FirebaseConfigValuesProvider> firebaseValuesProvider;

  public final javax.inject.Provider<StringProvider> stringSourceProvider;

  public final javax.inject.Provider<FirebaseEventsTracker> eventsTrackerProvider;

  public NewsletterFeedsItemNetworkProcessorFactory(
      javax.inject.Provider<DiscoApiRepository> apiRepositoryProvider,
      javax.inject.Provider<FirebaseConfigValuesProvider> firebaseValuesProvider,
      javax.inject.Provider<StringProvider> stringSourceProvider,
      javax.inject.Provider<FirebaseEventsTracker> eventsTrackerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.firebaseValuesProvider = firebaseValuesProvider;
    this.stringSourceProvider = stringSourceProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
  }

  @Override
  public Object get() {
    // Argument order follows the processor's constructor: repository, config values, strings, then
    // tracker.
    return new NewsletterFeedsItemNetworkProcessor(apiRepositoryProvider.get(), firebaseValuesProvider.get(), stringSourceProvider.get(), eventsTrackerProvider.get());
  }
}
