package app.paywall.di2;

import android.content.Context;

import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

/**
 * What the menu's items are built from: the texts, the remote config and the user's settings.
 */
public final class MenuItemsProvider {
    public final Context context;
    public final StringProvider stringProvider;
    public final UnityFBConfigValuesProvider remoteConfigValuesProvider;
    public final UnityPreferenceUtils preferenceUtils;

    public MenuItemsProvider(Context context, StringProvider stringProvider,
            UnityFBConfigValuesProvider remoteConfigValuesProvider, UnityPreferenceUtils preferenceUtils) {
        this.context = context;
        this.stringProvider = stringProvider;
        this.remoteConfigValuesProvider = remoteConfigValuesProvider;
        this.preferenceUtils = preferenceUtils;
    }
}
