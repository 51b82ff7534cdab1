/*
 * Supplies one Locale that callers read as the preferred locale.
 */
package ch.valneza.unity.domain.config

import java.util.Locale

interface PreferredLocaleProvider {

    val locale: Locale
}
