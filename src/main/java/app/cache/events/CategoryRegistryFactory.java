/*
 * Supplies a fresh CategoryRegistry on each get call; InstanceHolder keeps one shared factory,
 * created when that holder class is first used.
 */
package app.cache.events;

public final class CategoryRegistryFactory implements javax.inject.Provider {

        public static final class InstanceHolder {
            public static final CategoryRegistryFactory instance = new CategoryRegistryFactory();
        }

        @Override
        public Object get() {
            return new CategoryRegistry();
        }
    }
