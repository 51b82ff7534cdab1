/*
 * Dependency-injection provider that builds a SampleCustomTabsLauncher for the injected
 * FragmentActivity and gives it a CustomTabsConnection. Each get call creates a new launcher. The
 * connection is written into the launcher's public field after construction, so the launcher's
 * constructor runs before this factory assigns it.
 */
package app.synovex;

import androidx.fragment.app.FragmentActivity;

import ch.valneza.disco.ui.screens.synoVex.SampleCustomTabsLauncher;

import app.synovex.helper.CustomTabsConfig;
import app.synovex.helper.CustomTabsConnection;

public final class CustomTabsLauncher_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<FragmentActivity> activityProvider;
    public final javax.inject.Provider<CustomTabsConfig> customTabsHelperProvider;
    public final javax.inject.Provider<CustomTabsConnection> customTabActivityHelperProvider;

    public CustomTabsLauncher_Factory(javax.inject.Provider<FragmentActivity> activityProvider, javax.inject.Provider<CustomTabsConfig> customTabsHelperProvider, javax.inject.Provider<CustomTabsConnection> customTabActivityHelperProvider) {
        this.activityProvider = activityProvider;
        this.customTabsHelperProvider = customTabsHelperProvider;
        this.customTabActivityHelperProvider = customTabActivityHelperProvider;
    }

    @Override
    public Object get() {
        FragmentActivity activity = this.activityProvider.get();
        SampleCustomTabsLauncher launcher = new SampleCustomTabsLauncher(activity);
        this.customTabsHelperProvider.get();
        // Whatever the connection provider returns is stored as is, replacing any value the
        // constructor may have set.
        launcher.customTabsConnection = this.customTabActivityHelperProvider.get();
        return launcher;
    }
}
