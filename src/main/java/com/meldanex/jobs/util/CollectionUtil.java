package com.meldanex.jobs.util;

import java.util.List;
import java.util.Map;

/**
 * List, map and array helpers.
 */
public class CollectionUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * The position of value in array as a string ("0" for the first), or "" when it is not there.
     */
    public static String isContainsIndex(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return String.valueOf(i);
            }
        }
        return "";
    }
}
