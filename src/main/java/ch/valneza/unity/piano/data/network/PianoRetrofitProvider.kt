package ch.valneza.unity.piano.data.network

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.lang.reflect.Type

object PianoRetrofitProvider {

    /**
     * Every PianoService call names its full URL, so the base URL is never used (".invalid" is a
     * name reserved for that).
     */
    private const val UNUSED_BASE_URL = "https://piano.invalid/"

    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(UNUSED_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(StringConverterFactory)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Reads String answers (the entitlement JWTs) as plain text.
     */
    private object StringConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }
}
