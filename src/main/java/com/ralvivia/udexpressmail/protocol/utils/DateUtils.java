/*
 * Converts times between epoch milliseconds, Date, String and a six-byte
 * year-month-day-hour-minute-second array, and maps weekday and month indices to Chinese names.
 * Only getYmdHms uses the instance's formatter. Every other method is static and builds its own
 * SimpleDateFormat.
 */
package com.ralvivia.udexpressmail.protocol.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * This pattern is the fallback for getDateFromString when the pattern is null. It is not
     * final, so changing it changes that default.
     */
    public static String PATTERN_NORMAL = "yyyy-MM-dd HH:mm:ss";

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat ymdHms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The time is read as epoch milliseconds and printed in the default time zone.
     */
    public String getYmdHms(long time) {
        return ymdHms.format(new Date(time));
    }

    /**
     * GMT time 转换成6byte 日期 格式 YYMMDDHHmmss
     */
    public static byte[] timeToByteDate(long time) {
        // Calendar.getInstance uses the default time zone, so the bytes hold local clock fields
        // for that instant.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        return calendarToBytes(cal);
    }

    /**
     * Each field is cast to a byte: 2024-03-05 14:07:09 gives {24, 3, 5, 14, 7, 9}. Years before
     * 2000 give negative values, and years from 2128 wrap, with 2128 becoming -128.
     */
    public static byte[] calendarToBytes(Calendar calendar) {
        byte[] dateByte = new byte[6];
        dateByte[0] = (byte) (calendar.get(Calendar.YEAR) - 2000);
        // Calendar.MONTH counts from 0, so March, which is 2, is stored as 3.
        dateByte[1] = (byte) (calendar.get(Calendar.MONTH) + 1);
        dateByte[2] = (byte) calendar.get(Calendar.DATE);
        dateByte[3] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
        dateByte[4] = (byte) calendar.get(Calendar.MINUTE);
        dateByte[5] = (byte) calendar.get(Calendar.SECOND);
        return dateByte;
    }

    /**
     * A null pattern falls back to PATTERN_NORMAL. When parsing fails, the current time created
     * below is returned rather than null.
     */
    public static Date getDateFromString(String time, String pattern) {
        if (pattern == null) {
            pattern = PATTERN_NORMAL;
        }
        DateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            Logger.e(e);
        }
        return date;
    }


    public static String getStringFromDate(Date date, String pattern) {
        String returnVal = "";
        // The formatter is built outside the try, so an invalid pattern throws out of the method.
        // Only failures in format, such as a null date, yield the empty string.
        DateFormat format = new SimpleDateFormat(pattern);
        try {
            returnVal = format.format(date);
        } catch (Exception e) {

        }
        return returnVal;
    }

    /**
     * long时间转换成日期
     */
    public static String longToDateString(long times, String pattern) {
        // Here the formatter is built inside the try, so a bad pattern also yields the empty
        // string. The Long passed to format is read as epoch milliseconds.
        String returnVal = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            returnVal = dateFormat.format(Long.valueOf(times));
        } catch (Exception e) {

        }
        return returnVal;
    }


    /**
     * 得到星期
     */
    public static String week(int index) {
        // The numbering matches Calendar.DAY_OF_WEEK, in which Sunday is 1 and Saturday is 7.
        // Other values give 未知.
        String week;
        switch (index) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
            default:
                week = "未知";
                break;
        }
        return week;
    }

    /**
     * 得到月
     */
    public static String month(int index) {
        // The index is zero-based like Calendar.MONTH, unlike the month byte from calendarToBytes.
        // Passing that byte's 3, which stands for March, returns 四月.
        String month;
        switch (index) {
            case 0:
                month = "一月";
                break;
            case 1:
                month = "二月";
                break;
            case 2:
                month = "三月";
                break;
            case 3:
                month = "四月";
                break;
            case 4:
                month = "五月";
                break;
            case 5:
                month = "六月";
                break;
            case 6:
                month = "七月";
                break;
            case 7:
                month = "八月";
                break;
            case 8:
                month = "九月";
                break;
            case 9:
                month = "十月";
                break;
            case 10:
                month = "十一月";
                break;
            case 11:
                month = "十二月";
                break;
            default:
                month = "未知";
                break;
        }
        return month;
    }
}
