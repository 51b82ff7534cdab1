/*
 * Callback that receives the new login state whenever it changes.
 */
package ch.valneza.unitystory.domain.targetcomponents

interface StoryLoginStatusListener {
    fun onLoginStatusChanged(isLoggedIn: Boolean)
}
