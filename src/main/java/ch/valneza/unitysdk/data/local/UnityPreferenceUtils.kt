/*
 * Stores the SDK's user settings and developer switches in one private SharedPreferences file.
 * Each getter reads its key straight from storage with a fixed default, and each setter writes
 * through the save extension, so the class holds no cached copies. The tenant id is the only value
 * that falls back to UnityDataConfig instead of a constant. The story font size is stored as a
 * position, and getFontFactor and getStoryCalculatedDetailsFontSize turn that position into a
 * scaled pixel size.
 */
package ch.valneza.unitysdk.data.local

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import ch.valneza.unity.sdk.model.domain.TTSSpeed
import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.misc.extensions.save

/**
 * The Application is used only to open the preferences file, and unityDataConfig is read only by
 * the tenantId getter as its fallback.
 */
class UnityPreferenceUtils(
    val application: Application,
    val unityDataConfig: UnityDataConfig
) {

    /**
     * Every key in the companion object lives in this one "UnityPreference" file, so each key
     * string must be distinct to avoid two settings overwriting each other.
     */
    private val preference: SharedPreferences =
        application.getSharedPreferences("UnityPreference", Context.MODE_PRIVATE)

    /**
     * Until setTenantId has stored a value, this returns the current unityDataConfig.tenantId,
     * which is a var. After a value is stored, later changes to the config no longer affect the
     * result.
     */
    val tenantId: Int
        get() = preference.getInt(KEY_TENANT_ID, unityDataConfig.tenantId)

    fun setTenantId(tenantId: Int) {
        preference.save(KEY_TENANT_ID, tenantId, true)
    }

    var userLoggedIn: Boolean
        get() = preference.getBoolean(KEY_USER_LOGGED_IN, false)
        set(userLoggedIn) {
            preference.save(KEY_USER_LOGGED_IN, userLoggedIn)
        }

    /**
     * When nothing is stored, this returns an empty string rather than null, so a null check alone
     * does not detect a missing user id.
     */
    var userId: String?
        get() = preference.getString(KEY_USER_ID, "")
        set(userId) {
            preference.save(KEY_USER_ID, userId)
        }

    /**
     * Like the other flag getters here, this returns false when the key has never been written.
     */
    fun isDisplayTestCategories(): Boolean {
        return preference.getBoolean(KEY_TEST_CATEGORIES, false)
    }

    fun setDisplayTestCategories(isTestCategory: Boolean) {
        preference.save(KEY_TEST_CATEGORIES, isTestCategory, true)
    }

    fun isPreview(): Boolean {
        return preference.getBoolean(KEY_PREVIEW_CATEGORY, false)
    }

    fun setPreview(isPreview: Boolean) {
        preference.save(KEY_PREVIEW_CATEGORY, isPreview, true)
    }

    fun isEventLoggerEnabled(): Boolean {
        return preference.getBoolean(KEY_EVENT_LOGGER_ENABLED, false)
    }

    fun setEventLoggerEnabled(isEnabled: Boolean) {
        preference.save(KEY_EVENT_LOGGER_ENABLED, isEnabled)
    }

    fun isUseOIDCStaging(): Boolean {
        return preference.getBoolean(KEY_USE_OIDC_STAGING, false)
    }

    fun setUseOIDCStaging(isUseOIDCStaging: Boolean) {
        preference.save(KEY_USE_OIDC_STAGING, isUseOIDCStaging, true)
    }

    fun isUsePianoSandbox(): Boolean {
        return preference.getBoolean(KEY_USE_PIANO_SANDBOX, false)
    }

    fun setUsePianoSandbox(isUsePianoSandbox: Boolean) {
        preference.save(KEY_USE_PIANO_SANDBOX, isUsePianoSandbox, true)
    }

    fun isUsePianoIGR(): Boolean {
        return preference.getBoolean(KEY_USE_PIANO_IGR, false)
    }

    fun setUsePianoIGR(isUsePianoIGR: Boolean) {
        preference.save(KEY_USE_PIANO_IGR, isUsePianoIGR, true)
    }

    fun isPaywallIGR(): Boolean {
        return preference.getBoolean(KEY_PAYWALL_IGR, false)
    }

    fun setPaywallIGR(isPaywallIGR: Boolean) {
        preference.save(KEY_PAYWALL_IGR, isPaywallIGR, true)
    }

    fun isUseBbwTestAds(): Boolean {
        return preference.getBoolean(KEY_BBW_TEST_ADS, false)
    }

    fun setUseBbwTestAds(isUseBbwTestAds: Boolean) {
        preference.save(KEY_BBW_TEST_ADS, isUseBbwTestAds, true)
    }

    fun isUseTeadsTestAds(): Boolean {
        return preference.getBoolean(KEY_TEADS_TEST_ADS, false)
    }

    fun setUseTeadsTestAds(isUseTeadsTestAds: Boolean) {
        preference.save(KEY_TEADS_TEST_ADS, isUseTeadsTestAds, true)
    }

    fun isUseTestUser(): Boolean {
        return preference.getBoolean(KEY_USE_TEST_USER, false)
    }

    fun setUseTestUser(isUseTestUser: Boolean) {
        preference.save(KEY_USE_TEST_USER, isUseTestUser, true)
    }

    fun isUseStagingApi(): Boolean {
        return preference.getBoolean(KEY_USE_STAGING_API, false)
    }

    fun setUseStagingApi(isUseStagingApi: Boolean) {
        preference.save(KEY_USE_STAGING_API, isUseStagingApi, true)
    }

    fun isUseDemoApi(): Boolean {
        return preference.getBoolean(KEY_USE_DEMO_API, false)
    }

    fun setUseDemoApi(isUseDemoApi: Boolean) {
        preference.save(KEY_USE_DEMO_API, isUseDemoApi, true)
    }

    /**
     * The value is stored as-is, without checking it against the 1 to 5 positions that
     * getFontFactor recognises.
     */
    fun setStoryDetailsFontSize(fontSize: Int) {
        preference.save(KEY_FONT_SIZE, fontSize)
    }

    /**
     * Returns position 3 when nothing is stored, unless the caller passes another default.
     */
    fun getStoryDetailsFontSize(defaultPosition: Int = 3): Int {
        return preference.getInt(KEY_FONT_SIZE, defaultPosition)
    }
    /**
     * Maps the stored position to a multiplier, and any value outside 1 to 5 gives 1.0. With a
     * base of 18 px, positions 1 to 5 give 13, 16, 18, 22 and 25 px.
     */
    private fun getFontFactor(): Float {
        return when (getStoryDetailsFontSize()) {
            1 -> 0.7222222f
            2 -> 0.8888889f
            3 -> 1f
            4 -> 1.2222222f
            5 -> 1.3888888f
            else -> 1.0f
        }
    }

    /**
     * Always uses the stored position with the default of 3, and reads it on every call. For
     * example, position 4 with fontSizePx 18 gives 1.2222222 × 18 ≈ 22.0.
     */
    fun getStoryCalculatedDetailsFontSize(fontSizePx: Int): Float {
        return getFontFactor() * fontSizePx
    }

    /**
     * Returns TTSSpeed.NORMAL.value when no speed has been stored. Any string saved through
     * setTtsSpeed is returned unchecked.
     */
    fun getTtsSpeed() : String? {
        return preference.getString(KEY_TTS_SPEED, TTSSpeed.NORMAL.value)
    }

    fun setTtsSpeed(speedType: String?){
        preference.save(KEY_TTS_SPEED, speedType)
    }

    fun setForceUsePianoOverlays(forceUsePianoOverlays: Boolean) {
        preference.save(KEY_FORCE_USE_PIANO_OVERLAYS, forceUsePianoOverlays, true)
    }

    fun isForceUsePianoOverlays(): Boolean {
        return preference.getBoolean(KEY_FORCE_USE_PIANO_OVERLAYS, false)
    }

    fun setForceUsePianoLogin(forceUsePianoLogin: Boolean) {
        preference.save(KEY_FORCE_USE_PIANO_LOGIN, forceUsePianoLogin, true)
    }

    fun isForceUsePianoLogin(): Boolean {
        return preference.getBoolean(KEY_FORCE_USE_PIANO_LOGIN, false)
    }

    fun setUseOIDCOneLog(isOneLog: Boolean) {
        preference.save(KEY_USE_OIDC_ONE_LOG, isOneLog, true)
    }

    fun isUseOIDCOneLog(): Boolean {
        return preference.getBoolean(KEY_USE_OIDC_ONE_LOG, false)
    }

    /**
     * Passes false as the third argument to save, while most flag setters pass true and some pass
     * none; what that argument changes is defined by the save extension.
     */
    fun setAdFree(isAdFree: Boolean) {
        preference.save(KEY_AD_FREE_STATUS, isAdFree, false)
    }

    fun isAdFree(): Boolean {
        return preference.getBoolean(KEY_AD_FREE_STATUS, false)
    }

    /**
     * These strings are the names stored on the device. Renaming one makes values already saved
     * under the old name unreadable, which is why the mix of prefixed and unprefixed names must
     * stay as it is.
     */
    companion object {
        private const val KEY_TEST_CATEGORIES = "KEY_TEST_CATEGORIES"
        private const val KEY_PREVIEW_CATEGORY = "KEY_PREVIEW_CATEGORY"
        private const val KEY_TENANT_ID = "TENANT_ID"
        private const val KEY_USER_LOGGED_IN = "USER_LOGGED_IN"
        private const val KEY_USER_ID = "USER_ID"
        private const val KEY_AD_FREE_STATUS = "KEY_AD_FREE_STATUS"
        private const val KEY_FONT_SIZE = "SELECTED_FONT_SIZE"
        private const val KEY_EVENT_LOGGER_ENABLED = "KEY_EVENT_LOGGER_ENABLED"

        private const val KEY_USE_OIDC_ONE_LOG = "KEY_USE_OIDC_ONE_LOG"
        private const val KEY_USE_PIANO_IGR = "USE_PIANO_IGR"
        private const val KEY_PAYWALL_IGR = "PAYWALL_IGR"
        private const val KEY_BBW_TEST_ADS = "USE_BBW_TEST_ADS"
        private const val KEY_TEADS_TEST_ADS = "USE_TEADS_TEST_ADS"
        private const val KEY_USE_TEST_USER = "KEY_USE_TEST_USER"
        private const val KEY_USE_STAGING_API = "USE_STAGING_API"
        private const val KEY_USE_DEMO_API = "USE_DEMO_API"
        private const val KEY_USE_OIDC_STAGING = "USE_OIDC_STAGING"
        private const val KEY_TTS_SPEED = "KEY_TTS_SPEED"
        private const val KEY_USE_PIANO_SANDBOX = "USE_PIANO_SANDBOX"
        private const val KEY_FORCE_USE_PIANO_OVERLAYS = "KEY_FORCE_USE_PIANO_OVERLAYS"
        private const val KEY_FORCE_USE_PIANO_LOGIN = "KEY_FORCE_USE_PIANO_LOGIN"
    }
}
