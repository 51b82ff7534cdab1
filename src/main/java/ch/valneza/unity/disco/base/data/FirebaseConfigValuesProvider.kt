package ch.valneza.unity.disco.base.data

import ch.valneza.unity.disco.base.data.remote.FirebaseConfigKeys
import ch.valneza.unity.disco.base.model.ReLoginCampaign
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote-config values. An unset value reads as "" from [getString]; the getters that
 * return null do so for an unset value.
 */
class FirebaseConfigValuesProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val objectToStringConverter: ObjectToStringConverter
) {

    /**
     * Feed cell types by teaser layout, for phones.
     */
    data class LayoutMapping(val phone: Map<String, String>? = null)

    fun getString(key: String): String = remoteConfig.getString(key)

    fun getParameterByKey(key: String): String? = getString(key).ifEmpty { null }

    /**
     * The sitemap URL of the tenant: the configured URL with "{tenantID}" filled in.
     */
    fun getArticlesCategoriesUrl(tenantId: String): String? =
        getParameterByKey(FirebaseConfigKeys.KEY_ARTICLES_CATEGORIES_URL)?.replace("{tenantID}", tenantId)

    fun getMenuFeedUrl(tenantId: String): String =
        getString(FirebaseConfigKeys.KEY_MENU_FEED_URL).replace("{tenantID}", tenantId)

    fun getLayoutMapping(): LayoutMapping? =
        objectToStringConverter.fromString(getString(FirebaseConfigKeys.KEY_LAYOUT_MAPPING), LayoutMapping::class.java)

    fun getReLoginCampaign(): ReLoginCampaign? =
        objectToStringConverter.fromString(getString(FirebaseConfigKeys.KEY_RE_LOGIN_CAMPAIGN), ReLoginCampaign::class.java)

    /**
     * The comments URL templates as JSON (see UnityCommentConfig).
     */
    fun getUnityCommentsUrl(): String? = getParameterByKey(FirebaseConfigKeys.KEY_UNITY_COMMENTS_URL)

    val sendBoutiquePurchaseInfo: String
        get() = getString(FirebaseConfigKeys.KEY_SEND_BOUTIQUE_PURCHASE_INFO)

    fun getUserAccountConfigString(): String = getString(FirebaseConfigKeys.KEY_USER_ACCOUNT_CONFIG)

    fun getPaywallServiceId(): String = getString(FirebaseConfigKeys.KEY_PAYWALL_SERVICE_ID)

    fun getOIDCConfig(): String = getString(FirebaseConfigKeys.KEY_PIANO_OIDC_CONFIG)

    fun getPianoConfig(): String = getString(FirebaseConfigKeys.KEY_PIANO_CONFIG)

    fun getPianoTermIdMap(): String = getString(FirebaseConfigKeys.KEY_PIANO_TERM_ID_MAP)

    fun getTokenAlwaysRefresh(): Boolean = getString(FirebaseConfigKeys.KEY_PIANO_TOKEN_ALWAYS_REFRESH).toBoolean()

    fun hasPianoOverlayCss(): Boolean = getString(FirebaseConfigKeys.KEY_PIANO_OVERLAY_CSS).isNotEmpty()

    fun getPianoOverlayCss(): String = getString(FirebaseConfigKeys.KEY_PIANO_OVERLAY_CSS)
}
