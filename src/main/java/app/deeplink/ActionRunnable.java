/*
 * Wraps a Kotlin zero-argument function as a Runnable; run calls it synchronously on the calling
 * thread and fails with an exception naming $action if the function is null.
 */
package app.deeplink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final Function0 action;

    public ActionRunnable(Function0 zeroArgAction) {
        this.action = zeroArgAction;
    }

    @Override
    public final void run() {
        Function0 zeroArgAction = this.action;
        Intrinsics.checkNotNullParameter(zeroArgAction, "$action");
        zeroArgAction.invoke();
    }
}
