/*
 * Supplies default implementations of three tenant-dependent interfaces, each built with no
 * arguments and returned as its interface type.
 */
package ch.valneza.unity.domain.di

import ch.valneza.unity.domain.usecases.app.TenantWebViewHeadersProvider
import ch.valneza.unity.domain.usecases.app.TenantWebViewHeadersProviderImpl
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfoImpl
import ch.valneza.unity.domain.usecases.location.UnityLocationInfo
import ch.valneza.unity.domain.usecases.location.UnityLocationInfoImpl

//This module provides the basic tenant-specific implementation
open class UnityTenantSpecificModule {

    /**
     * Every provider is open, so a subclass can return its own implementation while callers keep
     * depending only on the interface; each call here creates a new object.
     */
    open fun provideTenantWebViewHeadersProvider(): TenantWebViewHeadersProvider {
        return TenantWebViewHeadersProviderImpl()
    }

    open fun provideUnityLocationInfo(): UnityLocationInfo {
        return UnityLocationInfoImpl()
    }

    open fun provideUnityUserSessionInfo(): UnityUserSessionInfo {
        return UnityUserSessionInfoImpl()
    }
}
