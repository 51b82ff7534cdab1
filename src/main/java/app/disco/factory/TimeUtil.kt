package app.disco.factory

import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.string.UnityStringSource
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils

/** Dates as the bookmarks list shows them. */
class TimeUtil(
    private val stringSource: UnityStringSource,
    private val discoTimeUtils: DiscoTimeUtils,
    private val unityDomainConfig: UnityDomainConfig
) {
    /** The publication date of a bookmarked story as the feeds show it, e.g. "vor 2 Stunden". */
    fun getBookmarkDate(published: String?): String? = discoTimeUtils.getCategoryDateString(null, published).first
}
