/*
 * Builds an AppPreferencesHolder on demand from four injected providers. The constructor only
 * stores them, and each get call resolves all four and passes them to a new holder. Results come
 * back as Object through the raw Provider type.
 */
package app.session;

import android.content.Context;

import ch.valneza.unity.disco.base.data.local.AppStatusPreferences;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;

public final class AppPreferencesHolderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<AppStatusPreferences> appStatusPreferencesProvider;
    public final javax.inject.Provider<DiscoPreferences> discoPreferencesProvider;
    public final javax.inject.Provider<LocalEventsPreferences> localEventsPreferencesProvider;

    public AppPreferencesHolderFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppStatusPreferences> appStatusPreferencesProvider,
            javax.inject.Provider<DiscoPreferences> discoPreferencesProvider,
            javax.inject.Provider<LocalEventsPreferences> localEventsPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.appStatusPreferencesProvider = appStatusPreferencesProvider;
        this.discoPreferencesProvider = discoPreferencesProvider;
        this.localEventsPreferencesProvider = localEventsPreferencesProvider;
    }

    @Override
    public Object get() {
        // If any provider returns null, the holder's constructor throws during this call, because
        // it checks each argument before assigning any field.
        return new AppPreferencesHolder(contextProvider.get(), appStatusPreferencesProvider.get(), discoPreferencesProvider.get(),
                localEventsPreferencesProvider.get());
    }
}
