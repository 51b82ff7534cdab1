/*
 * App-scoped holder of the injected set of startup initializers, kept as given; its iteration
 * order is the Set's own.
 */
package app.init;

import ch.valneza.unity.di.AppScope;

import java.util.Set;

@AppScope
public final class InitializerRegistry {
    public final Set<AppInitializer> initializers;

    public InitializerRegistry(Set<AppInitializer> initializers) {
        this.initializers = initializers;
    }
}
