// Stand-in for io.piano.android.api.PianoClient (Piano API SDK), which Maven Central does not serve:
// the client of Piano's REST API; its APIs are built on first use.
package io.piano.android.api;

import io.piano.android.api.anon.api.ConversionExternalApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PianoClient {
    /** The API under the backend stand-in, which the setting backend.url points at. */
    private final String endpoint = System.getProperty("backend.url", "http://localhost") + "/piano/api/v3/";
    private ConversionExternalApi conversionExternalApi;

    public synchronized ConversionExternalApi getConversionExternalApi() {
        if (conversionExternalApi == null) {
            conversionExternalApi = new Retrofit.Builder().baseUrl(endpoint)
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ConversionExternalApi.class);
        }
        return conversionExternalApi;
    }
}
