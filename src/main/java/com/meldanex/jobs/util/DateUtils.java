package com.meldanex.jobs.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing with the app's patterns.
 */
public class DateUtils {

    public static final String DATE_TO_STRING_SHORT_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DATE_TO_STRING_DETAIAL_PATTERN_SS = "yyyy-MM-dd HH:mm:ss";

    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Now, in the given pattern.
     */
    public static String currentFormatDate(String pattern) {
        return DateToString(new Date(), pattern);
    }

    public static String currentFormatDate(Date date, String pattern) {
        return DateToString(date, pattern);
    }

    /**
     * Epoch seconds of a "yyyy-MM-dd HH:mm:ss" time (0 when it does not parse), small enough that
     * the difference of two stays within an int.
     */
    public static long formatDate(String time) {
        return formatDateSecond(time) / 1000;
    }

    /**
     * Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" time, 0 when it does not parse.
     */
    public static long formatDateSecond(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN_SS, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The time the given number of days from now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, distanceDay);
        return DateToString(calendar.getTime(), DATE_TO_STRING_DETAIAL_PATTERN_SS);
    }
}
