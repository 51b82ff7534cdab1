/*
 * Provider that assembles a PaywallLoginListenerImpl from six injected providers. The factory
 * keeps only the providers, and each get call resolves all six in a fixed order and passes the
 * values positionally to the listener's constructor. Every call therefore yields a new listener.
 * Whether the dependencies it receives are shared or fresh depends on the providers passed in, not
 * on this class.
 */
package app.init.paywall;

import android.app.Activity;

import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.paywall.PaywallLoginListenerImpl;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.piano.ui.PianoOverlayListener;
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository;

public final class PaywallLoginListenerFactory implements javax.inject.Provider {
    /**
     * Providers rather than resolved values, so nothing is looked up until get runs.
     */
    public final javax.inject.Provider<TopNavigatorController> topNavigatorProvider;
    public final javax.inject.Provider<Activity> activityProvider;
    public final javax.inject.Provider<DiscoFirebaseEventsController> discoEventsControllerProvider;
    public final javax.inject.Provider<ArticleActivityRepository> articleRepositoryProvider;
    public final javax.inject.Provider<ParselyAnalyticsHelper> parselyHelperProvider;
    public final javax.inject.Provider<PianoOverlayListener> pianoOverlayListenerProvider;

    public PaywallLoginListenerFactory(javax.inject.Provider<TopNavigatorController> topNavigatorProvider,
                                       javax.inject.Provider<Activity> activityProvider,
                                       javax.inject.Provider<DiscoFirebaseEventsController> discoEventsControllerProvider,
                                       javax.inject.Provider<ArticleActivityRepository> articleRepositoryProvider,
                                       javax.inject.Provider<ParselyAnalyticsHelper> parselyHelperProvider,
                                       javax.inject.Provider<PianoOverlayListener> pianoOverlayListenerProvider) {
        // Only stores the providers; no provider is called and no null check happens here.
        this.topNavigatorProvider = topNavigatorProvider;
        this.activityProvider = activityProvider;
        this.discoEventsControllerProvider = discoEventsControllerProvider;
        this.articleRepositoryProvider = articleRepositoryProvider;
        this.parselyHelperProvider = parselyHelperProvider;
        this.pianoOverlayListenerProvider = pianoOverlayListenerProvider;
    }

    @Override
    public Object get() {
        // Each provider is asked once per get call, in field order, before construction starts.
        TopNavigatorController topNavigator = topNavigatorProvider.get();
        Activity activity = activityProvider.get();
        DiscoFirebaseEventsController discoEventsController = discoEventsControllerProvider.get();
        ArticleActivityRepository articleRepository = articleRepositoryProvider.get();
        ParselyAnalyticsHelper parselyHelper = parselyHelperProvider.get();
        PianoOverlayListener pianoOverlayListener = pianoOverlayListenerProvider.get();

        // Argument order must match the PaywallLoginListenerImpl constructor: navigator, activity,
        // events controller, article repository, ParselyAnalyticsHelper, PianoOverlayListener.
        // This class performs no null checks, so whatever a provider returns is passed on as is.
        // The raw Provider interface makes the declared return type Object.
        return new PaywallLoginListenerImpl(topNavigator, activity, discoEventsController, articleRepository, parselyHelper, pianoOverlayListener);
    }
}
