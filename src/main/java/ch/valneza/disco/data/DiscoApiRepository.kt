package ch.valneza.disco.data

import ch.valneza.disco.data.api.DiscoApiService
import ch.valneza.disco.model.data.MenusResponse
import ch.valneza.unitysdk.data.model.article.ContentData
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DiscoApiRepository(private val service: DiscoApiService) {

    /** The menus: loading, then the result or the error. A {tenantID} left in url is filled in. */
    fun getMenusItems(url: String, tenantId: String): Flow<Resource<MenusResponse>> = flow {
        emit(Resource.loading(null))
        emit(
            try {
                Resource.success(service.getMenus(url.replace("{tenantID}", tenantId)))
            } catch (e: Exception) {
                Resource.error(e, null)
            }
        )
    }

    /** The feed of a custom section: loading, then its content or the error. */
    fun getFeed(url: String): Flow<Resource<ContentData>> = load { service.getFeed(url) }

    /** A newsletter sign-up of [email] sent to [url]: loading, then success or the error. */
    fun signUpNewsletter(url: String, email: String? = null): Flow<Resource<Unit>> = load { service.signUpNewsletter(url, email) }

    private fun <T> load(call: suspend () -> T): Flow<Resource<T>> = flow {
        emit(Resource.loading(null))
        emit(
            try {
                Resource.success(call())
            } catch (e: Exception) {
                Resource.error(e, null)
            }
        )
    }
}
