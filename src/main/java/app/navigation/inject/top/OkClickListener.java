package app.navigation.inject.top;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class OkClickListener implements DialogInterface.OnClickListener {

    /**
     * Method is invoked when the user clicked the button.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Runs the stored callback whatever button was pressed; which is ignored.
        i.s.a.a callback = this.okCallback;
        Intrinsics.checkNotNullParameter(callback, "$okCallback");
        callback.invoke();
    }

    public final i.s.a.a okCallback;

    public OkClickListener(i.s.a.a okCallback) {
        this.okCallback = okCallback;
    }
}
