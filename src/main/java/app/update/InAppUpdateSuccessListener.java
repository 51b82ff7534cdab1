package app.update;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;

import kotlin.jvm.internal.Intrinsics;

public final class InAppUpdateSuccessListener implements e.i.b.f.a.h.b_2 {
        public final InAppUpdatesManager manager;

        public InAppUpdateSuccessListener(InAppUpdatesManager manager) {
            this.manager = manager;
        }

        @Override // e.i.b.f.a.h.b_2
        public final void onSuccess(Object obj) {
            // Any Throwable is rethrown unchanged, checked ones included, without wrapping.
            try {
                InAppUpdatesManager inAppUpdatesManager = this.manager;
                e.i.b.f.a.a.a appUpdateInfo = (e.i.b.f.a.a.a) obj;
                Intrinsics.checkNotNullParameter(inAppUpdatesManager, "this$0");
                // The update flow is started only when o() returns 2 and j(...) gives a non-null
                // result for c(1). Every other outcome launches nothing.
                if (appUpdateInfo.o() == 2) {
                    boolean updateAllowed = false;
                    if (appUpdateInfo.j(e.i.b.f.a.a.c_2.c(1)) != null) {
                        updateAllowed = true;
                    }
                    if (updateAllowed) {
                        Intrinsics.checkNotNullExpressionValue(appUpdateInfo, "appUpdateInfo");
                        inAppUpdatesManager.getAppUpdateManager().b(appUpdateInfo, 1, inAppUpdatesManager.activity, 1002);
                        return;
                    }
                }
                appUpdateInfo.o();
            } catch (Throwable thrown) {
                // rethrow never returns. The throw statement only satisfies the compiler.
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
