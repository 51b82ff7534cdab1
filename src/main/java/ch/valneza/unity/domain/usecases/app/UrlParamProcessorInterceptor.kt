package ch.valneza.unity.domain.usecases.app

import android.net.Uri

/**
 * Lets the app change a URL after UrlParamsProcessor has filled in its placeholders.
 */
interface UrlParamProcessorInterceptor {
    fun processUrlParams(uri: Uri): Uri
}
