// Stand-in for io.piano.android.api.anon.api.ConversionExternalApi (Piano API SDK), which Maven
// Central does not serve: reports a purchase made outside Piano (here Google Play) for a term.
package io.piano.android.api.anon.api;

import io.piano.android.api.anon.model.TermConversion;
import io.piano.android.api.common.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ConversionExternalApi {
    @FormUrlEncoded
    @POST("conversion/external/create")
    Call<ApiResponse<TermConversion>> externalVerifiedCreate(@Field("aid") String aid,
            @Field("term_id") String termId, @Field("fields") String fields,
            @Field("user_token") String userToken, @Field("user_provider") String userProvider,
            @Field("user_ref") String userRef);
}
