package ch.valneza.unity.paywall.config

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider

/**
 * The paywall's mode from remote config: "active" (the default when unset) walls content,
 * "passive" keeps the paywall's tracking without walling, "disabled" turns it off.
 */
class PaywallConfig(private val fbValuesProvider: FirebaseConfigValuesProvider) {

    private val mode: String
        get() = fbValuesProvider.getParameterByKey(KEY_PAYWALL_MODE) ?: ACTIVE

    val serviceId: String
        get() = fbValuesProvider.getPaywallServiceId()

    fun isPaywallActive(): Boolean = mode == ACTIVE

    fun isPaywallNotDisabled(): Boolean = mode != DISABLED

    companion object {
        /**
         * The login screen's page for registration; its address is the remote-config value of
         * this key.
         */
        const val PAYWALL_REGISTRATION_URL = "paywall_registration_url"
        /** The login screen's own page (a LoginFragmentModel without url): the value of this key. */
        const val PAYWALL_LOGIN_URL = "paywall_login_url"
        private const val KEY_PAYWALL_MODE = "paywall_mode"
        private const val ACTIVE = "active"
        private const val DISABLED = "disabled"
    }
}
