package app.init;

import android.app.Application;

import app.logging.CrashReportingTree;

import java.util.List;

public final class TimberInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        CrashReportingTree crashReportingTree = new CrashReportingTree();
        q.a.a.b_2[] treeArray = q.a.a.a_4;
        if (crashReportingTree == q.a.a.d) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        } else {
            // Plant the tree and refresh the cached tree array
            List trees = q.a.a.b;
            // Each init call adds another CrashReportingTree, so running it twice reports every
            // entry twice.
            synchronized (trees) {
                trees.add(crashReportingTree);
                int treeCount = trees.size();
                // The array is rebuilt under the same lock as the add, keeping list and array
                // updated together.
                q.a.a.c = (q.a.a.b_2[]) trees.toArray(new q.a.a.b_2[treeCount]);
            }

        }
    }
}
