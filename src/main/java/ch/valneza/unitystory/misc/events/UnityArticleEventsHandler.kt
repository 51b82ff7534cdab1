/*
 * Declares the actions a story screen hands to the app, from navigation and media to login and
 * file downloads.
 */
package ch.valneza.unitystory.misc.events

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import ch.valneza.unity.sdk.model.data.ClientData
import ch.valneza.unity.sdk.model.data.Image
import ch.valneza.unity.sdk.model.data.UnityArticle

/**
 * What a story page asks of the screen that shows it: the page script and the overlays call these.
 */
interface UnityArticleEventsHandler {
    /**
     * Community data arrives as LiveData and may be null.
     */
    fun getArticleCommunityData(article: UnityArticle): LiveData<ClientData.Community?>
    fun setRelatedArticleAdapter(recyclerView: RecyclerView)
    fun downloadFile(url: String): Boolean
    fun openTagScreen(name: String, feed: String)
    /**
     * The fragment calls this for each link tapped in the page, with isUnitySDK false,
     * showNativeBrowser null and the current story.
     */
    fun openWebsiteUrl(isUnitySDK: Boolean, externalWebUrl: String?, showNativeBrowser: Boolean?, article: UnityArticle?)
    fun openAuthorScreen(feed: String, name: String, authorId: String)
    fun openImage(image: Image?)
    fun isUserLoggedIn(): Boolean
    fun openLoginScreen()
    fun playVideo(url: String?, showNativeBrowser: Boolean)
    fun openCommentsPage(url: String)
    fun openSlideShow()
    fun openReaderFeedback(emailSubject: String?, url: String?)
}
