/*
 * Picks one account configuration from a remote-config string that maps environment to login type
 * to configuration. The environment comes from preference flags and the login type from the
 * paywall system manager. userAccountConfig re-reads and re-parses that string on every access.
 * myAccountLink builds on it, adding a query parameter when a preference flag is set.
 */
package ch.valneza.unity.paywall.domain

import android.net.Uri

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.model.UserAccountConfig
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

import com.google.gson.reflect.TypeToken

import java.util.LinkedHashMap

@ActivityScope
class UserAccountConfigProvider(
        private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
        private val paywallSystemManager: PaywallSystemManager,
        private val objectToStringConverter: ObjectToStringConverter,
        private val preferenceUtils: UnityPreferenceUtils
) {

    val userAccountConfig: UserAccountConfig?
        get() {
            val login = if (paywallSystemManager.isOIDCLogin()) OIDC else C1

            // IGR takes priority over staging when both flags are set; with neither flag set the
            // lookup uses prod.
            val environment = when {
                preferenceUtils.isPaywallIGR() -> IGR
                preferenceUtils.isUseOIDCStaging() -> STAGING
                else -> PROD
            }

            val userAccountConfigMapString = firebaseConfigValuesProvider.getUserAccountConfigString()

            // The anonymous TypeToken subclass keeps the nested generic map type at runtime, so
            // Gson can build the typed maps.
            val configType = object : TypeToken<LinkedHashMap<String, LinkedHashMap<String, UserAccountConfig>>>() {}.type
            val configMap = objectToStringConverter.fromString<LinkedHashMap<String, LinkedHashMap<String, UserAccountConfig>>>(userAccountConfigMapString, configType)

            // Gives null if parsing yields no map, or if either the environment key or the login
            // key is missing, e.g. no "oidc" entry under "staging".
            return configMap?.get(environment)?.get(login)
        }

    val myAccountLink: String?
        get() {
            return userAccountConfig?.accountLink?.let { accountLink ->
                if (preferenceUtils.isUseOIDCOneLog()) {
                    // A link with no query gains "?sourceClient=webmyaccount"; a link that already
                    // has a query gets "&sourceClient=webmyaccount" appended.
                    Uri.parse(accountLink).buildUpon()
                            .appendQueryParameter(SOURCE_CLIENT_KEY, "webmyaccount")
                            .build().toString()
                } else {
                    accountLink
                }
            }
        }

    companion object {

        private const val SOURCE_CLIENT_KEY = "sourceClient"

        // environments
        private const val IGR = "igr"
        private const val STAGING = "staging"
        private const val PROD = "prod"

        // account
        private const val OIDC = "oidc"
        private const val C1 = "c1"

    }
}
