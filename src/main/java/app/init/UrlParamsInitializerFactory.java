/*
 * Creates a new UrlParamsInitializer on each get() around the UrlParamsProcessor its provider
 * returns; the initializer installs an interceptor on that processor only when init runs.
 */
package app.init;

import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;

public final class UrlParamsInitializerFactory implements javax.inject.Provider<UrlParamsInitializer> {
    public final javax.inject.Provider<UrlParamsProcessor> urlParamsProcessorProvider;

    public UrlParamsInitializerFactory(javax.inject.Provider<UrlParamsProcessor> urlParamsProcessorProvider) {
        this.urlParamsProcessorProvider = urlParamsProcessorProvider;
    }

    @Override
    public UrlParamsInitializer get() {
        return new UrlParamsInitializer(urlParamsProcessorProvider.get());
    }
}
