package ch.valneza.disco.data

import ch.valneza.disco.data.api.DiscoApiService
import ch.valneza.disco.model.data.MenusResponse
import ch.valneza.unitysdk.data.model.article.ContentData
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.data.repository.util.load
import kotlinx.coroutines.flow.Flow

class DiscoApiRepository(private val service: DiscoApiService, private val unityRepository: UnityRepository) {

    /** The menus: loading, then the result or the error. A {tenantID} left in url is filled in. */
    fun getMenusItems(url: String, tenantId: String): Flow<Resource<MenusResponse>> =
        load { service.getMenus(url.replace("{tenantID}", tenantId)) }

    /** The feed of a custom section: loading, then its content or the error. */
    fun getFeed(url: String): Flow<Resource<ContentData>> = unityRepository.getFeed(url)

    /** A newsletter sign-up of [email] sent to [url]: loading, then success or the error. */
    fun signUpNewsletter(url: String, email: String? = null): Flow<Resource<Unit>> = load { service.signUpNewsletter(url, email) }
}
