package app.deeplink;

import i.s.b.n_2;

public final class ActionRunnable implements Runnable {
    public final i.s.a.a action;

    public ActionRunnable(i.s.a.a zeroArgAction) {
        this.action = zeroArgAction;
    }

    @Override
    public final void run() {
        i.s.a.a zeroArgAction = this.action;
        n_2.e(zeroArgAction, "$action");
        // Invokes the action once per run, so running this again invokes the action again.
        zeroArgAction.invoke();
    }
}
