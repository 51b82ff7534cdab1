package app.update;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class InAppUpdateFailureListener implements OnFailureListener {
        public static final InAppUpdateFailureListener INSTANCE = new InAppUpdateFailureListener();

        @Override // OnFailureListener
        public final void onFailure(Exception exc) {
            int state = InAppUpdatesManager.STATE;
            String message = Intrinsics.stringPlus("In-app update failed with Exception: ", exc);
            Object[] args = new Object[0];
            Timber.d(message, args);
        }
    }
