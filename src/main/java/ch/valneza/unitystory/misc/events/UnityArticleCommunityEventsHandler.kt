/*
 * Lets the app decide whether commenting is enabled for a story.
 */
package ch.valneza.unitystory.misc.events

import ch.valneza.unity.sdk.model.data.UnityArticle

interface UnityArticleCommunityEventsHandler {
    fun commentEnabled(article: UnityArticle?): Boolean
}
