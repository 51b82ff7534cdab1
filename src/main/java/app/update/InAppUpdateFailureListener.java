package app.update;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;

import i.s.b.n_2;

public final class InAppUpdateFailureListener implements e.i.b.f.a.h.a {
        public static final InAppUpdateFailureListener INSTANCE = new InAppUpdateFailureListener();

        @Override // e.i.b.f.a.h.a
        public final void a(Exception exc) {
            int state = InAppUpdatesManager.STATE;
            String message = n_2.l("In-app update failed with Exception: ", exc);
            Object[] args = new Object[0];
            q.a.a.d.a(message, args);
        }
    }
