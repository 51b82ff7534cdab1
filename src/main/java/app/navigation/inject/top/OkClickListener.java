/*
 * Dialog button listener that runs the stored callback on click and ignores the dialog and the
 * button index.
 */
package app.navigation.inject.top;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OkClickListener implements DialogInterface.OnClickListener {

    /**
     * Method is invoked when the user clicked the button.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 callback = this.okCallback;
        // The null check happens on each click, not when the listener is built.
        Intrinsics.checkNotNullParameter(callback, "$okCallback");
        callback.invoke();
    }

    public final Function0 okCallback;

    public OkClickListener(Function0 okCallback) {
        this.okCallback = okCallback;
    }
}
