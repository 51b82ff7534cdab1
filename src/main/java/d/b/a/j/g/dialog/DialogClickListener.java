package d.b.a.j.g.dialog;

import android.content.DialogInterface;

import i.m_2;

/**
 * Runs the stored action for any button; the button index is ignored.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final i.s.a.a<m_2> action;

    public DialogClickListener(i.s.a.a<m_2> action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
