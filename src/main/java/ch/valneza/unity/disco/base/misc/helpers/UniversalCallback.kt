package ch.valneza.unity.disco.base.misc.helpers

/** A callback for one result of type T. */
abstract class UniversalCallback<T> {
    abstract fun onResult(result: T)
}
