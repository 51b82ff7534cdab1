package app.update;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;

import kotlin.jvm.internal.Intrinsics;

public final class InAppUpdateFullscreenListener implements e.i.b.f.a.h.b_2 {
        public final InAppUpdatesManager manager;

        public InAppUpdateFullscreenListener(InAppUpdatesManager manager) {
            this.manager = manager;
        }

        @Override // e.i.b.f.a.h.b_2
        public final void onSuccess(Object obj) {
            InAppUpdatesManager inAppUpdatesManager = this.manager;
            // The result must be an e.i.b.f.a.a.a, otherwise the cast throws.
            e.i.b.f.a.a.a appUpdateInfo = (e.i.b.f.a.a.a) obj;
            Intrinsics.checkNotNullParameter(inAppUpdatesManager, "this$0");
            // The fullscreen flow is started only when o() returns 3. Any other value does
            // nothing.
            if (appUpdateInfo.o() == 3) {
                Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                InAppUpdatesManager._access$startFullscreenUpdateFlow(inAppUpdatesManager, appUpdateInfo);
            }
        }
    }
