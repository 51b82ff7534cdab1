/*
 * Click handler that acts as the back button for the comments container fragment by forwarding the
 * click to the host activity's onBackPressed.
 */
package app.comments;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import ch.valneza.disco.ui.screens.comments.CommentsContainerFragment;

public final class CommentsBackListener implements View.OnClickListener {
    public final CommentsContainerFragment fragment;

    public CommentsBackListener(CommentsContainerFragment commentsContainerFragment) {
        this.fragment = commentsContainerFragment;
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
