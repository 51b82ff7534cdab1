/*
 * Receives the result of an app-update info lookup and, when the conditions checked below hold,
 * asks the manager's AppUpdateManager to start an update flow with the manager's activity, STATE
 * and REQUEST_CODE. Anything thrown along the way reaches the caller unchanged.
 */
package app.update;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import kotlin.jvm.internal.Intrinsics;

public final class InAppUpdateSuccessListener implements OnSuccessListener {
        public final InAppUpdatesManager manager;

        public InAppUpdateSuccessListener(InAppUpdatesManager manager) {
            this.manager = manager;
        }

        @Override // OnSuccessListener
        public final void onSuccess(Object obj) {
            try {
                InAppUpdatesManager inAppUpdatesManager = this.manager;
                // A result of any other type makes this cast throw ClassCastException, which the
                // catch below rethrows as is.
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                Intrinsics.checkNotNullParameter(inAppUpdatesManager, "this$0");
                // The update flow is started only when updateAvailability() returns 2 and update
                // type 1 is allowed with default options. Every other outcome launches nothing.
                if (appUpdateInfo.updateAvailability() == 2) {
                    boolean updateAllowed = false;
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                        updateAllowed = true;
                    }
                    if (updateAllowed) {
                        Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                        // The return skips the trailing availability call below; STATE and
                        // REQUEST_CODE are static fields read from InAppUpdatesManager.
                        inAppUpdatesManager.getAppUpdateManager().startUpdateFlowForResult(appUpdateInfo, InAppUpdatesManager.STATE, inAppUpdatesManager.activity, InAppUpdatesManager.REQUEST_CODE);
                        return;
                    }
                }
                appUpdateInfo.updateAvailability();
            } catch (Throwable thrown) {
                // rethrow never returns; the throw keyword only satisfies the compiler, and the
                // caller sees the original throwable, checked or not.
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
