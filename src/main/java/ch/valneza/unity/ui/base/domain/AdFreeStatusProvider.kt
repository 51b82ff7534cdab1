package ch.valneza.unity.ui.base.domain

/** Tells whether the user has bought freedom from ads. */
interface AdFreeStatusProvider {
    fun isAdFree(): Boolean
}
