/*
 * Provider whose get builds a new LocationInfoHolder on each call, with its locationInfo still
 * null.
 */
package app.init.location;

public final class LocationInfoHolderFactory implements javax.inject.Provider {

    /**
     * Lazily created shared factory instance, built when INSTANCE is first read.
     */
    public static final class InstanceHolder {
        public static final LocationInfoHolderFactory INSTANCE = new LocationInfoHolderFactory();
    }

    @Override
    public Object get() {
        return new LocationInfoHolder();
    }
}
