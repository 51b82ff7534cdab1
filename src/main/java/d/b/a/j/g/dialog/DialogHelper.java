package d.b.a.j.g.dialog;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.widget.ProgressBar;

/**
 * Dialogs of one activity: callers build their alerts on context; showProgress shows or hides a
 * spinner that cannot be cancelled.
 */
public final class DialogHelper {

    public final Activity context;

    private AlertDialog progressDialog;

    public DialogHelper(Activity context) {
        this.context = context;
    }

    public void showProgress(boolean show) {
        if (show && progressDialog == null) {
            progressDialog = new AlertDialog.Builder(context)
                    .setView(new ProgressBar(context))
                    .setCancelable(false)
                    .show();
        } else if (!show && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
