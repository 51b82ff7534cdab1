/*
 * Wraps one non-null Application; the null check reports the parameter under the label "context",
 * not "application".
 */
package app.disco.factory;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationHolder {

    public final Application application;

    public ApplicationHolder(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        this.application = application;
    }
}
