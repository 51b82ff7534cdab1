package ch.valneza.unity.disco.base.domain.events

/** Something that tells its listeners about events of type T. */
interface EventsProvider<T> {

    var pageChangeListeners: MutableList<(T) -> Unit>

    fun addListener(listener: (T) -> Unit) {
        pageChangeListeners.add(listener)
    }

    fun removeListener(listener: (T) -> Unit) {
        pageChangeListeners.remove(listener)
    }

    /** A listener may add or remove listeners while it is called. */
    fun notifyListeners(event: T) {
        pageChangeListeners.toList().forEach { it(event) }
    }
}
