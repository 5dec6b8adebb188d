/*
 * Small string helpers: an emptiness check that counts null as empty, a lenient int parse, and
 * string-resource lookup through the application.
 */
package com.hhixtech.lib.utils;

import com.hhixtech.lib.base.BaseApplication;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 0 for null or anything that is not a whole number, e.g. "", "abc", "1.5".
     */
    public static int fromStringToInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            // Surrounding whitespace is allowed, so " 42 " gives 42.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }
}
