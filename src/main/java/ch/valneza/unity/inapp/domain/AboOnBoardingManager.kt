package ch.valneza.unity.inapp.domain

import android.content.Context
import androidx.fragment.app.FragmentActivity
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.inapp.domain.inapp.InAppManager
import ch.valneza.unity.inapp.model.AboOnBoardingScreenModel
import com.google.gson.Gson

/**
 * The subscription onboarding: the screen the remote config describes is offered once per
 * campaign (its date; an undated one is none) to users without any subscription, while Google
 * Play can sell one.
 */
class AboOnBoardingManager(
    private val activity: FragmentActivity,
    private val firebaseConfigManager: FirebaseConfigManager,
    private val fbValuesProvider: FirebaseConfigValuesProvider,
    private val userStatusProvider: UserStatusProvider,
    private val inAppManager: InAppManager
) {
    private val preferences
        get() = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The campaign's screen; null when the config has none or it does not parse.
     */
    val aboOnBoardingScreenModel: AboOnBoardingScreenModel?
        get() = fbValuesProvider.getParameterByKey(KEY_ABO_ONBOARDING)?.let {
            runCatching { Gson().fromJson(it, AboOnBoardingScreenModel::class.java) }.getOrNull()
        }

    /**
     * Once the remote config has loaded, tells the listener to show the screen if it is due, and
     * marks the campaign as shown.
     */
    fun checkNeedToShowOnBoardingScreen(listener: AboOnBoardingListener) {
        firebaseConfigManager.addListenerAndNotifyIfLoaded(object : FirebaseConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() {
                firebaseConfigManager.removeFirebaseLoadingListener(this)
                val screen = aboOnBoardingScreenModel?.takeIf { it.date != null } ?: return
                // On the first start Google Play has not answered yet: the check waits for it.
                inAppManager.doWhenSubscriptionQueryAnswered {
                    if (inAppManager.isMonthlySubscriptionAvailable == true && !userStatusProvider.isUserHaveAnySubscription() &&
                        preferences.getString(SHOWN_CAMPAIGN_DATE, null) != screen.date
                    ) {
                        preferences.edit().putString(SHOWN_CAMPAIGN_DATE, screen.date).apply()
                        listener.showAboOnBoardingScreen()
                    }
                }
            }
        })
    }

    interface AboOnBoardingListener {
        fun showAboOnBoardingScreen()
    }

    companion object {
        private const val KEY_ABO_ONBOARDING = "abo_onboarding"
        private const val PREFERENCES_NAME = "AboOnBoarding"
        private const val SHOWN_CAMPAIGN_DATE = "ShownCampaignDate"
    }
}
