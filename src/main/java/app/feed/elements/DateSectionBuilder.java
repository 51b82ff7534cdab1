/*
 * Groups an article feed by day. The caller passes each teaser to processTeaserDate together with
 * the day boundary returned for the previous teaser. When the teaser's publish time is earlier
 * than that boundary, a date header (Today, Yesterday, or a weekday and date) is inserted before
 * it, plus an empty or More Articles section header when none is already directly above. Teasers
 * must come in descending publish order to get one header per day. The today and yesterday
 * boundaries are fixed at construction, and teasers that are not advertisements are also restyled
 * to a plain regular cell.
 */
package app.feed.elements;

import android.content.Context;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DateItem;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.model.UISectionItem;
import ch.valneza.unity.domain.misc.extensions.ContextExtensionsKt;
import ch.valneza.unity.domain.misc.string.UnityStringSource;
import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.domain.misc.utils.TimeUtils;
import ch.valneza.unity.sdk.model.domain.SectionItem;
import ch.valneza.unity.ui.misc.extensions.model.ArticleTeaserExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateSectionBuilder {
    public final UnityStringSource stringSource;
    public final DiscoTimeUtils timeUtils;
    public final Context context;
    /**
     * One SimpleDateFormat per thread, created lazily in processTeaserDate, because a single
     * SimpleDateFormat must not be shared between threads.
     */
    public final ThreadLocal<SimpleDateFormat> dateFormatCache;
    /**
     * Start of yesterday in the default time zone, fixed at construction, so the Yesterday label
     * refers to the day the builder was created.
     */
    public final long yesterdayStartMillis;

    /**
     * Start of the current day at construction, compared exactly with a teaser's start of day to
     * choose the Today label.
     */
    public final long todayStartMillis;

    public  DateSectionBuilder(UnityStringSource unityStringSource, DiscoTimeUtils timeUtils, Context context) {
        Intrinsics.checkNotNullParameter(unityStringSource, "unityStringSource");
        Intrinsics.checkNotNullParameter(timeUtils, "timeUtils");
        Intrinsics.checkNotNullParameter(context, "context");
        this.stringSource = unityStringSource;
        this.timeUtils = timeUtils;
        this.context = context;
        this.dateFormatCache = new ThreadLocal();
        Date start = startOfDay(new Date());
        this.todayStartMillis = start.getTime();
        Date yesterdayStart = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(yesterdayStart);
        // The field numbers are Calendar.DATE (5), HOUR_OF_DAY (11), MINUTE, SECOND and
        // MILLISECOND, so this steps back one day and clears the time to midnight.
        instance.add( 5, -1);
        instance.set( 11, 0);
        instance.set( 12, 0);
        instance.set( 13, 0);
        instance.set( 14, 0);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        yesterdayStart = time;
        this.yesterdayStartMillis = yesterdayStart.getTime();
    }

    // Inserts the date item before the teaser, preceded by a section header unless one is already there
    public final void insertDateItem(List<DiscoFeedItem> list, UIArticleTeaserModel teaser, DateItem dateCategoryItem, boolean isMoreTitleAvailable) {
        // The teaser must already be in the list; if it is absent, indexOf gives -1 and the add
        // calls below throw IndexOutOfBoundsException.
        int index = list.indexOf(teaser);
        DiscoFeedItem previousItem;
        // At index 0 there is no previous item, so a teaser at the start of the list always gets a
        // section header.
        if (index > 0) {
            index--;
            previousItem = list.get(index);
        } else {
            previousItem = null;
        }
        if (!(previousItem instanceof UISectionItem)) {
            // With isMoreTitleAvailable, the header carries the localized More Articles text;
            // otherwise its title is empty.
            UISectionItem sectionItem = isMoreTitleAvailable
                    ? new UISectionItem(new SectionItem(ContextExtensionsKt.getUnityString(context, "More Articles")), null, true)
                    : new UISectionItem(new SectionItem(""), null, true);
            // indexOf is looked up again after each insert: [A, T] becomes [A, H, T], and the date
            // item then goes to T's new index, giving [A, H, D, T]; after an existing section S,
            // [S, T] becomes [S, D, T].
            list.add(list.indexOf(teaser), sectionItem);
        }
        list.add(list.indexOf(teaser), dateCategoryItem);
    }

    // Adds a date header when the teaser is older than lastDate and returns the day to compare the next teaser with
    public final long processTeaserDate(UIArticleTeaserModel teaser, long lastDate, List<DiscoFeedItem> list, boolean isMoreTitleAvailable) {
        // Advertisements keep their layout; every other teaser becomes a regular cell with no
        // image, focus, article type or comments, and gets a time string from
        // getCategoryDateString.
        boolean advertisement = ArticleTeaserExtensionsKt.isAdvertisment(teaser.getLinkedElement());
        Date date = null;
        if (!advertisement) {
            teaser.setUpdatedAtVisible(false);
            teaser.setCellType("regular");
            teaser.setImageHidden(true);
            teaser.setArticleType(null);
            teaser.setComments(null);
            teaser.setTime((String) timeUtils.getCategoryDateString(null, teaser.getPublished()).getFirst());
            teaser.setFocus(false);
        }
        String published = teaser.getPublished();
        // A teaser with no published value adds no header and leaves lastDate unchanged.
        if (published != null && published.length() != 0) {
            try {
                date = TimeUtils.Format.INSTANCE.parsePubDate(published);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A date that fails to parse is logged and skipped, and lastDate stays as it was.
            if (date == null) {
                return lastDate;
            }
            long time = date.getTime();
            // With lastDate at the start of day D, a teaser at 23:00 on day D-1 adds a header and
            // moves lastDate to the start of D-1, so later teasers from D-1 add none.
            if (time < lastDate) {
                lastDate = startOfDay(date).getTime();
                // Exact equality works because both values come from startOfDay in the same
                // default time zone.
                if (lastDate == this.todayStartMillis) {
                    String today = stringSource.getString("Today");
                    insertDateItem(list, teaser, new DateItem(today), isMoreTitleAvailable);
                } else {
                    SimpleDateFormat format = dateFormatCache.get();
                    if (format == null) {
                        Locale locale;
                        // The locale is French when the currentTarget string equals FrenchTarget
                        // and German otherwise; it is chosen once per thread and kept with the
                        // cached format.
                        if (Intrinsics.areEqual(context.getString(R.string.currentTarget), context.getString(R.string.FrenchTarget))) {
                            locale = Locale.FRENCH;
                        } else {
                            locale = Locale.GERMAN;
                        }
                        format = new SimpleDateFormat("EEEE, dd.MM", locale);
                        dateFormatCache.set(format);
                    }
                    // Formats the teaser's own time, not the day start, as the full weekday name
                    // followed by day and month.
                    String name = format.format(new Date(time));
                    // For yesterday the formatted name is computed first and then replaced.
                    if (lastDate == yesterdayStartMillis) {
                        name = stringSource.getString("Yesterday");
                    }
                    Intrinsics.checkNotNullExpressionValue(name, "name");
                    insertDateItem(list, teaser, new DateItem(name), isMoreTitleAvailable);
                }
            }
        }
        // The caller passes this value back in for the next teaser.
        return lastDate;
    }

    /**
     * Returns midnight of the given day in the default time zone, using a new Calendar, so the
     * date argument is left unchanged.
     */
    public final Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }
}
