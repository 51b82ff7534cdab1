package ch.valneza.unity.disco.base.data.remote

/**
 * Names of the remote-config values the app reads (defaults ship in the remote-config defaults
 * file under res/).
 */
object FirebaseConfigKeys {
    const val KEY_EMAIL = "support_email"
    const val KEY_EMAIL_CC = "support_email_cc"
    const val KEY_EMAIL_BCC = "support_email_bcc"
    const val KEY_ARTICLES_CATEGORIES_URL = "articles_categories_url"
    const val KEY_MENU_FEED_URL = "menu_feed_url"
    const val KEY_LAYOUT_MAPPING = "layout_mapping"
    const val KEY_RE_LOGIN_CAMPAIGN = "re_login_campaign"
    const val KEY_UNITY_COMMENTS_URL = "unity_comments_url"
    const val KEY_SEND_BOUTIQUE_PURCHASE_INFO = "send_boutique_purchase_info"
    const val KEY_USER_ACCOUNT_CONFIG = "user_account_config"
    const val KEY_PAYWALL_SERVICE_ID = "paywall_service_id"
    const val KEY_PIANO_OIDC_CONFIG = "piano_oidc_config"
    const val KEY_PIANO_CONFIG = "piano_config"
    const val KEY_PIANO_TERM_ID_MAP = "piano_term_id_map"
    const val KEY_PIANO_TOKEN_ALWAYS_REFRESH = "piano_token_always_refresh"
    const val KEY_PIANO_OVERLAY_CSS = "piano_overlay_css"
}
