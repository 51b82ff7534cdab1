/*
 * Hooks URL rewriting into the UrlParamsProcessor at startup by installing a
 * UrlProcessingInterceptor, which appends UrlProcessing parameters to the Uris it is given.
 */
package app.init;

import android.app.Application;

import ch.valneza.unity.domain.usecases.app.UrlParamsProcessor;

public final class UrlParamsInitializer implements AppInitializer {

    public final UrlParamsProcessor urlParamsProcessor;

    public UrlParamsInitializer(UrlParamsProcessor urlParamsProcessor) {
        this.urlParamsProcessor = urlParamsProcessor;
    }

    @Override
    public void init(Application application) {
        urlParamsProcessor.setUrlParamProcessorInterceptor(new UrlProcessingInterceptor());
    }

}
