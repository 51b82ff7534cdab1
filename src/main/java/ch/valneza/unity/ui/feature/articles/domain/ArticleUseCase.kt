package ch.valneza.unity.ui.feature.articles.domain

import ch.valneza.unitysdk.data.model.article.ContentData
import ch.valneza.unitysdk.data.repository.UnityRepository
import ch.valneza.unitysdk.data.repository.util.Resource
import kotlinx.coroutines.flow.Flow

class ArticleUseCase(private val unityRepository: UnityRepository) {

    /** The feed at [url]: loading, then its content or the error. */
    fun loadFeed(url: String): Flow<Resource<ContentData>> = unityRepository.getFeed(url)
}
