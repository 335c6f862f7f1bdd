package com.meldanex.jobs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Part of the API server stand-in: the records of one kind, each a map with a numeric "id".
 */
public class Table {

    private final List<Map<String, Object>> mRows = new ArrayList<>();
    private int mNextId = 1;

    /** Stores the record, giving it the next id unless it has one. */
    public synchronized Map<String, Object> insert(Map<String, Object> values) {
        Map<String, Object> row = new LinkedHashMap<>(values);
        Object id = row.get("id");
        if (id instanceof Number) {
            int given = ((Number) id).intValue();
            row.put("id", given);
            mNextId = Math.max(mNextId, given + 1);
        } else {
            row.put("id", mNextId++);
        }
        mRows.add(row);
        return row;
    }

    public synchronized Map<String, Object> get(Object id) {
        String wanted = String.valueOf(id);
        for (Map<String, Object> row : mRows) {
            if (String.valueOf(row.get("id")).equals(wanted)) {
                return row;
            }
        }
        return null;
    }

    /** The first record whose field equals the value (compared as text). */
    public synchronized Map<String, Object> first(String field, Object value) {
        for (Map<String, Object> row : mRows) {
            if (Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<Map<String, Object>> where(Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : mRows) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Every record whose field equals the value (compared as text). */
    public List<Map<String, Object>> where(String field, Object value) {
        String wanted = String.valueOf(value);
        return where(row -> wanted.equals(String.valueOf(row.get(field))));
    }

    public synchronized List<Map<String, Object>> all() {
        return new ArrayList<>(mRows);
    }

    public synchronized boolean remove(Object id) {
        return mRows.remove(get(id));
    }

    public synchronized int size() {
        return mRows.size();
    }

    /** Sorts the rows newest first (by created_time, then id) and returns them. */
    public static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> row) -> text(row.get("created_time")))
                .thenComparing(row -> num(row.get("id"))).reversed());
        return rows;
    }

    /** A stored number (int, double or text) as an int; 0 when there is none. */
    public static int num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A stored value as text: "" for none, whole numbers without a decimal point. */
    public static String text(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }
}
