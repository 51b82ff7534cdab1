/*
 * Creates an InitializerRegistry from the set its provider returns; each get() resolves that
 * provider again and wraps the result in a new registry.
 */
package app.init;

import java.util.Set;

public final class InitializerRegistryFactory implements javax.inject.Provider<InitializerRegistry> {
    public final javax.inject.Provider<Set<AppInitializer>> initializersProvider;

    public InitializerRegistryFactory(javax.inject.Provider<Set<AppInitializer>> initializersProvider) {
        this.initializersProvider = initializersProvider;
    }

    @Override
    public InitializerRegistry get() {
        return new InitializerRegistry(initializersProvider.get());
    }

}
