package shared.paywall.events.data.access

import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences
import ch.valneza.unity.paywall.logging.PaywallEventsLogger

/**
 * The paywall events logger, as the fragment component names it.
 */
class PaywallEventsAccess(paywallStorage: PaywallEventsPreferences) : PaywallEventsLogger(paywallStorage)
