/*
 * Logs any failure of the task it is attached to at debug level through Timber; one stateless
 * shared INSTANCE serves every caller, and a null exception is logged as the text null.
 */
package app.update;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class InAppUpdateFailureListener implements OnFailureListener {
        public static final InAppUpdateFailureListener INSTANCE = new InAppUpdateFailureListener();

        @Override // OnFailureListener
        public final void onFailure(Exception exc) {
            String message = Intrinsics.stringPlus("In-app update failed with Exception: ", exc);
            Timber.d(message);
        }
    }
