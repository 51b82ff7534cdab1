/*
 * Click handler that acts as the back button for the DravaDex container fragment by forwarding the
 * click to the host activity's onBackPressed.
 */
package app.dravadex;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import ch.valneza.disco.ui.screens.abo.details.DravaDexContainerFragment;

public final class DravaDexBackListener implements View.OnClickListener {
    public final DravaDexContainerFragment fragment;

    public DravaDexBackListener(DravaDexContainerFragment dravaDexContainerFragment) {
        this.fragment = dravaDexContainerFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        ComponentActivity activity = fragment.getActivity();
        // getActivity is null while the fragment is not attached, so the click is ignored then.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
