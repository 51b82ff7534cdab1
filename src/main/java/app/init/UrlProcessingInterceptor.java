/*
 * Rewrites a Uri by turning it into a string, adding parameters with
 * UrlProcessing.addParametersToUrl, and parsing the result back into a new Uri.
 */
package app.init;

import android.net.Uri;

import ch.valneza.unity.disco.base.misc.utils.UrlProcessing;
import ch.valneza.unity.domain.usecases.app.UrlParamProcessorInterceptor;

public final class UrlProcessingInterceptor implements UrlParamProcessorInterceptor {

    @Override
    public Uri processUrlParams(Uri uri) {
        String urlString = uri.toString();
        String newUrl = UrlProcessing.addParametersToUrl(urlString);
        return Uri.parse(newUrl);
    }
}
