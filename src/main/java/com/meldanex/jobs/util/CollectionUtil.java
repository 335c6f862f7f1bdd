package com.meldanex.jobs.util;

import java.util.List;

/**
 * List and array helpers.
 */
public class CollectionUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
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
