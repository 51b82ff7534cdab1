package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Opens the re-login prompt's bottom sheet fully once the dialog shows; view is the prompt's
 * content, whose parent is the sheet.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final View view;

    public DialogShowListener(View view) {
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetBehavior.from((View) this.view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
