package com.meldanex.jobs.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the API server stand-in: its whole state, in memory. Records are maps of the JSON
 * fields the app reads, kept in named tables; seed.json gives the data the app cannot create
 * itself (cities, industries, categories, goods, services, ...), one file an area in seed/. Files are kept by name.
 */
public class Store {

    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The verification code last sent to each phone number or e-mail address. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Table> mTables = new ConcurrentHashMap<>();
    /** The seed files, one an area, in seed/. */
    private static final String[] SEEDS = {"common", "start", "account", "work", "service_local", "mall",
            "profile", "records", "company_work", "company_account", "message"};

    public Store() {
        reset();
    }

    /** Forgets everything and loads the seed data again. */
    public synchronized void reset() {
        files.clear();
        codes.clear();
        mTables.clear();
        for (String name : SEEDS) {
            InputStream in = Store.class.getResourceAsStream("seed/" + name + ".json");
            if (in != null) {
                load(name, in);
            }
        }
        Images.seed(this);
    }

    private void load(String name, InputStream in) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = new Gson().fromJson(reader,
                    new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {
                    }.getType());
            for (Map.Entry<String, List<Map<String, Object>>> entry : seed.entrySet()) {
                Table table = table(entry.getKey());
                for (Map<String, Object> row : entry.getValue()) {
                    table.insert(wholeNumbers(row));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed/" + name + ".json", e);
        }
    }

    /** JSON numbers arrive as doubles: whole ones become ints, as the records the API makes hold. */
    @SuppressWarnings("unchecked")
    private static <T> T wholeNumbers(T value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return (T) Integer.valueOf(((Double) value).intValue());
        }
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            map.replaceAll((key, item) -> wholeNumbers(item));
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            list.replaceAll(Store::wholeNumbers);
        }
        return value;
    }

    public synchronized Table table(String name) {
        Table table = mTables.get(name);
        if (table == null) {
            table = new Table();
            mTables.put(name, table);
        }
        return table;
    }
}
