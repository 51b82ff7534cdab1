/*
 * Creates the DiscoApiService from the provided Retrofit. Retrofit.create returns a new proxy
 * implementing the interface each time get() runs.
 */
package app.di.factory;

import ch.valneza.disco.data.api.DiscoApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscoApiServiceFactory implements Provider {
  public final DiscoApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public DiscoApiServiceFactory(DiscoApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    return retrofit.create(DiscoApiService.class);
  }
}
