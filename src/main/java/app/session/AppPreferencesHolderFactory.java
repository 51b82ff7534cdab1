package app.session;

import android.content.Context;

import ch.valneza.unity.disco.base.data.local.AppStatusPreferences;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;

/**
 * Builds a new AppPreferencesHolder on every get call and keeps no instance itself. Whether
 * instances share state depends on what the four suppliers return.
 */
public final class AppPreferencesHolderFactory implements h.a.a {
    public final h.a.a<Context> contextProvider;
    public final h.a.a<AppStatusPreferences> appStatusPreferencesProvider;
    public final h.a.a<DiscoPreferences> discoPreferencesProvider;
    public final h.a.a<LocalEventsPreferences> localEventsPreferencesProvider;

    public AppPreferencesHolderFactory(h.a.a<Context> contextProvider, h.a.a<AppStatusPreferences> appStatusPreferencesProvider,
            h.a.a<DiscoPreferences> discoPreferencesProvider,
            h.a.a<LocalEventsPreferences> localEventsPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.appStatusPreferencesProvider = appStatusPreferencesProvider;
        this.discoPreferencesProvider = discoPreferencesProvider;
        this.localEventsPreferencesProvider = localEventsPreferencesProvider;
    }

    @Override
    public Object get() {
        // Suppliers are read in constructor-parameter order: context, app status, disco, then
        // local events.
        return new AppPreferencesHolder(contextProvider.get(), appStatusPreferencesProvider.get(), discoPreferencesProvider.get(),
                localEventsPreferencesProvider.get());
    }
}
