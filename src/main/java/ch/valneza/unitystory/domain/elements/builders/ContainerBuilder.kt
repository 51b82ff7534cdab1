/*
 * Renders a container element by filling a template, loaded by its type, with the children's HTML,
 * extra CSS classes and a padding class. The callback renders the children. Poll info boxes first
 * get a rebuilt child list. The padding class is left empty when the first original child is a
 * valid image.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context

import ch.valneza.unity.domain.misc.extensions.getUnityQuantityString
import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.replaceKey
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class ContainerBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {
    override val type = "container"

    // Poll info boxes are rebuilt from their title and list, plus a participant counter and a vote button.
    private fun DomainArticleElement.augmentedElements(): List<DomainArticleElement>? {
        // For polls, only the first title and the first unordered list are kept, in that order,
        // whatever their original positions. All other children are dropped, and a missing title
        // or list is simply left out.
        return if (style?.containerType == "_infobox_poll") {
            val title = elements?.firstOrNull { it.type == "title" }
            val unorderedList = elements?.firstOrNull { it.type == "unordered-list" }

            mutableListOf<DomainArticleElement>().apply {
                title?.let { add(it) }
                unorderedList?.let { add(it) }
                // The participant counter is fixed at zero: the quantity string is chosen for a
                // count of 0, and format fills its placeholder with 0.
                add(DomainArticleElement("htmltext", context.getUnityQuantityString("TotalParticipants", 0).format(0)))
                add(DomainArticleElement("button", context.getUnityString("VoteButton")))
            }
        } else {
            elements
        }
    }

    override fun build(
        element: DomainArticleElement,
        positionInParent: Int,
        elementsCallback: ((List<DomainArticleElement>?) -> String?)
    ): String {
        // The keys are filled one after another on the loaded template; html receives the rendered
        // children, including any poll additions.
        return loadArticleElementTemplate(type)
            .replaceKey("html", elementsCallback(element.augmentedElements()))
            .replaceKey("extraStyleClasses", element.style?.cssStyle)
            .replaceKey("paddingClass", element.paddingClass())
    }


    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        // Validity is checked against the original children, so a poll with neither a title nor a
        // list still passes and renders just the counter and the button.
        return !element.elements.isNullOrEmpty()
    }

    /**
     * Uses the original children, not the poll-augmented list. A container whose first child is a
     * valid image gets "", while one starting with text or holding no first child gets
     * container-top-padding.
     */
    private fun DomainArticleElement.paddingClass(): String {
        val hasImageChild = elements
            ?.firstOrNull()
            ?.isValidImage() == true

        return if (hasImageChild) {
            ""
        } else {
            "container-top-padding"
        }
    }
}
