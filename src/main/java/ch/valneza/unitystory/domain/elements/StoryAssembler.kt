package ch.valneza.unitystory.domain.elements

import android.content.Context
import android.text.TextUtils
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder
import ch.valneza.unitystory.domain.elements.builders.NewsletterBuilder
import ch.valneza.unitystory.domain.elements.builders.SlideshowBuilder
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.extensions.toDomainList
import dagger.Lazy

/**
 * Assembles a story's page: the page template (assets html/story.html) with the style sheet, the
 * page script and the story's elements rendered by the builder set. The body carries the tenant
 * group and the font size as classes, and the story id and login state for the script.
 */
class StoryAssembler(
    private val ctx: Context,
    private val unityTargetConfig: UnityTargetConfig,
    private val discoTimeUtils: Lazy<DiscoTimeUtils>,
    private val storyTargetSpecificActions: StoryTargetSpecificAPI,
    elementHandlers: Set<HtmlBuilder>,
    private val firebaseConfigValuesProvider: UnityFBConfigValuesProvider,
    private val userSessionInfo: UnityUserSessionInfo,
    private val objectToStringConverter: ObjectToStringConverter
) {
    private val elementListBuilder = ElementListBuilder(ctx, unityTargetConfig, elementHandlers + SlideshowBuilder(ctx) + NewsletterBuilder(ctx))

    /**
     * The page, or null for a story without elements or slides. A slideshow story is its title
     * and its slides (with the further pages at nextpage). The top-level elements are added to
     * htmlImages in page order.
     */
    fun buildHtml(
        article: UnityArticle,
        fontSize: Int,
        isNetworkAvailable: Boolean,
        htmlImages: MutableList<DomainArticleElement>
    ): String? {
        val content = article.content
        val elements = content?.article?.elements?.toDomainList()
            ?: content?.slides?.let { slides ->
                listOf(DomainArticleElement("title", article.title),
                    DomainArticleElement("slideshow", slideshow = DomainArticleElement.Slideshow(content.nextpage, slides)))
            }
            ?: return null
        htmlImages.addAll(elements)
        val meta = article.content?.meta
        val body = elementListBuilder.produceHtmlFromElements(true, elements, true, article)
        return asset("html/story.html")
            .replaceKey("css", asset("html/story.css"))
            .replaceKey("script", asset("html/story.js"))
            .replaceKey("tenantGroup", unityTargetConfig.unityTenantsGroup.name.lowercase())
            .replaceKey("fontSize", fontSize.toString())
            .replaceKey("offline", if (isNetworkAvailable) "" else "offline")
            .replaceKey("storyId", TextUtils.htmlEncode(article.id.orEmpty()))
            .replaceKey("date", TextUtils.htmlEncode(discoTimeUtils.get().getCategoryDateString(meta?.updated, meta?.published).first.orEmpty()))
            .replaceKey("loggedIn", storyTargetSpecificActions.isUserLoggedIn().toString())
            .replaceKey("body", body.toString())
    }

    private fun asset(name: String) = ctx.assets.open(name).bufferedReader().use { it.readText() }
}
