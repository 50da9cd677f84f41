/*
 * Formats epoch milliseconds as a day string.
 */
package com.zaltevo.supplier.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    /**
     * 毫秒时间戳转"yyyy-MM-dd", 0(未设置)返回""
     */
    public static String formatYMD(long time) {
        if (time == 0) {
            return "";
        }
        // A fresh SimpleDateFormat per call avoids sharing a formatter that is not thread-safe;
        // the default time zone decides which day is shown.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
