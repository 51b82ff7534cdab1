package app.synovex.helper;

public final class CustomTabsConnection_Factory implements h.a.a {
    public final h.a.a<CustomTabsConfig> configProvider;

    public CustomTabsConnection_Factory(h.a.a<CustomTabsConfig> provider) {
        this.configProvider = provider;
    }

    @Override
    public Object get() {
        // Every call yields a new connection whose client stays null until onConnected.
        CustomTabsConnection customTabsConnection = new CustomTabsConnection();
        customTabsConnection.config = this.configProvider.get();
        return customTabsConnection;
    }
}
