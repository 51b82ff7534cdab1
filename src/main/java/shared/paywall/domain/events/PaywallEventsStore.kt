package shared.paywall.domain.events

import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences
import ch.valneza.unity.paywall.logging.PaywallEventsLogger

/**
 * The paywall events logger, as the activity component names it.
 */
class PaywallEventsStore(paywallStorage: PaywallEventsPreferences) : PaywallEventsLogger(paywallStorage)
