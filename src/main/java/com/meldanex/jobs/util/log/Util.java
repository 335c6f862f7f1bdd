/*
 * Writes the top or bottom border line of a boxed log entry at debug level, under the given tag.
 */
package com.meldanex.jobs.util.log;

import android.util.Log;

/**
 * Border lines around a multi-line log entry.
 */
public class Util {

    public static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════");
        } else {
            Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════");
        }
    }
}
