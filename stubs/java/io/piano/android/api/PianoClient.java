// Stand-in for io.piano.android.api.PianoClient (Piano API SDK), which Maven Central does not serve:
// the client of Piano's REST API; its APIs are built on first use.
package io.piano.android.api;

import io.piano.android.api.anon.api.ConversionExternalApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PianoClient {
    /** Piano's production API. */
    public static final String ENDPOINT_PRODUCTION = "https://api.piano.io/api/v3/";

    private final String endpoint;
    private ConversionExternalApi conversionExternalApi;

    public PianoClient() {
        this(ENDPOINT_PRODUCTION);
    }

    public PianoClient(String endpoint) {
        this.endpoint = endpoint;
    }

    public synchronized ConversionExternalApi getConversionExternalApi() {
        if (conversionExternalApi == null) {
            conversionExternalApi = new Retrofit.Builder().baseUrl(endpoint)
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ConversionExternalApi.class);
        }
        return conversionExternalApi;
    }
}
