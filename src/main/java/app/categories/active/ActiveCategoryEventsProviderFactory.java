/*
 * Supplies a new ActiveCategoryEventsProvider on every get(); SingletonHolder keeps one shared
 * factory, created when that holder class is first loaded.
 */
package app.categories.active;

public final class ActiveCategoryEventsProviderFactory implements javax.inject.Provider {
    @Override
    public Object get() {
        return new ActiveCategoryEventsProvider();
    }

    public static final class SingletonHolder {
        public static final ActiveCategoryEventsProviderFactory instance = new ActiveCategoryEventsProviderFactory();
    }
}
