package com.meldanex.jobs.util.log;

import android.util.Log;

/**
 * The app's logger: prints only when enabled by init, long messages in chunks through BaseLog.
 */
public class LogUtil {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static boolean sDebug = true;
    private static String sTag = "LogUtil";

    public static void init(boolean debug, String tag) {
        sDebug = debug;
        sTag = tag;
    }

    public static void d(String msg) {
        d(sTag, msg);
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            BaseLog.printDefault(2, tag, String.valueOf(msg));
        }
    }

    /**
     * Prints a JSON text pretty, under the given title.
     */
    public static void d(String tag, String json, String headString) {
        if (sDebug) {
            JsonLog.printJson(tag, String.valueOf(json), headString);
        }
    }

    public static void e(String tag, String msg) {
        if (sDebug) {
            BaseLog.printDefault(5, tag, String.valueOf(msg));
        }
    }
}
