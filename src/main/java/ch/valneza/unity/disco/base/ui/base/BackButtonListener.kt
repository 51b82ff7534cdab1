package ch.valneza.unity.disco.base.ui.base

/** A screen that handles the back button itself; it returns true when it did. */
interface BackButtonListener {
    fun onBackPressed(isFromBusinessLogic: Boolean): Boolean
}
