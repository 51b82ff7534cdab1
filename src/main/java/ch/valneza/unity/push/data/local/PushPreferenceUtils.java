package ch.valneza.unity.push.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import ch.valneza.unity.push.data.utils.ObjectConverter;
import ch.valneza.unity.push.model.RemoteConfig;

/**
 * What the push module keeps between launches: the config, the ids and tokens, the notification
 * style and where a tapped notification leads. Java, because Kotlin callers read both getConfig()
 * and config, and the host app reads getPushToken().
 */
public class PushPreferenceUtils {
    private static final String KEY_CONFIG = "config";
    private static final String KEY_INITIALIZED = "initialized";
    private static final String KEY_LAST_UPDATE_SUCCESS = "last_update_success";
    private static final String KEY_APP_OLD_VERSION = "app_old_version";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_REGISTERED_TOKEN = "registered_token";
    private static final String KEY_APNS_REGISTERED_TOKEN = "apns_registered_token";
    private static final String KEY_PUSH_OLD_TOKEN = "push_old_token";
    private static final String KEY_APP_UDID = "app_udid";
    private static final String KEY_HMS_SENDER_ID = "hms_sender_id";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_STAGING = "staging";
    private static final String KEY_ICON_16 = "icon_16";
    private static final String KEY_ICON_21 = "icon_21";
    private static final String KEY_ICON_COLOR = "icon_color";
    private static final String KEY_TITLE_COLOR = "title_color";
    private static final String KEY_TEXT_COLOR = "text_color";
    private static final String KEY_ICON_BIG = "icon_big";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_VIBRATION = "vibration";
    private static final String KEY_START_ACTIVITY = "start_activity";
    private static final String KEY_START_INTENT = "start_intent";

    private final Context context;
    private final ObjectConverter objectConverter;
    private final SharedPreferences preferences;

    public PushPreferenceUtils(Context context, ObjectConverter objectConverter) {
        this.context = context;
        this.objectConverter = objectConverter;
        this.preferences = context.getSharedPreferences("UnityPushPreferences", Context.MODE_PRIVATE);
    }

    /** The last config saved, or null before one was. */
    public RemoteConfig getConfig() {
        String json = preferences.getString(KEY_CONFIG, null);
        return json == null ? null : objectConverter.fromString(json, RemoteConfig.class);
    }

    public void saveConfig(String json) {
        preferences.edit().putString(KEY_CONFIG, json).apply();
    }

    public boolean getInitialized() {
        return preferences.getBoolean(KEY_INITIALIZED, false);
    }

    public void setInitialized() {
        preferences.edit().putBoolean(KEY_INITIALIZED, true).apply();
    }

    /**
     * Erases the registration kept here (config, tokens, ids, the initialized flag). The
     * notification's style, the start activity, language and staging flag stay: init sets them
     * just before a first start clears the data.
     */
    public void clearData() {
        preferences.edit().remove(KEY_CONFIG).remove(KEY_INITIALIZED).remove(KEY_LAST_UPDATE_SUCCESS).remove(KEY_APP_OLD_VERSION)
                .remove(KEY_PUSH_TOKEN).remove(KEY_REGISTERED_TOKEN).remove(KEY_APNS_REGISTERED_TOKEN).remove(KEY_PUSH_OLD_TOKEN)
                .remove(KEY_APP_UDID).remove(KEY_HMS_SENDER_ID).commit();
    }

    public boolean isLastUpdateSuccess() {
        return preferences.getBoolean(KEY_LAST_UPDATE_SUCCESS, false);
    }

    public void setLastUpdateSuccess(boolean success) {
        preferences.edit().putBoolean(KEY_LAST_UPDATE_SUCCESS, success).apply();
    }

    /** The running app's version code. */
    public long getAppVersion() {
        try {
            return PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The version code the token was last registered with. */
    public long getAppOldVersion() {
        return preferences.getLong(KEY_APP_OLD_VERSION, 0);
    }

    public void setAppOldVersion(long version) {
        preferences.edit().putLong(KEY_APP_OLD_VERSION, version).apply();
    }

    /** The device's current push token, "" until one is known. */
    public String getPushToken() {
        return preferences.getString(KEY_PUSH_TOKEN, "");
    }

    public void setPushToken(String token) {
        preferences.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    /** The same token as getPushToken, but null while none is known. */
    public String getToken() {
        String token = getPushToken();
        return token.isEmpty() ? null : token;
    }

    public void setToken(String token) {
        setPushToken(token);
    }

    /** The token the receiver manager last accepted, "" before the first success. */
    public String getRegisteredToken() {
        return preferences.getString(KEY_REGISTERED_TOKEN, "");
    }

    public void setRegisteredToken(String token) {
        preferences.edit().putString(KEY_REGISTERED_TOKEN, token).apply();
    }

    /** True until the receiver manager has accepted a token once. */
    public boolean isFirstTokenUpdateRequest() {
        return getRegisteredToken().isEmpty();
    }

    public String getApnsRegisteredToken() {
        return preferences.getString(KEY_APNS_REGISTERED_TOKEN, "");
    }

    public void setApnsRegisteredToken(String token) {
        preferences.edit().putString(KEY_APNS_REGISTERED_TOKEN, token).apply();
    }

    /** A replaced token whose subscriptions still have to move to the new one, or "". */
    public String getPushOldToken() {
        return preferences.getString(KEY_PUSH_OLD_TOKEN, "");
    }

    public void setPushOldToken(String token) {
        preferences.edit().putString(KEY_PUSH_OLD_TOKEN, token).apply();
    }

    public String getAppUdid() {
        return preferences.getString(KEY_APP_UDID, null);
    }

    public void setAppUdid(String appUdid) {
        preferences.edit().putString(KEY_APP_UDID, appUdid).apply();
    }

    public String getHmsSenderId() {
        return preferences.getString(KEY_HMS_SENDER_ID, null);
    }

    public void setHmsSenderId(String hmsSenderId) {
        preferences.edit().putString(KEY_HMS_SENDER_ID, hmsSenderId).apply();
    }

    public String getAppLanguage() {
        return preferences.getString(KEY_LANGUAGE, "");
    }

    public void setAppLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public boolean isAppStaging() {
        return preferences.getBoolean(KEY_STAGING, false);
    }

    public void saveAppStaging(boolean staging) {
        preferences.edit().putBoolean(KEY_STAGING, staging).apply();
    }

    public void setIcon16(int icon) {
        preferences.edit().putInt(KEY_ICON_16, icon).apply();
    }

    public void setIcon21(int icon) {
        preferences.edit().putInt(KEY_ICON_21, icon).apply();
    }

    /** The small icon for this device's API level (every supported one is 21 or higher). */
    public int getSmallIcon() {
        return preferences.getInt(KEY_ICON_21, preferences.getInt(KEY_ICON_16, 0));
    }

    /** 0 means none: the system's colours stay. */
    public int getIconColor() {
        return preferences.getInt(KEY_ICON_COLOR, 0);
    }

    public void setIconColor(int color) {
        preferences.edit().putInt(KEY_ICON_COLOR, color).apply();
    }

    public int getTitleColor() {
        return preferences.getInt(KEY_TITLE_COLOR, 0);
    }

    public void setTitleColor(int color) {
        preferences.edit().putInt(KEY_TITLE_COLOR, color).apply();
    }

    public int getTextColor() {
        return preferences.getInt(KEY_TEXT_COLOR, 0);
    }

    public void setTextColor(int color) {
        preferences.edit().putInt(KEY_TEXT_COLOR, color).apply();
    }

    public int getIconBig() {
        return preferences.getInt(KEY_ICON_BIG, 0);
    }

    public void setIconBig(int icon) {
        preferences.edit().putInt(KEY_ICON_BIG, icon).apply();
    }

    public boolean isNotificationSound() {
        return preferences.getBoolean(KEY_SOUND, true);
    }

    public void setNotificationSound(boolean soundOn) {
        preferences.edit().putBoolean(KEY_SOUND, soundOn).apply();
    }

    public boolean isNotificationVibration() {
        return preferences.getBoolean(KEY_VIBRATION, true);
    }

    public void setNotificationVibration(boolean vibrationOn) {
        preferences.edit().putBoolean(KEY_VIBRATION, vibrationOn).apply();
    }

    /** Class name of the activity a tapped notification opens, or null. */
    public String getStartActivityName() {
        return preferences.getString(KEY_START_ACTIVITY, null);
    }

    public void setStartActivityName(String name) {
        preferences.edit().putString(KEY_START_ACTIVITY, name).apply();
    }

    /** Intent.toUri form of the intent a tapped notification starts, or null. */
    public String getStartIntent() {
        return preferences.getString(KEY_START_INTENT, null);
    }

    public void saveStartIntent(String intentUri) {
        preferences.edit().putString(KEY_START_INTENT, intentUri).apply();
    }
}
