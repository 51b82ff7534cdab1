package app.disco.factory;

import android.app.Application;

import i.s.b.n_2;

/**
 * Wraps the Application so it can be injected by type.
 */
public final class ApplicationHolder {

    public final Application application;

    public ApplicationHolder(Application application) {
        n_2.e(application, "context");
        this.application = application;
    }
}
