package app.pelrotix.items

import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.paywall.config.UserProfileTargetConfig
import ch.valneza.unity.paywall.domain.PaywallManager

/** What the account screen's rows are built from: its texts, the paywall state and the profile links. */
class PaywallItemsTransformer(
    val stringProvider: StringProvider,
    val paywallManager: PaywallManager,
    val targetConfig: UserProfileTargetConfig
)
