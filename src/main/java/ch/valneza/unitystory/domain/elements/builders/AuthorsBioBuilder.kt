/*
 * Renders an article's author biography block as one HTML string, for a page whose script scope
 * provides a callToAnAndroidFunction object. build walks the element's authors. For each author
 * with a non-empty short biography it hands a fresh StringBuilder to appendContent. appendContent
 * adds the rendered bio, a clickable more-info span and an optional Twitter link, then wraps them
 * in AUTHOR_SPAN. The joined author sections replace CONTENT in BLOCK. isElementValid applies the
 * same biography test up front, so a valid element yields at least one author section.
 */
package ch.valneza.unitystory.domain.elements.builders

import android.content.Context
import android.text.TextUtils

import ch.valneza.unity.domain.misc.extensions.getUnityString
import ch.valneza.unity.domain.misc.extensions.isDarkMode
import ch.valneza.unity.sdk.model.data.StoryAuthor
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unitystory.domain.model.DomainArticleElement
import ch.valneza.unitystory.misc.extensions.toDomainList
import ch.valneza.unitystory.misc.util.TemplateBasedHtmlBuilder

class AuthorsBioBuilder(ctx: Context) : TemplateBasedHtmlBuilder(ctx) {

    /**
     * Type key this builder declares through TemplateBasedHtmlBuilder.
     */
    override val type: String = "authors-bio"

    companion object {

        /**
         * Outer wrapper: CONTENT receives every author section in author order, or nothing when no
         * author has a biography, which leaves an empty container.
         */
        const val BLOCK = """
               <div class="ArticleAuthorBioContainer">
                    CONTENT
               </div>
        """

        const val AUTHOR_INFO_TWITTER_LINK = """
            <a class="AuthorAuthorBioLinkTwitter" href="https://twitter.com/AUTHOR_HASH">TWITTER_IMG<span style="margin-left: 3px;">@AUTHOR_HASH</span></a>
        """

        /**
         * The three data tokens sit inside single-quoted JS string literals within a double-quoted
         * onclick attribute, so appendContent passes their values through escapeForJsAttribute;
         * MORE_INFO is only the visible label.
         */
        const val AUTHOR_MORE_INFO = """
            <span class="AuthorAuthorBioLinkAuthor" onclick="callToAnAndroidFunction.openAuthorFeed('FEED_URL','NAME','PUBLIC_ID')">MORE_INFO</span>
        """

        /**
         * Per-author wrapper whose AUTHOR_SPAN token is replaced by everything appendContent
         * gathered for that author.
         */
        const val AUTHOR_SPAN = """
            <div class="ArticleAuthorBioRoot">
                <div>
                    <span class="ArticleAuthorBio">
                        AUTHOR_SPAN
                    </span>
                </div>
            </div>
        """

        /**
         * The dark and light icons are the same SVG and differ only in their fill color;
         * appendContent picks one by context.isDarkMode.
         */
        const val TWITTER_IMG_BLOCK_DARK = """
            <svg width="16px" height="13px" viewBox="0 0 27 22" xmlns="http://www.w3.org/2000/svg" class="icon-twitter"><g stroke="none" stroke-width="1" fill="none" fill-rule="evenodd"><g transform="translate(-707.000000, -727.000000)" fill="#e9e9e9" fill-rule="nonzero"><g transform="translate(707.000000, 727.000000)"><path d="M24.0564575,5.48279254 C24.0734772,5.72340605 24.0734772,5.96407246 24.0734772,6.20468597 C24.0734772,13.5437154 18.5442678,22 8.43848182,22 C5.32507756,22 2.4328773,21.0890229 0,19.5078408 C0.44235561,19.5593706 0.867639131,19.5765649 1.32701446,19.5765649 C3.89594478,19.5765649 6.26079557,18.7000291 8.14925132,17.2047124 C5.73339373,17.1531297 3.7088326,15.5547005 3.01128593,13.3546846 C3.35157559,13.4062145 3.69181288,13.4406029 4.04912226,13.4406029 C4.54248466,13.4406029 5.03589943,13.371826 5.49522239,13.2515721 C2.97729886,12.7359037 1.08879075,10.5015523 1.08879075,7.80311516 L1.08879075,7.73439112 C1.82032449,8.1468941 2.67104864,8.40470184 3.57267484,8.43903741 C2.09253527,7.44214199 1.12283019,5.74060028 1.12283019,3.8155864 C1.12283019,2.78435541 1.3949886,1.8390427 1.87138365,1.01403675 C4.57647173,4.3827846 8.64261372,6.58274757 13.2020657,6.82341398 C13.1170195,6.41091101 13.0659603,5.9812667 13.0659603,5.55156949 C13.0659603,2.49215919 15.5158574,0 18.5611827,0 C20.1433883,0 21.5724687,0.670310723 22.5762656,1.75312442 C23.8181814,1.51251091 25.0090905,1.04842522 26.0639465,0.412502976 C25.655578,1.70159462 24.7879389,2.78440831 23.648089,3.47186037 C24.7539518,3.35160652 25.8257752,3.04216316 26.8125,2.61251885 C26.0640513,3.71247388 25.1282809,4.69212215 24.0564575,5.48279254 Z"></path></g></g></g></svg>
        """

        const val TWITTER_IMG_BLOCK_LIGHT = """
            <svg width="16px" height="13px" viewBox="0 0 27 22" xmlns="http://www.w3.org/2000/svg" class="icon-twitter"><g stroke="none" stroke-width="1" fill="none" fill-rule="evenodd"><g transform="translate(-707.000000, -727.000000)" fill="#202346" fill-rule="nonzero"><g transform="translate(707.000000, 727.000000)"><path d="M24.0564575,5.48279254 C24.0734772,5.72340605 24.0734772,5.96407246 24.0734772,6.20468597 C24.0734772,13.5437154 18.5442678,22 8.43848182,22 C5.32507756,22 2.4328773,21.0890229 0,19.5078408 C0.44235561,19.5593706 0.867639131,19.5765649 1.32701446,19.5765649 C3.89594478,19.5765649 6.26079557,18.7000291 8.14925132,17.2047124 C5.73339373,17.1531297 3.7088326,15.5547005 3.01128593,13.3546846 C3.35157559,13.4062145 3.69181288,13.4406029 4.04912226,13.4406029 C4.54248466,13.4406029 5.03589943,13.371826 5.49522239,13.2515721 C2.97729886,12.7359037 1.08879075,10.5015523 1.08879075,7.80311516 L1.08879075,7.73439112 C1.82032449,8.1468941 2.67104864,8.40470184 3.57267484,8.43903741 C2.09253527,7.44214199 1.12283019,5.74060028 1.12283019,3.8155864 C1.12283019,2.78435541 1.3949886,1.8390427 1.87138365,1.01403675 C4.57647173,4.3827846 8.64261372,6.58274757 13.2020657,6.82341398 C13.1170195,6.41091101 13.0659603,5.9812667 13.0659603,5.55156949 C13.0659603,2.49215919 15.5158574,0 18.5611827,0 C20.1433883,0 21.5724687,0.670310723 22.5762656,1.75312442 C23.8181814,1.51251091 25.0090905,1.04842522 26.0639465,0.412502976 C25.655578,1.70159462 24.7879389,2.78440831 23.648089,3.47186037 C24.7539518,3.35160652 25.8257752,3.04216316 26.8125,2.61251885 C26.0640513,3.71247388 25.1282809,4.69212215 24.0564575,5.48279254 Z"></path></g></g></g></svg>
        """
    }

    // Escapes a value for a single-quoted JS string inside a double-quoted HTML attribute.
    private fun String.escapeForJsAttribute(): String =
            replace("\\", "\\\\").replace("'", "\\'")
                    .replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")

    /**
     * Appends one author's section to content; authorSpan must arrive empty, since it is appended
     * to and then wrapped whole. For example, a name O'Neil & Co becomes O\'Neil &amp; Co: the
     * HTML parser turns &amp; back into &, and JS reads \' as a literal quote, so the onclick call
     * still receives exactly three arguments.
     */
    private fun appendContent(
            elementsCallback: ((List<DomainArticleElement>?) -> String?),
            author: StoryAuthor,
            authorSpan: StringBuilder,
            content: StringBuilder
    ) {
        authorSpan.append(elementsCallback.invoke(author.shortBiography?.elements?.toDomainList()))

        // A missing feed, name or public id becomes an empty string, so the template never keeps a
        // raw placeholder token.
        authorSpan.append(
                AUTHOR_MORE_INFO
                        .replace("FEED_URL", (author.feed ?: "").escapeForJsAttribute())
                        .replace("NAME", (author.name ?: "").escapeForJsAttribute())
                        .replace("PUBLIC_ID", (author.publicUserId ?: "").escapeForJsAttribute())
                        .replace("MORE_INFO", context.getUnityString("AuthorMoreInfo"))
        )

        // The link is added only when a handle is present; isNullOrEmpty rules out both null and
        // "", which the !! below relies on.
        if (!author.twitterHash.isNullOrEmpty()) {
            // The handle is HTML-encoded with TextUtils.htmlEncode before it is placed in both the
            // href and the label.
            authorSpan.append(
                    AUTHOR_INFO_TWITTER_LINK
                            .replace("TWITTER_IMG", if (context.isDarkMode) TWITTER_IMG_BLOCK_DARK else TWITTER_IMG_BLOCK_LIGHT)
                            .replace("AUTHOR_HASH", TextUtils.htmlEncode(author.twitterHash!!)))
        }

        val authorSpanComplete = authorSpan.toString()

        // The finished author content is wrapped once in AUTHOR_SPAN and appended to the shared
        // content builder.
        content.append(AUTHOR_SPAN.replace("AUTHOR_SPAN", authorSpanComplete))
    }

    /**
     * Authors without biography elements are skipped entirely, even when they have a feed or a
     * Twitter handle.
     */
    override fun build(
            element: DomainArticleElement,
            positionInParent: Int,
            elementsCallback: ((List<DomainArticleElement>?) -> String?)
    ): String {

        val content = buildString {
            var authorSpan: StringBuilder
            element.authors?.forEach { author ->
                authorSpan = java.lang.StringBuilder()
                if (!author.shortBiography?.elements.isNullOrEmpty()) {
                    // this is the buildString receiver, so appendContent writes straight into
                    // content.
                    appendContent(elementsCallback, author, authorSpan, this)
                }
            }
        }

        return BLOCK.replace("CONTENT", content)
    }

    /**
     * Returns true when at least one author has a non-empty biography element list, which matches
     * the per-author check in build. A null or empty author list returns false before any is
     * evaluated.
     */
    override fun isElementValid(element: DomainArticleElement, article: UnityArticle): Boolean {
        return !element.authors.isNullOrEmpty() && element.authors.any {
            it.shortBiography?.elements?.isNotEmpty() ?: false
        }
    }
}
