/*
 * Formats byte counts for display in binary units of 1024.
 */
package com.hhixtech.lib.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileUtils {
    private static final long KB = 1024;
    private static final long MB = 1024 * KB;
    private static final long GB = 1024 * MB;

    /**
     * Bytes in the largest fitting unit with at most two decimals and no trailing zeros:
     * 512 -> "512B", 1024 -> "1KB", 1536 -> "1.5KB", 5347737 -> "5.1MB".
     */
    public static String byte2FitMemorySizeByAutoDecimal(long byteNum) {
        // Negative counts also end here, e.g. -5 gives "-5B".
        if (byteNum < KB) {
            return byteNum + "B";
        }
        // US symbols keep the decimal point a dot in every locale, and HALF_UP rounds the dropped
        // digits: 1075 bytes is 1.0498 KB and shows as "1.05KB".
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        if (byteNum < MB) {
            return format.format((double) byteNum / KB) + "KB";
        } else if (byteNum < GB) {
            return format.format((double) byteNum / MB) + "MB";
        }
        return format.format((double) byteNum / GB) + "GB";
    }
}
