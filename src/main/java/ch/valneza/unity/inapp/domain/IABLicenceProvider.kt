package ch.valneza.unity.inapp.domain

/**
 * The app's Google Play licence key: the Base64 RSA public key that Google Play signs the
 * purchases of this app with. Null when the target has none, so no purchase can be verified.
 */
interface IABLicenceProvider {
    fun getLicenceKey(): String?
}
