/*
 * Opens the incoming intent's URI in a Custom Tab, then on the next resume returns a matching
 * redirect as this activity's result.
 */
package ch.brivetro.auth.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import ch.brivetro.config.R

class AuthorizationActivity : AppCompatActivity() {

    /**
     * Separates the first resume, which opens the tab, from the resume after coming back.
     */
    private var authorizationStarted = false

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so onResume reads the redirect URI, not the launch URI.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        if (!authorizationStarted) {
            try {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                val authorizeIntent = customTabsIntent.intent.setData(intent.data)
                startActivity(authorizeIntent)
                authorizationStarted = true
            } catch (e: ActivityNotFoundException) {
                setResult(Activity.RESULT_CANCELED, null)
                finish()
            }
        } else {
            // Only a scheme equal to the configured redirect succeeds; other data, or none,
            // cancels.
            if (intent.data?.scheme == getString(R.string.redirect))
                setResult(Activity.RESULT_OK, intent)
            else
                setResult(Activity.RESULT_CANCELED, null)
            finish()
        }
    }
}
