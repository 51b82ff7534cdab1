/*
 * Watches resource updates for the PelroTix fragment and hides its progress dialog once a load
 * reports success.
 */
package app.pelrotix;

import androidx.lifecycle.Observer;

import d.b.a.j.g.dialog.DialogHelper;

import ch.valneza.disco.ui.screens.pelroTix.PelroTixFragment;
import ch.valneza.unitysdk.data.repository.util.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceStatusObserver implements Observer {
    public final PelroTixFragment fragment;

    public ResourceStatusObserver(PelroTixFragment pelroTixFragment) {
        this.fragment = pelroTixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PelroTixFragment pelroTixFragment = this.fragment;
        // A null update throws at getStatus below, since the value is used without a null check.
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(pelroTixFragment, "this$0");
        Resource.Status status = resource.getStatus();
        // Only SUCCESS hides the progress dialog; every other status leaves it alone.
        if (status == Resource.Status.SUCCESS) {
            DialogHelper dialogHelper = pelroTixFragment.dialogHelper;
            if (dialogHelper != null) {
                dialogHelper.showProgress(false);
            } else {
                // Reached when the fragment's dialogHelper was never set. This call always throws
                // UninitializedPropertyAccessException, so the throw below never runs and only
                // closes the branch.
                Intrinsics.throwUninitializedPropertyAccessException("dialogHelper");
                throw null;
            }
        }
    }
}
