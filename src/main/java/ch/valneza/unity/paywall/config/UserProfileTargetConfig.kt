package ch.valneza.unity.paywall.config

import ch.valneza.unity.disco.base.config.targets.TargetConfig
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.paywall.PaywallUtils
import ch.valneza.unity.paywall.domain.PaywallSystemManager
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController

/**
 * The user's profile in the target: the paywall user, the target, the login in use and the
 * account links.
 */
class UserProfileTargetConfig(
    paywallUtils: PaywallUtils,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    targetConfig: TargetConfig,
    oidcLoginController: OIDCLoginController,
    paywallSystemManager: PaywallSystemManager,
    userAccountConfigProvider: UserAccountConfigProvider
) {
    /** The bonus programme's page, whose "iOS" text is replaced by [bonusProgramLinkHost]. */
    val bonusProgramDetailsLink: String?
        get() = firebaseConfigValuesProvider.getParameterByKey(KEY_BONUS_PROGRAM_DETAILS_LINK)

    val bonusProgramLinkHost: String?
        get() = firebaseConfigValuesProvider.getParameterByKey(KEY_BONUS_PROGRAM_LINK_HOST)

    val userProfileUrl: String?
        get() = firebaseConfigValuesProvider.getParameterByKey(KEY_USER_PROFILE_URL)

    companion object {
        private const val KEY_BONUS_PROGRAM_DETAILS_LINK = "bonus_program_details_link"
        private const val KEY_BONUS_PROGRAM_LINK_HOST = "bonus_program_link_host"
        private const val KEY_USER_PROFILE_URL = "user_profile_url"
    }
}
