// Stand-in for com.microsoft.appcenter.crashes.Crashes (App Center SDK): keeps the errors it is
// given where a test can read them.
package com.microsoft.appcenter.crashes;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Crashes {
    public static final List<Throwable> trackedErrors = new CopyOnWriteArrayList<>();

    public static void trackError(Throwable throwable) {
        trackedErrors.add(throwable);
    }
}
