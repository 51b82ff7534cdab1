package ch.valneza.unity.paywall.ui

/**
 * Opens the login and hears of purchases made from the paywall.
 */
interface LoginFragmentListener {
    fun openLoginFragment()
    fun onUserPurchasedAbo()
}
