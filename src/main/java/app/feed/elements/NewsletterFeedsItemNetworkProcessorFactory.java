package app.feed.elements;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker;
import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.misc.string.StringProvider;

/**
 * Supplies a NewsletterFeedsItemNetworkProcessor built from the API repository, the Firebase
 * config values, strings and the Firebase event tracker.
 */
public final class NewsletterFeedsItemNetworkProcessorFactory implements h.a.a {
  public final h.a.a<DiscoApiRepository> apiRepositoryProvider;

  public final h.a.a<FirebaseConfigValuesProvider> firebaseValuesProvider;

  public final h.a.a<StringProvider> stringSourceProvider;

  public final h.a.a<FirebaseEventsTracker> eventsTrackerProvider;

  public NewsletterFeedsItemNetworkProcessorFactory(
      h.a.a<DiscoApiRepository> apiRepositoryProvider,
      h.a.a<FirebaseConfigValuesProvider> firebaseValuesProvider,
      h.a.a<StringProvider> stringSourceProvider,
      h.a.a<FirebaseEventsTracker> eventsTrackerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.firebaseValuesProvider = firebaseValuesProvider;
    this.stringSourceProvider = stringSourceProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
  }

  /**
   * A new processor is created on every call. The argument order must match its constructor.
   */
  @Override
  public Object get() {
    return new NewsletterFeedsItemNetworkProcessor(apiRepositoryProvider.get(), firebaseValuesProvider.get(), stringSourceProvider.get(), eventsTrackerProvider.get());
  }
}
