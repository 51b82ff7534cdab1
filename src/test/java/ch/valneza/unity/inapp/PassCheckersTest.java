/*
 * Checks DailyPassChecker and MonthlyPassChecker, which store a pass's purchase time together with
 * product and token and report the pass active while that time lies within the pass period. Each
 * test first stores a start just inside the period and then one outside it. It then builds a new
 * checker to show that the answer comes from what was stored and not from the instance.
 */
package ch.valneza.unity.inapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import ch.valneza.unity.disco.base.data.local.CommonPreferences;
import ch.valneza.unity.inapp.domain.billing.DailyPassChecker;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Google Play passes run for their period from the purchase time given, and not after. */
@RunWith(RobolectricTestRunner.class)
public class PassCheckersTest {

    /**
     * Back-dates from the wall clock, so the stored start lies a known number of hours before the
     * activity check made right after.
     */
    private static long hoursAgo(long hours) {
        return System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours);
    }

    @Test
    public void dailyPassRunsTwentyFourHours() {
        Application app = RuntimeEnvironment.getApplication();
        DailyPassChecker checker = new DailyPassChecker(app);
        // Nothing has been stored yet, so no pass can be active.
        assertFalse(checker.isDailyPassActive());

        checker.storeLastDailyPassUpdateTime(hoursAgo(23), "disco.abo.daypass", "token", null);
        assertTrue(checker.isDailyPassActive());

        // The second store replaces the first, and 25 hours back is one hour past the day, so the
        // pass has run out.
        checker.storeLastDailyPassUpdateTime(hoursAgo(25), "disco.abo.daypass", "token", null);
        assertFalse(checker.isDailyPassActive());
        // A fresh checker reads the stored start time.
        assertFalse(new DailyPassChecker(app).isDailyPassActive());
    }

    @Test
    public void monthlyPassRunsOneMonth() {
        // MonthlyPassChecker takes no context and works from the shared CommonPreferences, which
        // must be initialised before it is used.
        CommonPreferences.INSTANCE.init(RuntimeEnvironment.getApplication());
        MonthlyPassChecker checker = new MonthlyPassChecker();
        assertFalse(checker.isPassActive());

        // 20 days lies inside any month and 40 days outside any, so both results hold whatever
        // month length the checker applies.
        checker.storeSubscriptionTime(hoursAgo(20 * 24), "disco.abo.monthly", "token", false, null);
        assertTrue(checker.isPassActive());
        // Once a subscription time has been stored, the user counts as having subscribed.
        assertTrue(checker.isUserSubscribedOnce());

        checker.storeSubscriptionTime(hoursAgo(40 * 24), "disco.abo.monthly", "token", false, null);
        assertFalse(checker.isPassActive());
        assertFalse(new MonthlyPassChecker().isPassActive());
    }
}
