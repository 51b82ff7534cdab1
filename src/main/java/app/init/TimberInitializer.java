/*
 * Plants a CrashReportingTree in Timber so logs above INFO reach App Center crash tracking; each
 * init call plants one more tree.
 */
package app.init;

import android.app.Application;

import app.logging.CrashReportingTree;

import timber.log.Timber;

public final class TimberInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        CrashReportingTree crashReportingTree = new CrashReportingTree();
        Timber.plant(crashReportingTree);
    }
}
