/*
 * Supplies a TenantWebViewHeadersProvider by calling provideTenantWebViewHeadersProvider on the
 * UnityTenantSpecificModule instance given at construction, and rejects a null result.
 */
package ch.valneza.unity.domain.di;

import ch.valneza.unity.domain.usecases.app.TenantWebViewHeadersProvider;

import javax.inject.Provider;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnityTenantSpecificModule_ProvideTenantWebViewHeadersProviderFactory implements Provider<TenantWebViewHeadersProvider> {
  // Unlike UnityDomainModule.INSTANCE, this module is an instance, so it must be passed in through
  // create or the constructor.
  private final UnityTenantSpecificModule module;

  public UnityTenantSpecificModule_ProvideTenantWebViewHeadersProviderFactory(
      UnityTenantSpecificModule module) {
    this.module = module;
  }

  @Override
  public TenantWebViewHeadersProvider get() {
    // No inputs are needed, and every call goes back to the held module without caching here.
    return provideTenantWebViewHeadersProvider(module);
  }

  public static UnityTenantSpecificModule_ProvideTenantWebViewHeadersProviderFactory create(
      UnityTenantSpecificModule module) {
    return new UnityTenantSpecificModule_ProvideTenantWebViewHeadersProviderFactory(module);
  }

  public static TenantWebViewHeadersProvider provideTenantWebViewHeadersProvider(
      UnityTenantSpecificModule instance) {
    // Throws NullPointerException with the fixed message if the module returns null.
    return Objects.requireNonNull(instance.provideTenantWebViewHeadersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
