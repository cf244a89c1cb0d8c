/*
 * Pins the count and relative-time formats, and the Hindi language check.
 */
package com.cyteto.chinamovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import com.cyteto.chinamovie.utils.CountUtil;
import com.cyteto.chinamovie.utils.LanguageUtils;
import com.cyteto.chinamovie.utils.TimeUtil;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FormattingTest extends AppTest {

    /**
     * The current time is read here and read again inside getSpaceTime, so the hour minus one
     * second case relies on that gap staying under a second.
     */
    private static String ago(long seconds) {
        return TimeUtil.getSpaceTime(System.currentTimeMillis() - seconds * 1000);
    }

    @Test
    public void countsAndTimesFormatAsTheirCommentsSay() {
        // Counts below 1000 print as they are. Thousands get one decimal and a K, truncated rather
        // than rounded, so 1999 gives 1.9K and 999999 gives 999.9K.
        assertEquals("999", CountUtil.getCountString(999));
        assertEquals("1.0K", CountUtil.getCountString(1000));
        assertEquals("1.9K", CountUtil.getCountString(1999));
        assertEquals("999.9K", CountUtil.getCountString(999999));
        // From a million the unit is M, also truncated: 2550000 gives 2.5M.
        assertEquals("1.0M", CountUtil.getCountString(1000000));
        assertEquals("2.5M", CountUtil.getCountString(2550000));

        long minute = 60, hour = 60 * minute, day = 24 * hour;
        // Under 60 s reads as within a minute, 90 s reads as 1 minute, and an hour minus one
        // second still reads as 59 minutes.
        assertEquals("Within a minute", ago(59));
        assertEquals("1 minute ago", ago(90));
        assertEquals("59 minutes ago", ago(hour - 1));
        assertEquals("2 hours ago", ago(2 * hour));
        assertEquals("1 day ago", ago(day));
        // A second short of 7 days is still 6 days. Then 27 days reads as 3 weeks, 30 days as 1
        // month and 360 days as 1 year.
        assertEquals("6 days ago", ago(7 * day - 1));
        assertEquals("3 weeks ago", ago(27 * day));
        assertEquals("1 month ago", ago(30 * day));
        assertEquals("1 year ago", ago(360 * day));
        // A time ten days in the future falls back to the absolute date string.
        long future = System.currentTimeMillis() + 10 * day * 1000;
        assertEquals(TimeUtil.getDateTimeFromMillisecond(future), TimeUtil.getSpaceTime(future));

        Configuration configuration = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        // Changes the locale on the live configuration, so getLanguageType sees Hindi as true and
        // English as false.
        configuration.locale = new Locale("hi");
        assertTrue(LanguageUtils.getLanguageType(RuntimeEnvironment.getApplication()));
        configuration.locale = Locale.ENGLISH;
        assertFalse(LanguageUtils.getLanguageType(RuntimeEnvironment.getApplication()));
    }
}
