/*
 * Creates an AuthorsBioBuilder from a Context provider. get() resolves the Context on each call
 * and passes it to newInstance, which builds a new builder.
 */
package ch.valneza.unitystory.domain.elements.builders;

import android.content.Context;

import javax.inject.Provider;

public final class AuthorsBioBuilder_Factory implements Provider<AuthorsBioBuilder> {
  private final Provider<Context> ctxProvider;

  public AuthorsBioBuilder_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AuthorsBioBuilder get() {
    return newInstance(ctxProvider.get());
  }

  public static AuthorsBioBuilder_Factory create(Provider<Context> ctxProvider) {
    return new AuthorsBioBuilder_Factory(ctxProvider);
  }

  /**
   * Can be called directly with an existing Context, bypassing the provider.
   */
  public static AuthorsBioBuilder newInstance(Context ctx) {
    return new AuthorsBioBuilder(ctx);
  }
}
