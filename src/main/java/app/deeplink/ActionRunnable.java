package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final i.s.a.a action;

    public ActionRunnable(i.s.a.a zeroArgAction) {
        this.action = zeroArgAction;
    }

    @Override
    public final void run() {
        i.s.a.a zeroArgAction = this.action;
        Intrinsics.checkNotNullParameter(zeroArgAction, "$action");
        // Invokes the action once per run, so running this again invokes the action again.
        zeroArgAction.invoke();
    }
}
