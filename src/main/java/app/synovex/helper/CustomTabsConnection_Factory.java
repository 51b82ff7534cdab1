/*
 * Provider that creates a new CustomTabsConnection on each get and fills its config field from the
 * injected config provider before returning it.
 */
package app.synovex.helper;

public final class CustomTabsConnection_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<CustomTabsConfig> configProvider;

    public CustomTabsConnection_Factory(javax.inject.Provider<CustomTabsConfig> provider) {
        this.configProvider = provider;
    }

    @Override
    public Object get() {
        CustomTabsConnection customTabsConnection = new CustomTabsConnection();
        customTabsConnection.config = this.configProvider.get();
        return customTabsConnection;
    }
}
