package ch.valneza.unitysdk.data.repository.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.valneza.unity.sdk.model.data.ClientData
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.domain.ArticlesItemCacheProcessing

/**
 * LiveData over what the story cache holds.
 */
class DBLiveDataUtils(
    private val articlesItemCacheProcessing: ArticlesItemCacheProcessing,
    private val objectToStringConverter: ObjectToStringConverter
) {

    /**
     * The comment count of the cached story, null when the story is not cached.
     */
    fun getCommunityLiveData(articleId: String): LiveData<ClientData.Community?> =
        MutableLiveData(
            articlesItemCacheProcessing.getArticleDetail(articleId)?.content
                ?.let { objectToStringConverter.fromString(it, UnityArticle::class.java) }
                ?.content?.meta?.clientdata?.community
        )
}
