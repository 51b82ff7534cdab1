package ch.valneza.unity.domain.misc.utils

import android.content.Context
import ch.valneza.unity.domain.config.UnityDomainConfig
import ch.valneza.unity.domain.misc.string.StringProvider
import ch.valneza.unity.domain.misc.string.UnityStringConfig
import ch.valneza.unity.domain.misc.string.UnityStringSource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Publication times of stories and teasers as the reader sees them: minutes and hours ago, then
 * the date.
 */
class DiscoTimeUtils(
    private val unityDomainConfig: UnityDomainConfig,
    context: Context
) {

    private val strings = UnityStringSource(StringProvider(context))

    /**
     * The text for a teaser, and whether it shows the update time: an update later than the
     * publication wins. Unreadable or missing times give (null, false).
     */
    fun getCategoryDateString(updated: String?, published: String?): Pair<String?, Boolean> {
        val publishedDate = published?.let { parse(it) }
        val updatedDate = updated?.let { parse(it) }?.takeIf { publishedDate == null || it.after(publishedDate) }
        val date = updatedDate ?: publishedDate ?: return Pair(null, false)
        return Pair(getRelativeTime(date), updatedDate != null)
    }

    /**
     * "vor 1 Minute" … "vor 59 Minuten", "vor 1 Stunde" … "vor 23 Stunden", then the date.
     */
    private fun getRelativeTime(date: Date): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - date.time)
        val hours = TimeUnit.MINUTES.toHours(minutes)
        return when {
            minutes <= 1 -> strings.getString(UnityStringConfig.ONE_MINUTE)
            minutes < 60 -> strings.getString(UnityStringConfig.SOME_MINUTES).format(minutes)
            hours == 1L -> strings.getString(UnityStringConfig.BEFORE_ONE_HOUR)
            hours < 24 -> strings.getString(UnityStringConfig.BEFORE_SOME_HOURS).format(hours)
            else -> SimpleDateFormat(strings.getString(UnityStringConfig.TEASER_DATE_FORMAT), unityDomainConfig.tenantLocale)
                .format(date)
        }
    }

    /**
     * The publication date as the analytics events carry it ("2026-12-17"); null when unreadable.
     */
    fun formatPubDateToTrackFormat(published: String): String? =
        parse(published)?.let { SimpleDateFormat("yyyy-MM-dd", unityDomainConfig.tenantLocale).format(it) }

    private fun parse(date: String): Date? = try {
        TimeUtils.Format.parsePubDate(date)
    } catch (e: ParseException) {
        null
    }
}
