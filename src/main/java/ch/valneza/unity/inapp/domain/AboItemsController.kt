package ch.valneza.unity.inapp.domain

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.inapp.domain.billing.AdFreePassChecker
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.domain.inapp.InAppManager

/**
 * The shop's items with what the user already holds.
 */
class AboItemsController(
    inAppManager: InAppManager,
    adFreePassChecker: AdFreePassChecker,
    monthlyPassChecker: MonthlyPassChecker,
    aboProductsManager: AboProductsManager,
    userStatusProvider: UserStatusProvider,
    stringProvider: StringProvider
)
