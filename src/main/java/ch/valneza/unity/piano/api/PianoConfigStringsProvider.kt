package ch.valneza.unity.piano.api

/**
 * The remote-config strings Piano is configured with. onUpdate tells the listener set through
 * setOnConfigUpdatedListener that they changed.
 */
interface PianoConfigStringsProvider {
    fun onUpdate()
    fun getPaywallServiceId(): String
    fun getPianoOIDCConfigString(): String
    fun getPianoFBConfigString(): String
    fun getPianoTermIdToProductIdMap(): String
    fun getTokenAlwaysRefreshStatus(): Boolean
    fun getPianoAdditionalCss(): String?
    fun setOnConfigUpdatedListener(onConfigUpdatedListener: OnConfigUpdatedListener)

    interface OnConfigUpdatedListener {
        fun onConfigUpdated()
    }
}
