package ch.valneza.disco.misc.appintializers

import android.app.Application
import app.init.AppInitializer
import app.init.PushConfigObserver
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.disco.base.misc.utils.DeviceInfo
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.push.UnityPushApi
import ch.valneza.unity.sdk.model.data.Status

/**
 * Starts the push module at each app start with the push configuration of the remote config, and
 * hands it the configuration again each time the remote config has loaded. Without a push
 * configuration there is nothing to register with, and the module stays off.
 */
class PushInitializer(
    @JvmField val pushApi: UnityPushApi,
    private val firebaseConfigManager: FirebaseConfigManager,
    private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
) : AppInitializer {

    override fun init(application: Application) {
        if (pushConfig().isEmpty()) return
        pushApi.init(::pushConfig, android.R.drawable.stat_notify_chat, android.R.drawable.stat_notify_chat,
            appUDID = DeviceInfo.getUniquePsuedoID(),
            startActivityName = application.packageManager.getLaunchIntentForPackage(application.packageName)?.component?.className)
        firebaseConfigManager.addFirebaseLoadingListener(object : FirebaseConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() = PushConfigObserver(this@PushInitializer).onChanged(Status.SUCCESS)
        })
    }

    /** The push module's configuration: its server URLs and push groups. */
    fun pushConfig(): String = firebaseConfigValuesProvider.getString(KEY_PUSH_CONFIG)

    companion object {
        const val KEY_PUSH_CONFIG = "push_config"
    }
}
