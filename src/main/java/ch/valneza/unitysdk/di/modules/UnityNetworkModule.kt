package ch.valneza.unitysdk.di.modules

import ch.valneza.unitysdk.config.UnityDataConfig
import ch.valneza.unitysdk.data.remote.UnityApiService
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP stack of the data API: OkHttp with the data interceptor, and Retrofit with Gson on the
 * base URL of the config.
 */
object UnityNetworkModule {

    fun provideOkHttpClient(unityDataConfig: UnityDataConfig): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(UnityDataInterceptor(unityDataConfig)).build()

    fun provideRetrofit(okHttpClient: OkHttpClient, configValuesProvider: UnityFBConfigValuesProvider): Retrofit =
        Retrofit.Builder()
            .baseUrl(configValuesProvider.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun provideUnityApiService(retrofit: Retrofit): UnityApiService = retrofit.create(UnityApiService::class.java)
}
