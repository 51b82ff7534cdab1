/*
 * Ties paywall entitlement loading to one activity's lifecycle. On ON_CREATE it registers
 * listeners with the remote-config manager, the application state manager and the Piano
 * entitlement token provider; on ON_DESTROY it removes them and calls paywallManager.onDestroy.
 * Entitlement loads start on app resume, when the token provider asks for one, and when a config
 * load turns the C1 overlay flag off. A resume first runs an OIDC refresh-token check on the IO
 * dispatcher. Every trigger goes through makeEntitlementCall, which does nothing while the C1
 * overlay is active.
 */
package ch.valneza.unity.paywall.domain.initializers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.paywall.domain.PaywallManager
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.piano.PaywallPianoActivityInitializer
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer
import ch.valneza.unity.paywall.misc.utils.PianoPaywallUtils
import ch.valneza.unity.piano.domain.entitlement.EntitlementLoadHandler
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementController
import ch.valneza.unity.piano.domain.entitlement.PianoEntitlementTokenProvider
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@ActivityScope
class PaywallActivityInitializer(
        val paywallManager: PaywallManager,
        private val paywallPianoActivityInitializer: PaywallPianoActivityInitializer,
        val paywallSystemManager: PaywallSystemManager,
        val pianoPaywallUtils: PianoPaywallUtils,
        private val firebaseConfigManager: FirebaseConfigManager,
        private val applicationStateManager: ApplicationStateManager,
        private val oidcLoginController: OIDCLoginController,
        private val pianoEntitlementController: PianoEntitlementController
) : ActivityInitializer {

    /**
     * The getter reads the Piano initializer from the activity initializer on each access instead
     * of keeping a copy from construction.
     */
    private val paywallPianoInitializer: PaywallPianoInitializer get() = paywallPianoActivityInitializer.paywallPianoInitializer

    /**
     * Read only in the error log in handleResume.
     */
    private var isDestroyed = false

    private var entitlementTokenProvider: PianoEntitlementTokenProvider? = null

    /**
     * Last overlay state seen by the config listener; it starts as false.
     */
    private var isC1OverlayActive = false

    private val appStateListener = object : ApplicationStateManager.AppStateListener {

        override fun onApplicationResume() {
            handleResume()
        }

        override fun onApplicationPause() {}
    }

    private val entitlementLoadHandler = object : EntitlementLoadHandler {

        override fun loadEntitlement() {
            makeEntitlementCall()
        }
    }

    val firebaseConfigListener = object : FirebaseConfigManager.FirebaseConfigLoadingListener {
        override fun onLoadingFinished() {
            val newIsC1PaywallOverlayActive: Boolean = (paywallSystemManager.isC1PaywallOverlayActive())

            // Only a change counts: false to true just records the new state, and true to false
            // triggers an entitlement load. A first config load that finds the overlay off does
            // nothing, since the stored value is already false.
            if (isC1OverlayActive != newIsC1PaywallOverlayActive) {
                if (!newIsC1PaywallOverlayActive) {
                    makeEntitlementCall()
                }
            }

            isC1OverlayActive = newIsC1PaywallOverlayActive
        }
    }

    private fun handleResume() {
        // Without an initialized Piano instance, a resume only logs and loads no entitlement.
        if (!paywallPianoInitializer.isPianoInitialized()) {
            Timber.e("Bug with Activity status $isDestroyed")
        } else {
            // The refresh-token check runs off the main thread; the coroutine is not tied to the
            // activity, so it can still finish after ON_DESTROY.
            GlobalScope.launch(Dispatchers.IO) {

                if (paywallSystemManager.isOIDCLogin() && oidcLoginController.isUserLoggedIn()) {
                    oidcLoginController.checkRefreshToken()
                }

                // The entitlement load runs on the main thread, and only after any token check has
                // returned.
                withContext(Dispatchers.Main) {
                    makeEntitlementCall()
                }
            }
        }
    }

    fun makeEntitlementCall() {
        // While the C1 overlay is active, no entitlement is loaded from any of the triggers.
        if (paywallSystemManager.isC1PaywallOverlayActive()) return
        pianoEntitlementController.loadEntitlement(pianoPaywallUtils.providerEntitlementLoadingParameters())
    }

    override fun init(activity: FragmentActivity) {

        activity.lifecycle.addObserver(object : LifecycleEventObserver {

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Unregisters everything that ON_CREATE registered, so the managers stop calling
                // into this instance.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    isDestroyed = true
                    firebaseConfigManager.removeFirebaseLoadingListener(firebaseConfigListener)
                    applicationStateManager.removeAppStateListener(appStateListener)
                    entitlementTokenProvider?.removeEntitlementLoadListener()
                    paywallManager.onDestroy()
                }

                if (event == Lifecycle.Event.ON_CREATE) {
                    isDestroyed = false
                    firebaseConfigManager.addFirebaseLoadingListener(firebaseConfigListener)
                    applicationStateManager.addAppStateListener(appStateListener)
                    // A new token provider is fetched on each create and given the load handler,
                    // so its load requests reach makeEntitlementCall.
                    entitlementTokenProvider = paywallPianoInitializer.providePianoEntitlementTokenProvider()
                    entitlementTokenProvider?.setEntitlementLoadListener(entitlementLoadHandler)
                    // Created while the app is already up (after the splash screen): that resume has passed.
                    if (applicationStateManager.isInForeground) handleResume()
                }
            }
        })
    }
}
