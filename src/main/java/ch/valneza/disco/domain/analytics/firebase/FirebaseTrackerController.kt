/*
 * Sends user profile properties and tracking events to an analytics SDK. Construction pushes fixed
 * properties such as app id, client ref, dark mode, push status, Google Analytics client id and
 * environment, plus the subscription properties. It then registers a paywall status listener so
 * the subscription properties are pushed again on each status change. trackEvent fills the
 * caller's event with non-null model fields, the stored campaign values and Piano entitlement data
 * when available. It then resolves and persists the c1 and brivetro ids in DiscoPreferences before
 * sending the event. Every property write goes through setUserProperty.
 */
package ch.valneza.disco.domain.analytics.firebase

import android.content.Context

import ch.valneza.disco.model.analytics.FBTrackingEvent
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.data.local.DiscoPreferences
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.domain.usecases.analytics.GoogleAnalyticsTracker
import ch.valneza.unity.domain.usecases.tda.UnityBrivetroManager
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.inapp.domain.app.PaywallUserStatusController
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.piano.PaywallPianoInitializer
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils

import com.alvi.analytics.IAnalyticsSdk
import com.alvi.analytics.StatisticsEvent

import shared.target.config.values.TargetHardcodedValues

import timber.log.Timber

@ActivityScope
class FirebaseTrackerController(
    private val userStatusProvider: UserStatusProvider,
    private val paywallUserStatusController: PaywallUserStatusController,
    private val targetHardcodedValues: TargetHardcodedValues,
    private val paywallUtils: PaywallUtils,
    private val iAnalyticsSdk: IAnalyticsSdk,
    private val appStatusProvider: AppStatusProvider,
    private val preferenceUtils: UnityPreferenceUtils,
    private val context: Context,
    private val unityBrivetroManager: UnityBrivetroManager,
    private val localAppEventsTracker: LocalAppEventsUtils,
    private val campaignsStorage: FirebaseCampaignParametersStorage,
    private val paywallPianoInitializer: PaywallPianoInitializer,
    private val paywallSystemManager: PaywallSystemManager,
    private val discoPreferences: DiscoPreferences
) {

    /**
     * Checked only at the very end of trackEvent, after the ids have already been written to
     * DiscoPreferences, so it controls the send but not that persistence.
     */
    private val trackingEnabled = true

    /**
     * These calls run inside the constructor, so iAnalyticsSdk and every provider used here must
     * already be usable when this controller is created.
     */
    init {
        setUserProperty("media_title", targetHardcodedValues.getAppId())
        setUserProperty("tx_profile_id", unityBrivetroManager.getClientRef())

        updateSubscriptionProperties()

        val appStatus = appStatusProvider.provideAppStatus()
        val darkMode = if (appStatus.isDarkModelEnabled()) "activate" else "deactivate"
        val pushNotificationStatus = if (appStatus.isPushNotificationsEnabled()) "enabled" else "disabled"

        setUserProperty("dark_mode", darkMode)
        setUserProperty("push_status", pushNotificationStatus)

        val gaClientId = GoogleAnalyticsTracker.getClientId(context)
        // A missing client id is sent as an empty string rather than skipped, which overwrites any
        // earlier value.
        setUserProperty("cid", gaClientId ?: "")

        // Staging is checked before demo, so if both flags are set the environment is "igr".
        val environment = when {
            preferenceUtils.isUseStagingApi() -> "igr"
            preferenceUtils.isUseDemoApi() -> "dev"
            else -> "prod"
        }

        setUserProperty("environment", environment)

        // Without this listener the subscription properties would stay at the values from the
        // initial call above and go stale after a purchase or logout.
        paywallUserStatusController.addListener {
            updateSubscriptionProperties()
        }
    }

    /**
     * Reads a fresh app status on every call, so it can be re-run at any time to resync the
     * subscription properties.
     */
    fun updateSubscriptionProperties() {
        val appStatus = appStatusProvider.provideAppStatus()

        val isInAppSubscription = userStatusProvider.isInAppSubscription()
        if (isInAppSubscription) {
            val subscriptionExpiration = userStatusProvider.getSubscriptionExpiration()
            setUserProperty("subscription_expiration", subscriptionExpiration ?: "")
        } else {
            // Writing an empty string clears any expiration left over from an earlier in-app
            // subscription.
            setUserProperty("subscription_expiration", "")
        }

        // The same in-app id is sent under two property names, with an empty string when there is
        // none.
        setUserProperty("active_subscription_type", appStatus.getInAppId() ?: "")
        setUserProperty("inapp_id", appStatus.getInAppId() ?: "")

        // These dates are sent as whole-number strings. When a getter returns null the property is
        // not written at all, so a previously sent value stays on the profile.
        appStatus.getUserSubscriptionTime()?.let {
            setUserProperty("inapp_first_subscription", it.toLong().toString())
        }
        appStatus.getUserLastRenewalDate()?.let {
            setUserProperty("inapp_last_renewal", it.toLong().toString())
        }
        appStatus.getUserExpirationDate()?.let {
            setUserProperty("inapp_expiration", it.toLong().toString())
        }
        appStatus.getInAppType()?.let {
            setUserProperty("inapp_type", it)
        }
        setUserProperty("inapp_non_renewable_count", localAppEventsTracker.getParameterForEvent("inapp_non_renewable_count").toString())
    }

    /**
     * Mutates the passed event in place. Model fields that are null are left out instead of being
     * sent empty.
     */
    fun trackEvent(event: FBTrackingEvent, paramsModel: FirebaseEventModel) {
        paramsModel.event?.let { event.putString("event", it) }
        paramsModel.eventCategory?.let { event.putString("event_category", it) }
        paramsModel.eventAction?.let { event.putString("event_action", it) }
        paramsModel.eventLabel?.let { event.putString("event_label", it) }

        paramsModel.customScreenName?.let { event.putString("custom_screen_name", it) }

        paramsModel.articleId?.let { event.putString("article_id", it) }
        paramsModel.articleTitle?.let { event.putString("article_title", it) }
        paramsModel.articleType?.let { event.putString("article_type", it) }
        paramsModel.category?.let { event.putString("category", it) }
        paramsModel.subcategory?.let { event.putString("subcategory", it) }
        // The model field premuim is written under the key "premium".
        paramsModel.premuim?.let { event.putString("premium", it) }
        paramsModel.articleLength?.let { event.putString("article_length", it) }
        paramsModel.publicationDate?.let { event.putString("publication_date", it) }
        paramsModel.authorName?.let { event.putString("author_name", it) }

        paramsModel.video_duration?.let { event.putString("video_duration", it) }
        paramsModel.video_id?.let { event.putString("video_id", it) }
        paramsModel.video_name?.let { event.putString("video_name", it) }
        paramsModel.video_publication_date?.let { event.putString("video_publication_date", it) }
        paramsModel.video_url?.let { event.putString("video_url", it) }
        paramsModel.tag_id?.let { event.putString("tag_id", it) }
        paramsModel.tag_name?.let { event.putString("tag_name", it) }

        // Campaign values held in campaignsStorage are attached to every event for which they are
        // set.
        campaignsStorage.campaign?.let { event.putString("campaign", it) }
        campaignsStorage.medium?.let { event.putString("medium", it) }
        campaignsStorage.source?.let { event.putString("source", it) }

        // Events with no page type are tagged "list".
        event.putString("pagetype", paramsModel.pagetype ?: "list")

        // The login and user fields are added only after Piano is initialized. Events tracked
        // before that carry none of them, and only a debug log records the init time against the
        // current time.
        if (paywallPianoInitializer.isPianoInitialized()) {
            val entitlement = paywallPianoInitializer.providePianoEntitlementController().entitlement
            event.putString(
                "login_status",
                if (userStatusProvider.isUserLoggedIn()) "logged_in" else "logged_out"
            )
            // The value passed is null when there is no entitlement or no userType var.
            event.putString("user_status", entitlement?.customVars?.get("userType"))
            // The substatus is "subscribed" only for the exact string "true". A missing
            // entitlement counts as "unsubscribed".
            event.putString(
                "user_substatus",
                if (entitlement?.customVars?.get("hasSubscription") == "true") "subscribed" else "unsubscribed"
            )
            event.putString("trial_registration", entitlement?.customVars?.get("regTrialActive"))
        } else {
            Timber.d("Piano service locator not initialized ${paywallPianoInitializer.initPianoTime} ${System.currentTimeMillis()}")
        }

        // With OIDC login the id comes from the Piano OIDC user data, and otherwise from
        // paywallUtils. If either source gives null, the last stored id is used. For example, with
        // OIDC login, Piano not yet initialized and "X" stored, c1Id becomes "X".
        val c1Id = when {
            paywallSystemManager.isOIDCLogin() -> {
                val pianoOidc = if (paywallPianoInitializer.isPianoInitialized())
                    paywallPianoInitializer.provideOIDCController()
                else null

                pianoOidc?.oidcUserData?.c1UserId
            }

            else -> paywallUtils.getUserId()
        } ?: discoPreferences.lastKnownC1UserId

        // Set only for OIDC login. Otherwise it is null, and that null is then stored, overwriting
        // any previously remembered brivetro id.
        val brivetroId = when {
            paywallSystemManager.isOIDCLogin() -> {
                val pianoOidc = if (paywallPianoInitializer.isPianoInitialized())
                    paywallPianoInitializer.provideOIDCController()
                else null

                pianoOidc?.oidcUserData?.brivetroId ?: discoPreferences.lastKnownBrivetroId
            }

            else -> null
        }

        // Stored on every event so that later events can fall back to these values while Piano is
        // still initializing.
        discoPreferences.lastKnownC1UserId = c1Id
        discoPreferences.lastKnownBrivetroId = brivetroId

        // Both ids are put on the event even when they are null.
        event.putString("brivetro_id", brivetroId)
        event.putString("c1_id", c1Id)

        if (!trackingEnabled) {
            return
        }

        // The SDK receives the event's name and its accumulated bundle as a StatisticsEvent.
        iAnalyticsSdk.trackEvent(StatisticsEvent(event.getEventName(), event.getBundle()))
    }

    /**
     * Sets a user property on the analytics SDK.
     */
    fun setUserProperty(property: String, value: String) {
        iAnalyticsSdk.setUserProperty(property, value)
    }
}
