package app.update;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;

import kotlin.jvm.internal.Intrinsics;

public final class InAppUpdateFailureListener implements e.i.b.f.a.h.a {
        public static final InAppUpdateFailureListener INSTANCE = new InAppUpdateFailureListener();

        @Override // e.i.b.f.a.h.a
        public final void a(Exception exc) {
            int state = InAppUpdatesManager.STATE;
            String message = Intrinsics.stringPlus("In-app update failed with Exception: ", exc);
            Object[] args = new Object[0];
            q.a.a.d.a(message, args);
        }
    }
