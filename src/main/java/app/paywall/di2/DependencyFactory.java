/*
 * Builds a MenuItemsProvider from four injected providers: context, string provider, remote config
 * values and preference utilities. Nothing is resolved until get() runs. Each call asks every
 * provider again and constructs a new MenuItemsProvider, so whether the dependencies are shared
 * depends on how those providers are scoped.
 */
package app.paywall.di2;

import android.content.Context;

import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import javax.inject.Provider;

public final class DependencyFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<StringProvider> stringProvider;
    public final Provider<UnityFBConfigValuesProvider> remoteConfigValuesProvider;
    public final Provider<UnityPreferenceUtils> preferenceUtilsProvider;

    public DependencyFactory(
            Provider<Context> contextProvider,
            Provider<StringProvider> stringProvider,
            Provider<UnityFBConfigValuesProvider> remoteConfigValuesProvider,
            Provider<UnityPreferenceUtils> preferenceUtilsProvider
    ) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.remoteConfigValuesProvider = remoteConfigValuesProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
    }

    @Override
    public Object get() {
        // The argument order must match the MenuItemsProvider constructor; the raw Provider type
        // returns Object, so callers cast.
        return new MenuItemsProvider(
                contextProvider.get(),
                stringProvider.get(),
                remoteConfigValuesProvider.get(),
                preferenceUtilsProvider.get()
        );
    }
}
