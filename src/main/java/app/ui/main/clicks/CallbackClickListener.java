/*
 * Forwards each click to the callback function stored on a CallbackHost; the clicked view itself
 * is ignored.
 */
package app.ui.main.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements View.OnClickListener {
    public final CallbackHost callbackHost;

    public CallbackClickListener(CallbackHost callbackHost) {
        this.callbackHost = callbackHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CallbackHost callbackHost = this.callbackHost;
        // Throws if the host is null, so a listener built with null fails only at click time.
        Intrinsics.checkNotNullParameter(callbackHost, "this$0");
        callbackHost.callback.invoke();
    }
}
