/*
 * Converts epoch-millisecond timestamps into display strings in the default time zone. One method
 * gives a day label, one of "今天" or "昨天" or a date, others give fixed date-time patterns, and
 * getSpaceTime gives an English relative age such as "3 hours ago". timeStrToSecond parses the
 * full date-time pattern back to milliseconds. Each call builds its own SimpleDateFormat and
 * Calendar objects, so no state is shared between calls.
 */
package com.cyteto.chinamovie.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    public static String getDateFromMillisecond(Long millisecond) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = null;
        String dateStr = null;
        try {
            date = new Date(millisecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The three calendars below read today's fields before today is overwritten with the input
        // time by setTime, so that call must stay after them.
        Calendar today = Calendar.getInstance();
        Calendar newsCal = Calendar.getInstance();
        newsCal.set(Calendar.YEAR, today.get(Calendar.YEAR));
        newsCal.set(Calendar.MONTH, today.get(Calendar.MONTH));
        newsCal.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        newsCal.set(Calendar.HOUR_OF_DAY, 0);
        newsCal.set(Calendar.MINUTE, 0);
        newsCal.set(Calendar.SECOND, 0);

        // Midnight at the start of yesterday; on the first of a month the lenient Calendar turns
        // day 0 into the last day of the previous month.
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.set(Calendar.YEAR, today.get(Calendar.YEAR));
        yesterdayCal.set(Calendar.MONTH, today.get(Calendar.MONTH));
        yesterdayCal.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) - 1);
        yesterdayCal.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayCal.set(Calendar.MINUTE, 0);
        yesterdayCal.set(Calendar.SECOND, 0);

        // Month 0 with day 0 rolls back to 31 December of the previous year at midnight, the
        // cutoff before which the year is shown.
        Calendar yesterCal = Calendar.getInstance();
        yesterCal.set(Calendar.YEAR, today.get(Calendar.YEAR));
        yesterCal.set(Calendar.MONTH, 0);
        yesterCal.set(Calendar.DAY_OF_MONTH, 0);
        yesterCal.set(Calendar.HOUR_OF_DAY, 0);
        yesterCal.set(Calendar.MINUTE, 0);
        yesterCal.set(Calendar.SECOND, 0);

        today.setTime(date);
        // Checked in order: before that cutoff gives yyyy-MM-dd, after today's midnight gives 今天,
        // between yesterday's and today's midnight gives 昨天, and anything else gives MM-dd.
        if (today.before(yesterCal)) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateStr = simpleDateFormat.format(date);
        } else if (today.after(newsCal)) {
            dateStr = "今天";
        } else if (today.before(newsCal) && today.after(yesterdayCal)) {
            dateStr = "昨天";
        } else {
            simpleDateFormat = new SimpleDateFormat("MM-dd");
            dateStr = simpleDateFormat.format(date);
        }
        return dateStr;
    }

    /**
     * Uses the 24-hour clock, so 2:05 in the afternoon gives 14:05.
     */
    public static String getTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(millisecond);
        String timeStr = simpleDateFormat.format(date);
        return timeStr;
    }

    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    public static String getDateTimeFromMillisecond1(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    /**
     * Parses in the default time zone and returns epoch milliseconds, not seconds; gives -1 if
     * parsing throws, for example on text that does not match the pattern.
     */
    public static Long timeStrToSecond(String time) {
        long s = -1L;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            s = sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String getSpaceTime(Long millisecond) {
        Calendar calendar = Calendar.getInstance();
        Long currentMillisecond = calendar.getTimeInMillis();
        // Whole seconds elapsed, truncated toward zero, so a timestamp less than a second ahead
        // still gives 0; larger future gaps are negative.
        Long spaceSecond = (currentMillisecond - millisecond) / 1000;
        // Each later branch only sees ages beyond the earlier bands: 90 seconds gives 90 / 60 = 1,
        // "1 minute ago".
        if (spaceSecond >= 0 && spaceSecond < 60) {
            return "Within a minute";
        } else if (spaceSecond / 60 > 0 && spaceSecond / 60 < 60) {
            if (spaceSecond / 60 == 1) {
                return "1 minute ago";
            } else {
                return spaceSecond / 60 + " minutes ago";
            }
        } else if (spaceSecond / (60 * 60) > 0 && spaceSecond / (60 * 60) < 24) {
            if (spaceSecond / (60 * 60) == 1) {
                return "1 hour ago";
            } else {
                return spaceSecond / (60 * 60) + " hours ago";
            }
        } else if (spaceSecond / (60 * 60 * 24) > 0 && spaceSecond / (60 * 60 * 24) < 7) {
            if (spaceSecond / (60 * 60 * 24) == 1) {
                return "1 day ago";
            } else {
                return spaceSecond / (60 * 60 * 24) + " days ago";
            }
        } else if (spaceSecond / (60 * 60 * 24 * 7) > 0 && spaceSecond / (60 * 60 * 24) < 30) {
            if (spaceSecond / (60 * 60 * 24 * 7) == 1) {
                return "1 week ago";
            } else {
                return spaceSecond / (60 * 60 * 24 * 7) + " weeks ago";
            }
        } else if (spaceSecond / (60 * 60 * 24 * 30) > 0 && spaceSecond / (60 * 60 * 24 * 30) < 12) {
            if (spaceSecond / (60 * 60 * 24 * 30) == 1) {
                return "1 month ago";
            } else {
                return spaceSecond / (60 * 60 * 24 * 30) + " months ago";
            }
        } else if (spaceSecond / (60 * 60 * 24 * 30 * 12) > 0) {
            if (spaceSecond / (60 * 60 * 24 * 30 * 12) == 1) {
                return "1 year ago";
            } else {
                return spaceSecond / (60 * 60 * 24 * 30 * 12) + " years ago";
            }
        } else {
            // Reached for future timestamps, where spaceSecond is negative.
            return getDateTimeFromMillisecond(millisecond);
        }

    }
}
