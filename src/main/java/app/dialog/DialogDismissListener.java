/*
 * Click listener that closes the ReLoginPromptDialog it was given when built; every click calls
 * that dialog's dismiss method.
 */
package app.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final ReLoginPromptDialog dialog;

    public DialogDismissListener(ReLoginPromptDialog reLoginPromptDialog) {
        this.dialog = reLoginPromptDialog;
    }

    @Override
    public final void onClick(View v) {
        ReLoginPromptDialog reLoginPromptDialog = this.dialog;
        reLoginPromptDialog.dismiss();
    }
}
