package app.disco.factory

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.factories.ShareChooserReceiver
import app.paywall.di.LoggedInStateSync
import ch.valneza.disco.domain.analytics.firebase.FirebaseEventsTracker
import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.sdk.model.data.firebase.RootURLs
import ch.valneza.unity.sdk.model.domain.tda.TDAShareStoryModel
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import com.google.gson.Gson

/**
 * Shares stories and web pages through the system chooser. The chooser reports the chosen target
 * to [shareChooserReceiver]; [shareStoryModel] is the story being shared, for the share tracking.
 */
class ShareUtils(
    val activity: Activity,
    val configValuesProvider: FirebaseConfigValuesProvider,
    @JvmField val discoTdaTracker: LoggedInStateSync,
    val firebaseEventsTracker: FirebaseEventsTracker,
    val discoFirebaseEventsController: DiscoFirebaseEventsController,
    val shareChooserReceiver: ShareChooserReceiver
) {
    @JvmField var shareStoryModel: TDAShareStoryModel? = null

    init {
        // The share target chosen while this activity is shown is tracked for the shared story.
        (activity as? LifecycleOwner)?.let { shareChooserReceiver.chosenComponent.observe(it, SharePlatformObserver(this)) }
    }

    /** Shares the article's web address (share root of remote config + its teaser path) under its title. */
    fun shareArticle(article: UnityArticle, position: Int?) {
        val root = configValuesProvider.getParameterByKey(UnityFBConfigValuesProvider.KEY_ROOT_URLS)
            ?.let { Gson().fromJson(it, RootURLs::class.java)?.share }.orEmpty()
        val path = article.content?.meta?.teaser?.default?.url ?: article.content?.meta?.url
        share(article.title, root + path.orEmpty(), null, null, TDAShareStoryModel(article.id))
    }

    /** Shares [url], after [text] when given, under [subject]; [storyModel] is null for a plain page. */
    fun share(subject: String?, url: String, text: String?, chooserTitle: String?, storyModel: TDAShareStoryModel?) {
        shareStoryModel = storyModel
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(text, url).joinToString("\n"))
        val chosen = PendingIntent.getBroadcast(activity, 0,
            Intent(ShareChooserReceiver.SHARE_INTENT_ACTION).setPackage(activity.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        activity.startActivity(Intent.createChooser(send, chooserTitle, chosen.intentSender))
    }
}
