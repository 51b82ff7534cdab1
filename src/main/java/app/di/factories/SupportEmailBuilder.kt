/*
 * Builds the support mail: an HTML body plus recipients, CC, BCC, subject and chooser title. The
 * body is a questions prompt and a separator, followed by a technical-info string resource. That
 * resource's angle-bracket placeholders are filled one after another with app, device,
 * subscription, push and paywall state, all read at call time. The local parameters and the
 * paywall investigation text are Base64-encoded before they go in. Address lists come from
 * comma-separated remote config values.
 */
package app.di.factories

import android.content.Context
import android.os.Build
import android.webkit.WebView
import ch.valneza.disco.R
import app.disco.factory.PaywallDependencies
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.data.remote.FirebaseConfigKeys
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.disco.base.misc.utils.DeviceInfo
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.extensions.getVersionFull
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.firebase.events.misc.LocalAppEventsUtils
import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.inapp.domain.AboProductsManager
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.ui.base.domain.AdStatusController
import ch.valneza.unity.ui.base.domain.email.UnitySupportEmailBuilder
import ch.valneza.unity.ui.misc.extensions.convertToBase64

class SupportEmailBuilder(
        val context: Context,
        val unityDomainConfig: UnityDomainConfig,
        val stringsProvider: StringProvider,
        val pushApi: UnityPushApi,
        val configValuesProvider: FirebaseConfigValuesProvider,
        val userStatusProvider: UserStatusProvider,
        val localAppEventsUtils: LocalAppEventsUtils,
        val monthlyPassChecker: MonthlyPassChecker,
        val aboProductsManager: AboProductsManager,
        val adsStatusController: AdStatusController,
        val pelroTixUtils: PaywallDependencies
) : UnitySupportEmailBuilder {

    /**
     * Placeholders are matched as literal text. Each replace call hits every copy of its
     * placeholder, and a placeholder with no replace call reaches the mail unchanged.
     */
    override fun buildBodySupportEmail(): CharSequence {
        var emailBody = StringBuilder().apply {
            append(stringsProvider.getString(R.string.EmailQuestions))
            append("<br/><br/><br/><br/>____________________________")
            // The Kotlin literal here is a backslash followed by t, so this strips two-character
            // escape text from the resource, not tab characters.
            var techInfo = stringsProvider.getString(R.string.EmailTechnicalInfo_v10).replace("\\t", "")
            // Must run before the subscription placeholders are filled, because it finds the three
            // list items by their exact text with the placeholders still in it. Once they are
            // filled, those lines would no longer match and non-subscribers would see them.
            techInfo = if (!userStatusProvider.isInAppSubscription()) techInfo.replace("<li>Subscription Expiry Date: <subscriptionExpiryDate></li>", "").replace("<li>Subscription Bought Date: <subscriptionBoughtDate></li>", "").replace("<li>In-App-Subscriber: <subscriber></li>", "") else techInfo
            // Creating a WebView can throw on some devices; then only the user agent line is
            // left out.
            try {
                // String.replace changes every closing list tag, so a template with two lists gets
                // the user agent line in both.
                techInfo = techInfo.replace("</ul>", "<li>Webvew user agent: ${WebView(context).settings.userAgentString}</li><br/></ul>")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even when the user agent line is missing, so the HMS line always appears.
            techInfo = (techInfo + "<li>HMS: false</li>").replace("<appVersion>", context.getVersionFull())
            // Starts with the Yes or No resource for in-app access, then adds ', ' and a product
            // title for an active day pass and for a subscription. A user with access and a
            // subscription reads as Yes, followed by the monthly product title.
            val subSummary = StringBuilder().apply {
                append(if (userStatusProvider.isHaveInAppAccess()) stringsProvider.getString(R.string.Yes) else stringsProvider.getString(R.string.No))
                if (userStatusProvider.isDailyPassActive()) {
                    // The day product title is only included if this callback runs before the
                    // toString below; a later call appends to a builder that is no longer read.
                    aboProductsManager.getDayAboProduct(object : AboProductsManager.OnAboProductFoundListener {
                        override fun onAboProductFound(aboProduct: AboProduct?) {
                            aboProduct?.let {
                                append(", ")
                                append(it.title)
                            }
                        }
                    })
                }
                if (userStatusProvider.isInAppSubscription()) {
                    // Looks the product up by the id the pass checker holds; when no product
                    // matches, nothing is appended.
                    aboProductsManager.getProductById(monthlyPassChecker.getMPassId())?.let {
                        append(", ")
                        append(it.title)
                    }
                }
            }.toString()
            techInfo = techInfo.replace("<subscriber>", subSummary)
                    .replace("<subscriptionExpiryDate>", monthlyPassChecker.getExpirationDateString())
                    .replace("<subscriptionBoughtDate>", monthlyPassChecker.getStartSubscriptionDateString())
            // The model is manufacturer and model joined by a space, and the language comes from
            // the tenant locale, not the device locale.
            techInfo = techInfo.replace("<language>", unityDomainConfig.tenantLocale.language).replace("<deviceModel>", Build.MANUFACTURER + " " + Build.MODEL)
                    .replace("<osName>", "Android")
                    .replace("<osVersion>", Build.VERSION.RELEASE)
            techInfo = techInfo.replace("<uuid>", DeviceInfo.getUniquePsuedoID()).replace("<pushToken>", pushApi.appPreferences.getPushToken()).replace(
                    "<app-name>",
                    stringsProvider.getString(R.string.app_name)
            )
            // The local event parameters get the subscription dates, product id, purchase token
            // and both ad-free flags added as ;key=value pairs, and are encoded as one block. The
            // subscribed push groups are encoded as a second block, and the two blocks are joined
            // by a fixed separator.
            val localParameters = (localAppEventsUtils.getAllParametersValue() + ";subscriptionBoughtDate=" + monthlyPassChecker.getStartSubscriptionDateString() + ";subscriptionExpiryDate=" + monthlyPassChecker.getExpirationDateString() + ";subscriptionProductId=" + monthlyPassChecker.getMPassId() + ";subscriptionToken=" + monthlyPassChecker.mPassPurchaseToken + ";subscriptionAdFree=" + userStatusProvider.isAdFree() + ";subscriptionAdFreeController=" + adsStatusController.isAdsShouldBeHidden()).convertToBase64() + "/n" +
                (( "push groups: " + pushApi.getSubscribedPushGroupsList().joinToString(", ")).convertToBase64())
            techInfo = techInfo.replace("<localParameters>", localParameters ?: "").replace("<desktopApp>", "NO")
            // A second template, filled with paywall and login provider state. The login provider
            // falls back in order: OIDC when the paywall manager reports an OIDC login, else
            // OneLog when that preference is on, else C1. Missing session or user ids become empty
            // text.
            val investigations = pelroTixUtils.stringProvider.getString(R.string.EmailPelroTix)
                    .replace("<paywallProvider>", if (pelroTixUtils.paywallSystemManager.isC1PaywallOverlayActive()) "C1" else "Piano")
                    .replace("<loginProvider>", if (pelroTixUtils.paywallSystemManager.isOIDCLogin()) "OIDC" else if (pelroTixUtils.unityPreferenceUtils.isUseOIDCOneLog()) "OneLog" else "C1")
                    .replace("<c1Session>", pelroTixUtils.paywallUtils.sessionId ?: "")
                    .replace("<c1Tracking>", pelroTixUtils.paywallUtils.paywallTrackingId)
                    .replace("<c1User>", pelroTixUtils.paywallUtils.userId ?: "")
                    .replace("<c1Events>", (StringBuilder().let { c1Events ->
                        if (pelroTixUtils.paywallEventsLogger.paywallStorage.getLoginState().isNotEmpty()) c1Events.append(pelroTixUtils.paywallEventsLogger.paywallStorage.getLoginState()).append('#')
                        // Each non-empty stored paywall value is appended with a '#' after it.
                        // With login state A, logout state B and the other two empty, this gives
                        // A#B#, which is then Base64-encoded.
                        if (pelroTixUtils.paywallEventsLogger.paywallStorage.getValidateSessionResponse().isNotEmpty()) c1Events.append(pelroTixUtils.paywallEventsLogger.paywallStorage.getValidateSessionResponse()).append('#')
                        if (pelroTixUtils.paywallEventsLogger.paywallStorage.getLogoutState().isNotEmpty()) c1Events.append(pelroTixUtils.paywallEventsLogger.paywallStorage.getLogoutState()).append('#')
                        if (pelroTixUtils.paywallEventsLogger.paywallStorage.getLastPaywallTrackingOverlay().isNotEmpty()) c1Events.append(pelroTixUtils.paywallEventsLogger.paywallStorage.getLastPaywallTrackingOverlay()).append('#')
                        c1Events.toString().convertToBase64()
                    }) ?: "")
                    .replace("<c1Type>", if (pelroTixUtils.unityPreferenceUtils.isPaywallIGR()) "IGR" else "Production")
                    .replace("<entitlementsToken>", pelroTixUtils.pianoEntitlementController.entitlementString ?: "")
                    // Only whether the session holds each token: the tokens themselves would let
                    // any reader of the mail act as the user.
                    .replace("<pianoIDToken>", if (pelroTixUtils.oidcLoginController.oidcRefreshToken?.idToken.isNullOrEmpty()) "" else "present")
                    .replace("<pianoRefreshToken>", if (pelroTixUtils.oidcLoginController.oidcRefreshToken?.refreshToken.isNullOrEmpty()) "" else "present")
                    .replace("<pianoEvents>", pelroTixUtils.pianoEventsLogger.getLog().convertToBase64() ?: "")
                    .replace("<pianoType>", pelroTixUtils.getPianoEnvironment())
                    .replace("<pianoSync>", pelroTixUtils.pianoEventsLogger.getLastPianoPurchaseTrackLog())
            // Lists the enabled provider preferences in a fixed order and puts them in place of
            // <settings> in the investigation text. With none enabled, the whole 'Settings:
            // <settings>' phrase is dropped instead. The result is Base64-encoded and becomes the
            // providers info.
            techInfo = techInfo.replace("<providersInfo>",
                            StringBuilder().let { providersInfo ->
                                providersInfo.append(if (pelroTixUtils.unityPreferenceUtils.isPaywallIGR()) "IGR (C1), " else "")
                                providersInfo.append(if (pelroTixUtils.unityPreferenceUtils.isUsePianoSandbox()) "Piano Sandbox, " else "")
                                providersInfo.append(if (pelroTixUtils.unityPreferenceUtils.isUsePianoIGR()) "Piano IGR, " else "")
                                providersInfo.append(if (pelroTixUtils.unityPreferenceUtils.isUseOIDCStaging()) "OIDC Staging, " else "")
                                providersInfo.append(if (pelroTixUtils.unityPreferenceUtils.isUseOIDCOneLog()) "OIDC OneLog, " else "")
                                providersInfo.append(if (pelroTixUtils.unityPreferenceUtils.isForceUsePianoLogin()) "Force OIDC Login, " else "")
                                providersInfo.append(if (pelroTixUtils.unityPreferenceUtils.isForceUsePianoOverlays()) "Force Piano Overlays, " else "")
                                // Every entry ends with ', ' and only the last one is trimmed, so
                                // IGR and Piano Sandbox enabled give 'IGR (C1), Piano Sandbox'.
                                providersInfo.toString().removeSuffix(", ")
                            }.let { if (it.isEmpty()) investigations.replace("Settings: <settings>", "").convertToBase64() else investigations.replace("<settings>", it).convertToBase64() } ?: ""
                    )
            append(techInfo)
        }.toString()
        return emailBody ?: ""
    }

    /**
     * At each position split tries ', ' before ',', so 'a, b,c' gives a, b and c. An empty config
     * value gives a list holding one empty string.
     */
    fun splitConfigList(key: String) =
            configValuesProvider.getString(key).split(", ", ",")

    /**
     * CC, BCC and recipients each come from their own remote config key through the same
     * splitting.
     */
    override fun getBCC() = splitConfigList(FirebaseConfigKeys.KEY_EMAIL_BCC)

    override fun getCC() = splitConfigList(FirebaseConfigKeys.KEY_EMAIL_CC)

    override fun getChooseMailAppText() = stringsProvider.getString(R.string.ChooseTitle)

    override fun getRecipients() = splitConfigList(FirebaseConfigKeys.KEY_EMAIL)

    /**
     * An app name X gives the subject 'X Android'.
     */
    override fun getSubject() = "${unityDomainConfig.appName} Android"
}
