package app.init;

import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;

public final class UrlParamsInitializerFactory implements h.a.a<UrlParamsInitializer> {
    public final h.a.a<UrlParamsProcessor> urlParamsProcessorProvider;

    public UrlParamsInitializerFactory(h.a.a<UrlParamsProcessor> urlParamsProcessorProvider) {
        this.urlParamsProcessorProvider = urlParamsProcessorProvider;
    }

    @Override
    public UrlParamsInitializer get() {
        // Each call builds a new initializer around the processor the provider returns.
        return new UrlParamsInitializer(urlParamsProcessorProvider.get());
    }
}
