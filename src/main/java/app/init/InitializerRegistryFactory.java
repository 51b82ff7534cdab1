package app.init;

import java.util.Set;

public final class InitializerRegistryFactory implements h.a.a<InitializerRegistry> {
    public final h.a.a<Set<AppInitializer>> initializersProvider;

    public InitializerRegistryFactory(h.a.a<Set<AppInitializer>> initializersProvider) {
        this.initializersProvider = initializersProvider;
    }

    @Override
    public InitializerRegistry get() {
        // Each get() builds a new registry around whatever set the provider returns at that
        // moment.
        return new InitializerRegistry(initializersProvider.get());
    }

}
