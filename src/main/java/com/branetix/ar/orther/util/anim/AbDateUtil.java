/*
 * A fresh SimpleDateFormat is made per call, since one instance must not be shared across threads;
 * the pattern comes from the caller.
 */
package com.branetix.ar.orther.util.anim;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class AbDateUtil {

    /**
     * 当前时间按给定格式输出，例如 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }
}
