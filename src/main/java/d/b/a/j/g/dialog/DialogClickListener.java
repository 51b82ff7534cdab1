/*
 * Dialog button listener that invokes the stored action on every click, whatever dialog or button
 * index is reported.
 */
package d.b.a.j.g.dialog;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Function0<Unit> action;

    public DialogClickListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
