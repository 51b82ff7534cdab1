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
    firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
    targetConfig: TargetConfig,
    oidcLoginController: OIDCLoginController,
    paywallSystemManager: PaywallSystemManager,
    userAccountConfigProvider: UserAccountConfigProvider
)
