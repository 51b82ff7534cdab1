/*
 * Each call to get returns a new, empty CiceroneHolder; InstanceHolder keeps one shared provider.
 */
package app.navigation.cicerone;

public final class CiceroneHolderProvider implements javax.inject.Provider {

    @Override
    public Object get() {
        return new CiceroneHolder();
    }

    public static final class InstanceHolder {
        public static final CiceroneHolderProvider instance = new CiceroneHolderProvider();
    }


}
