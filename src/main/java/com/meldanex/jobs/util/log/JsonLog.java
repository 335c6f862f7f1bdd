/*
 * Pretty-prints a JSON object or array with four-space indentation. It logs the result at debug
 * level under a title line, one line per entry, between two border lines drawn by Util.printLine.
 */
package com.meldanex.jobs.util.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：JSON
 */
public class JsonLog {
    /**
     * 打印方法
     * @param jsonFormat 打印内容
     * @param headString 标题
     */
    public static void printJson(String tag, String jsonFormat, String headString) {
        String message;
        // Text that starts with neither bracket, or that fails to parse, is logged unchanged.
        try {
            if (jsonFormat.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonFormat);
                message = jsonObject.toString(4);
            } else if (jsonFormat.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonFormat);
                message = jsonArray.toString(4);
            } else {
                message = jsonFormat;
            }
        } catch (JSONException e) {
            message = jsonFormat;
        }

        Util.printLine(tag, true);
        /* 添加标题 */
        message = headString + LogUtil.LINE_SEPARATOR + message;
        // Splitting makes each line its own log entry, so long pretty-printed JSON stays readable,
        // and each entry gets a leading space.
        String[] lines = message.split(LogUtil.LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, " " + line);
        }
        Util.printLine(tag, false);
    }
}
