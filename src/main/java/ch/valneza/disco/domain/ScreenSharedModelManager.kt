package ch.valneza.disco.domain

import java.lang.ref.WeakReference

/**
 * Hands a model from one screen to every listener registered for its class. Listeners are held
 * weakly, so the registering object must keep its listener itself.
 */
class ScreenSharedModelManager {

    @JvmField
    val listeners = mutableListOf<WeakReference<Listener<*>>>()

    @Synchronized
    fun sendEvent(model: Any) {
        listeners.removeAll { it.get() == null }
        listeners.mapNotNull { it.get() }.filter { it.modelClass == model.javaClass }.forEach { it.deliver(model) }
    }

    abstract class Listener<T>(@JvmField val modelClass: Class<T>) {
        abstract fun receiveUpdate(model: T)

        internal fun deliver(model: Any) = receiveUpdate(modelClass.cast(model))
    }
}
