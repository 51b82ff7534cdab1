package ch.valneza.unity.paywall.logging

import ch.valneza.unity.paywall.data.local.PaywallEventsPreferences

/**
 * Logs the paywall's events to its storage.
 */
open class PaywallEventsLogger(val paywallStorage: PaywallEventsPreferences)
