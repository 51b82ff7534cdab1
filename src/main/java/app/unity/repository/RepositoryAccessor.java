/*
 * Holds static helpers around a repository accessor; the getter rejects a null accessor and
 * otherwise ends by throwing, so it never returns a repository.
 */
package app.unity.repository;

import ch.valneza.unitysdk.data.repository.UnityRepository;

import java.util.Objects;

/**
 * Accessor for the tenants repository.
 */
public final class RepositoryAccessor {
    public static final UnityRepository access$getRepository$p(RepositoryAccessor accessor) {
        Objects.requireNonNull(accessor);
        throw null;
    }

    public static void getTenantsSource$annotations() {}
}
