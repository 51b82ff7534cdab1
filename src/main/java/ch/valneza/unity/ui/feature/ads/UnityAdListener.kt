package ch.valneza.unity.ui.feature.ads

/** Hears what an ad slot does; each event does nothing unless overridden. */
abstract class UnityAdListener {
    open fun onAdFailedToLoad() {}
    open fun onDisplayAd() {}
    open fun onHideAd() {}
}
