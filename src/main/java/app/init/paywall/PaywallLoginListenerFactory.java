package app.init.paywall;

import android.app.Activity;

import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.paywall.PaywallLoginListenerImpl;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.piano.ui.PianoOverlayListener;
import ch.valneza.unitysdk.data.repository.ArticleActivityRepository;

/**
 * Builds a new PaywallLoginListenerImpl on every get(). The constructor only stores the six
 * providers and resolves none of them.
 */
public final class PaywallLoginListenerFactory implements h.a.a {
    public final h.a.a<TopNavigatorController> topNavigatorProvider;
    public final h.a.a<Activity> activityProvider;
    public final h.a.a<DiscoFirebaseEventsController> discoEventsControllerProvider;
    public final h.a.a<ArticleActivityRepository> articleRepositoryProvider;
    public final h.a.a<ParselyAnalyticsHelper> parselyHelperProvider;
    public final h.a.a<PianoOverlayListener> pianoOverlayListenerProvider;

    public PaywallLoginListenerFactory(h.a.a<TopNavigatorController> topNavigatorProvider,
                                       h.a.a<Activity> activityProvider,
                                       h.a.a<DiscoFirebaseEventsController> discoEventsControllerProvider,
                                       h.a.a<ArticleActivityRepository> articleRepositoryProvider,
                                       h.a.a<ParselyAnalyticsHelper> parselyHelperProvider,
                                       h.a.a<PianoOverlayListener> pianoOverlayListenerProvider) {
        this.topNavigatorProvider = topNavigatorProvider;
        this.activityProvider = activityProvider;
        this.discoEventsControllerProvider = discoEventsControllerProvider;
        this.articleRepositoryProvider = articleRepositoryProvider;
        this.parselyHelperProvider = parselyHelperProvider;
        this.pianoOverlayListenerProvider = pianoOverlayListenerProvider;
    }

    /**
     * Dependencies are resolved at call time, in the order the PaywallLoginListenerImpl
     * constructor takes them. Keep that order if the list changes.
     */
    @Override
    public Object get() {
        TopNavigatorController topNavigator = topNavigatorProvider.get();
        Activity activity = activityProvider.get();
        DiscoFirebaseEventsController discoEventsController = discoEventsControllerProvider.get();
        ArticleActivityRepository articleRepository = articleRepositoryProvider.get();
        ParselyAnalyticsHelper parselyHelper = parselyHelperProvider.get();
        PianoOverlayListener pianoOverlayListener = pianoOverlayListenerProvider.get();

        return new PaywallLoginListenerImpl(topNavigator, activity, discoEventsController, articleRepository, parselyHelper, pianoOverlayListener);
    }
}
