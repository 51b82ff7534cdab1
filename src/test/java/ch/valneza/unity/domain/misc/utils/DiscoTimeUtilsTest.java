/*
 * Checks how DiscoTimeUtils turns an ISO-8601 publication time, and optionally an update time
 * given as the first argument, into a teaser label plus a flag that says whether the update time
 * was used. Recent times must read as minute or hour phrases from the app's string resources. Each
 * of those inputs is built back from the current instant, so the expected phrases do not depend on
 * when the test runs. A fixed old date must come out in the TeaserDateFormat pattern, and
 * unparsable text must give no label.
 */
package ch.valneza.unity.domain.misc.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import ch.valneza.unity.domain.R;
import ch.valneza.unity.domain.config.TTSConfig;
import ch.valneza.unity.domain.config.TTSHeaderReadOrder;
import ch.valneza.unity.domain.config.UnityApgGeoConfig;
import ch.valneza.unity.domain.config.UnityDomainConfig;
import ch.valneza.unity.domain.config.UnityTdaConfig;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoTimeUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Both locales in the config are German, which matches the Locale.GERMAN used below to format
     * the expected teaser date.
     */
    private final DiscoTimeUtils timeUtils = new DiscoTimeUtils(new UnityDomainConfig("Disco", "1.0", "1", false, "disco",
            Locale.GERMAN, Locale.GERMAN, new UnityTdaConfig("app", "disco", ""), new UnityApgGeoConfig("", ""), "",
            new TTSConfig(TTSHeaderReadOrder.ELEMENTS_DEFAULT), false, null), context);

    /**
     * Truncating to whole seconds drops the fractional part, so toString yields a plain
     * seconds-precision ISO-8601 instant ending in Z.
     */
    private static String ago(Duration duration) {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).minus(duration).toString();
    }

    /**
     * Passing null as the update time leaves the publication time alone to pick the label, and
     * getFirst keeps the text while dropping the flag.
     */
    private String published(Duration ago) {
        return timeUtils.getCategoryDateString(null, ago(ago)).getFirst();
    }

    @Test
    public void publicationTimesReadAsMinutesHoursThenTheDate() {
        // Thirty seconds must read as one minute rather than a count of seconds, and 70 minutes
        // must still count as one hour, not two.
        assertEquals(context.getString(R.string.OneMinute), published(Duration.ofSeconds(30)));
        assertEquals(String.format(context.getString(R.string.SomeMinutes), 5), published(Duration.ofMinutes(5)));
        assertEquals(context.getString(R.string.BeforeOneHour), published(Duration.ofMinutes(70)));
        assertEquals(String.format(context.getString(R.string.BeforeSomeHours), 3), published(Duration.ofHours(3)));
        // A date years in the past falls outside the relative phrases and is expected to be shown
        // with the TeaserDateFormat pattern in German.
        Date longAgo = Date.from(Instant.parse("2020-03-14T09:30:00Z"));
        assertEquals(new SimpleDateFormat(context.getString(R.string.TeaserDateFormat), Locale.GERMAN).format(longAgo),
                timeUtils.getCategoryDateString(null, "2020-03-14T09:30:00Z").getFirst());

        // A later update is shown and marked as such.
        Pair<String, Boolean> updated = timeUtils.getCategoryDateString(ago(Duration.ofMinutes(5)), ago(Duration.ofHours(3)));
        // The expected label follows the five-minute update rather than the three-hour
        // publication, and here it is a literal German text instead of a resource lookup.
        assertEquals(new Pair<>("vor 5 Minuten", true), updated);
        // Input that does not parse yields a null label and a false flag instead of an exception.
        assertEquals(new Pair<>(null, false), timeUtils.getCategoryDateString(null, "not a date"));
    }
}
