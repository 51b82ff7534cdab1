package ch.valneza.unity.domain.usecases.app

import android.content.Context
import android.net.Uri
import ch.valneza.unity.domain.misc.extensions.getVersionName
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider

/**
 * Fills the placeholders of a URL that leaves the app ({{website}}, {{appVersion}}, {{platform}},
 * also written ((key))), then hands it to the interceptor the app has set.
 */
class UrlParamsProcessor(
    private val fbConfigValuesProvider: UnityFBConfigValuesProvider,
    private val context: Context
) {

    var urlParamProcessorInterceptor: UrlParamProcessorInterceptor? = null

    fun processUrlParams(url: String): Uri {
        val uri = Uri.parse(
            ProcessUrlParamBuilder(url)
                .add("website", fbConfigValuesProvider.webSiteUrl)
                .add("appVersion", context.getVersionName())
                .add("platform", "android")
                .build()
        )
        return urlParamProcessorInterceptor?.processUrlParams(uri) ?: uri
    }
}
