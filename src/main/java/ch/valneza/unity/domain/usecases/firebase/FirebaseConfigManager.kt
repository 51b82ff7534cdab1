package ch.valneza.unity.domain.usecases.firebase

import ch.valneza.unity.domain.R
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigRepository
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Loads remote config when it is created and again each time the app comes back to the
 * foreground, and tells the listeners each time a load has finished.
 */
class FirebaseConfigManager(
    private val fbConfigRepository: UnityFBConfigRepository,
    applicationStateManager: ApplicationStateManager
) {

    private val listeners = CopyOnWriteArrayList<FirebaseConfigLoadingListener>()

    @Volatile
    private var isLoaded = false

    init {
        loadConfig()
        applicationStateManager.addAppStateListener(object : ApplicationStateManager.SimpleAppStateListener() {
            override fun onApplicationResume() = loadConfig()
        })
    }

    fun addFirebaseLoadingListener(listener: FirebaseConfigLoadingListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeFirebaseLoadingListener(listener: FirebaseConfigLoadingListener) {
        listeners.remove(listener)
    }

    /**
     * Adds the listener and, when a load has already finished, calls it at once.
     */
    fun addListenerAndNotifyIfLoaded(listener: FirebaseConfigLoadingListener) {
        addFirebaseLoadingListener(listener)
        if (isLoaded) listener.onLoadingFinished()
    }

    private fun loadConfig() {
        // A failed fetch still leaves the defaults in place, so listeners are told either way.
        fbConfigRepository.loadConfig(R.xml.remote_config_defaults) {
            isLoaded = true
            listeners.forEach { it.onLoadingFinished() }
        }
    }

    interface FirebaseConfigLoadingListener {
        fun onLoadingFinished()
    }
}
