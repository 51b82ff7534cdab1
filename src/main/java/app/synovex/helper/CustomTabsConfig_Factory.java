/*
 * Provider that returns a new, empty CustomTabsConfig on every get. InstanceHolder keeps one
 * shared factory instance.
 */
package app.synovex.helper;

public final class CustomTabsConfig_Factory implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final CustomTabsConfig_Factory INSTANCE = new CustomTabsConfig_Factory();
    }

    @Override
    public Object get() {
        return new CustomTabsConfig();
    }
}
