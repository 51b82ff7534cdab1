/*
 * Reports which app the user picked in a share chooser: the chooser's result broadcast arrives
 * here, and the chosen component is republished through a one-shot LiveData. Registration follows
 * app state, registering on resume and unregistering on pause, so results are only received while
 * the app is in the foreground.
 */
package app.factories

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import ch.valneza.unity.di.AppScope
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unity.ui.misc.livedata.OneShotMutableLiveData

@AppScope
class ShareChooserReceiver(
    applicationStateManager: ApplicationStateManager,
    val context: Context
) : BroadcastReceiver() {

    val chosenComponent = OneShotMutableLiveData<ComponentName>()

    init {
        applicationStateManager.addAppStateListener(object : ApplicationStateManager.SimpleAppStateListener() {
            override fun onApplicationPause() {
                try {
                    context.unregisterReceiver(this@ShareChooserReceiver)
                } catch (e: IllegalArgumentException) {
                    //receiver not registered
                }
            }

            override fun onApplicationResume() {
                // Only broadcasts with SHARE_INTENT_ACTION match, so the chooser's result intent
                // has to carry that action to be seen.
                context.registerReceiver(this@ShareChooserReceiver, IntentFilter(SHARE_INTENT_ACTION))
            }
        })
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or extra yields null, and that null is still posted to observers.
        val component: ComponentName? = intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        chosenComponent.postValue(component)
    }

    companion object {
        const val SHARE_INTENT_ACTION = "shareIntentAction"
    }
}
