/*
 * The shop fragment calls bind once per inflated AboActiveBinding; bind reads the subscription
 * state from UserStatusProvider, fills two texts from StringProvider and sets a click handler that
 * hands AppNavigator an external-browser address for this app's Google Play subscriptions.
 */
package ch.valneza.unity.inapp.ui.abo.containers

import android.app.Activity
import androidx.core.view.isVisible
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.inapp.R
import ch.valneza.unity.inapp.databinding.AboActiveBinding
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.app.CartBlancheLinksHandler
import ch.valneza.unity.paywall.config.UserProfileTargetConfig
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider
import ch.valneza.unity.ui.base.navigation.AppNavigator
import ch.valneza.unitysdk.config.EndpointConfigUtils

/**
 * The shop's view of an active Google Play subscription, with the way to manage it in Google Play.
 */
class AboActiveContainer(
    private val stringProvider: StringProvider,
    private val activity: Activity,
    private val aboProductsManager: AboProductsManager,
    private val userStatusProvider: UserStatusProvider,
    private val unityDomainConfig: UnityDomainConfig,
    private val endpointConfigUtils: EndpointConfigUtils,
    private val cartBlancheLinksHandler: CartBlancheLinksHandler,
    private val userProfileTargetConfig: UserProfileTargetConfig,
    private val paywallSystemManager: PaywallSystemManager,
    private val userAccountConfigProvider: UserAccountConfigProvider,
    private val navigator: AppNavigator
) {

    /** Shown only while the in-app subscription is active. */
    fun bind(binding: AboActiveBinding) {
        // The state is read once per bind, so the block does not change if the subscription ends
        // or starts while the view is shown; false sets the view to GONE, so it takes no space.
        binding.llAboActive.isVisible = userStatusProvider.isInAppSubscription()
        binding.tvSubscriptionActiveTitle.text = stringProvider.getString(R.string.AboMobileSubscription)
        binding.aaOpenGooglePlayTextView.text = stringProvider.getString(R.string.AboOpenGooglePlay)
        binding.aaOpenGooglePlayTextView.setOnClickListener {
            // The package name is appended after the constant's trailing package= parameter, so
            // the page opens on this app's subscriptions; the three false flags go to the
            // navigator unchanged.
            navigator.openExternalBrowser(GOOGLE_PLAY_SUBSCRIPTIONS + activity.packageName, false, false, false)
        }
    }

    companion object {
        private const val GOOGLE_PLAY_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions?package="
    }
}
