/*
 * Formats timestamps for display, using a new SimpleDateFormat per call with the device's default
 * time zone. Inputs given in seconds since the epoch are multiplied by 1000 to get milliseconds.
 */
package com.valmevex.diamond.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through
     * Saturday as 7.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    //unix 秒 → yyyy-MM-dd HH:mm
    public static String longToDate(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time) * 1000));
    }

    //unix 秒 → yyyy-MM-dd
    public static String longToShortDate(String time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time) * 1000));
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    //yyyy-MM-dd HH:mm → "今天,20:06" / "昨天,20:06" / "周四,03-17"
    public static String getCombinationTime(String date) throws ParseException {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date);
        String day = dayFormat.format(d);
        Calendar calendar = Calendar.getInstance();
        if (day.equals(dayFormat.format(calendar.getTime()))) {
            return "今天," + new SimpleDateFormat("HH:mm").format(d);
        }
        // Going back a day through Calendar crosses month and year edges, so on March 1
        // "yesterday" is the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        if (day.equals(dayFormat.format(calendar.getTime()))) {
            return "昨天," + new SimpleDateFormat("HH:mm").format(d);
        }
        calendar.setTime(d);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1] + "," + new SimpleDateFormat("MM-dd").format(d);
    }
}
