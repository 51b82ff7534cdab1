package app.ui.main.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the action that a click on its view runs.
 */
public class CallbackHost {
    public final Function0<Unit> callback;

    public CallbackHost(Function0<Unit> callback) {
        this.callback = callback;
    }
}
