package app.navigation.inject.top;

import android.content.DialogInterface;

/**
 * Click listener for cancel dialog
 *
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    /**
     * The listener holds no fields, so one shared instance serves every dialog.
     */
    public final static CancelClickListener instance = new CancelClickListener();

    /**
     * Method is invoked when the user clicked the button.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cancels the dialog whatever button was pressed.
        dialogInterface.cancel() ;
    }
}
