/*
 * Groups an Android Context with three preference stores so they can be injected as one object,
 * and exposes them as public final fields. It has no behavior beyond rejecting null arguments.
 */
package app.session;

import android.content.Context;

import ch.valneza.unity.disco.base.data.local.AppStatusPreferences;
import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.firebase.events.data.LocalEventsPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferencesHolder {
    public final Context context;
    public final AppStatusPreferences appStatusPreferences;
    public final DiscoPreferences discoPreferences;
    public final LocalEventsPreferences localEventsPreferences;

    public AppPreferencesHolder(Context context, AppStatusPreferences appStatusPreferences, DiscoPreferences discoPreferences,
            LocalEventsPreferences localEventsPreferences) {
        // Each argument goes through Intrinsics.checkNotNullParameter with its name before any field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        // A null appStatusPreferences is reported under the name preferences, not
        // appStatusPreferences, so look for that name in the exception message.
        Intrinsics.checkNotNullParameter(appStatusPreferences, "preferences");
        Intrinsics.checkNotNullParameter(discoPreferences, "discoPreferences");
        Intrinsics.checkNotNullParameter(localEventsPreferences, "localEventsPreferences");
        this.context = context;
        this.appStatusPreferences = appStatusPreferences;
        this.discoPreferences = discoPreferences;
        this.localEventsPreferences = localEventsPreferences;
    }
}
