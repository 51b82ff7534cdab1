/*
 * Builds a new StoryTargetApiImpl on each get() from five injected providers. The paywall user
 * status controller, listener updater, top navigator and activity are resolved at call time and
 * passed as instances. The newsletter feeds processor is handed over as its provider, not as an
 * instance, so obtaining it is left to the built object. No state is kept between calls apart from
 * the stored providers.
 */
package app.paywall.ui;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.domain.feeds.NewsletterFeedsItemNetworkProcessor;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.disco.base.domain.paywall.PaywallStateListenersUpdater;
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController;

import javax.inject.Provider;

public final class PaywallPresenterFactory implements Provider<StoryTargetApiImpl> {
    public final Provider<PaywallUserStatusController> paywallUserStatusProvider;
    public final Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider;
    public final Provider<TopNavigatorController> topNavigatorControllerProvider;
    public final Provider<FragmentActivity> activityProvider;
    /**
     * Kept as a provider and passed on unresolved in get().
     */
    public final Provider<NewsletterFeedsItemNetworkProcessor> newsletterProcessorProvider;

    public PaywallPresenterFactory(Provider<PaywallUserStatusController> paywallUserStatusProvider, Provider<PaywallStateListenersUpdater> paywallStateListenersUpdaterProvider, Provider<TopNavigatorController> topNavigatorControllerProvider, Provider<FragmentActivity> activityProvider, Provider<NewsletterFeedsItemNetworkProcessor> newsletterProcessorProvider) {
        this.paywallUserStatusProvider = paywallUserStatusProvider;
        this.paywallStateListenersUpdaterProvider = paywallStateListenersUpdaterProvider;
        this.topNavigatorControllerProvider = topNavigatorControllerProvider;
        this.activityProvider = activityProvider;
        this.newsletterProcessorProvider = newsletterProcessorProvider;
    }

    @Override
    public StoryTargetApiImpl get() {
        // Four providers are queried here on every call; the newsletter provider is not, so any
        // instance it yields comes from whatever calls it later.
        return new StoryTargetApiImpl(paywallUserStatusProvider.get(), paywallStateListenersUpdaterProvider.get(), topNavigatorControllerProvider.get(), activityProvider.get(), newsletterProcessorProvider);
    }
}
