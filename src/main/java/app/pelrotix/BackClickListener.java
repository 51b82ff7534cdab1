/*
 * Makes a view click act like the system back button for the PelroTix fragment's host activity.
 */
package app.pelrotix;

import android.view.View;

import androidx.activity.ComponentActivity;

import ch.valneza.disco.ui.screens.pelroTix.PelroTixFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final PelroTixFragment fragment;

    public BackClickListener(PelroTixFragment pelroTixFragment) {
        this.fragment = pelroTixFragment;
    }

    @Override
    public final void onClick(View view) {
        PelroTixFragment pelroTixFragment = this.fragment;
        Intrinsics.checkNotNullParameter(pelroTixFragment, "this$0");
        ComponentActivity activity = pelroTixFragment.getActivity();
        // getActivity() is null while the fragment is detached, and in that case the click does
        // nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
