package com.hhixtech.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * A duration as mm:ss, or HH:mm:ss when it has hours: 65000 -> "01:05", 3725000 -> "01:02:05".
     */
    public static String getTimeByMilliseconds(long milliseconds) {
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }

    /**
     * A Unix time in seconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String getExactlyTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static long getCurrentTimeInSecond() {
        return System.currentTimeMillis() / 1000;
    }
}
