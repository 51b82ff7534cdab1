package app.update;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.jvm.internal.Intrinsics;

public final class InAppUpdateFullscreenListener implements OnSuccessListener {
        public final InAppUpdatesManager manager;

        public InAppUpdateFullscreenListener(InAppUpdatesManager manager) {
            this.manager = manager;
        }

        @Override // OnSuccessListener
        public final void onSuccess(Object obj) {
            InAppUpdatesManager inAppUpdatesManager = this.manager;
            // The result must be an AppUpdateInfo, otherwise the cast throws.
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
            Intrinsics.checkNotNullParameter(inAppUpdatesManager, "this$0");
            // The fullscreen flow is started only when updateAvailability() returns 3. Any other
            // value does nothing.
            if (appUpdateInfo.updateAvailability() == 3) {
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                inAppUpdatesManager.startFullscreenUpdateFlow(appUpdateInfo);
            }
        }
    }
