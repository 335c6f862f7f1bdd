/*
 * Writes a message to the Android log in pieces of at most 4000 characters, each piece at the
 * priority chosen by a numeric type.
 */
package com.meldanex.jobs.util.log;

import android.util.Log;

/**
 * 描述：LOG
 */
public class BaseLog {
    /**
     * 打印方法
     * @param msg 打印内容
     */
    public static void printDefault(int type, String tag, String msg) {
        int index = 0;
        //单条日志最大长度
        int maxLength = 4000;
        // Example: 9000 characters give countOfSub 2, so characters 0–3999 and 4000–7999 are
        // printed first, then 8000–8999 below. For an exact multiple such as 8000, the final
        // substring is empty and an empty entry is still logged.
        int countOfSub = msg.length() / maxLength;
        if (countOfSub > 0) {
            for (int i = 0; i < countOfSub; i++) {
                String sub = msg.substring(index, index + maxLength);
                printSub(type, tag, sub);
                index += maxLength;
            }
            printSub(type, tag, msg.substring(index, msg.length()));
        } else {
            printSub(type, tag, msg);
        }
    }

    /**
     * 打印日志
     * @param type ： 1 = Log.v；2 = Log.d；3 = Log.i；4 = Log.w；5 = Log.e；6 = Log.wtf；
     * @param tag ： 日志标签
     * @param sub ： 打印内容
     */
    private static void printSub(int type, String tag, String sub) {
        // Any type outside 1 to 6 matches no case, so nothing is logged.
        switch (type) {
            case 1:
                Log.v(tag, sub);
                break;
            case 2:
                Log.d(tag, sub);
                break;
            case 3:
                Log.i(tag, sub);
                break;
            case 4:
                Log.w(tag, sub);
                break;
            case 5:
                Log.e(tag, sub);
                break;
            case 6:
                Log.wtf(tag, sub);
                break;
        }
    }
}
