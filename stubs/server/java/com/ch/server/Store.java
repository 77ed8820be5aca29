package com.ch.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in: the in-memory store. Tables of rows (column name to value), seeded from one
 * plain JSON file, stubs/server/seed.json: an object with one array of row objects per table.
 * Each row has a numeric id column "RID"; an insert without one gets the next free number.
 * Uploaded files are kept here too, by the path under which /images/ serves them.
 */
public final class Store {

    public static final String ID = "RID";

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** A store seeded from the seed file (see {@link #seedFile()}). */
    public static Store seeded() {
        Store s = new Store();
        s.reset();
        return s;
    }

    /** The seed file: system property stub.seed, else stubs/server/seed.json here or above. */
    public static File seedFile() {
        String p = System.getProperty("stub.seed");
        if (p != null) return new File(p);
        File dir = new File("").getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/server/seed.json");
            if (f.isFile()) return f;
            dir = dir.getParentFile();
        }
        return new File("stubs/server/seed.json");
    }

    /** Empties the store and loads the seed file again. */
    public synchronized void reset() {
        tables.clear();
        files.clear();
        try (Reader r = new InputStreamReader(Files.newInputStream(seedFile().toPath()), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : root.entrySet()) {
                List<Map<String, Object>> rows = table(t.getKey());
                for (JsonElement e : t.getValue().getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> row = (Map<String, Object>) plain(e);
                    rows.add(row);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + seedFile(), e);
        }
    }

    /** The rows of a table (made empty when the seed has none); callers synchronize on the store. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows whose column equals the value (compared as text, 3 equals "3"). */
    public synchronized List<Map<String, Object>> where(String table, String column, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(column), value)) out.add(row);
        }
        return out;
    }

    /** The first row whose column equals the value, or null. */
    public synchronized Map<String, Object> find(String table, String column, Object value) {
        List<Map<String, Object>> rows = where(table, column, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized Map<String, Object> byId(String table, Object id) {
        return find(table, ID, id);
    }

    /** Adds the row, giving it the next RID when it has none; returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get(ID) == null || "".equals(row.get(ID))) row.put(ID, nextId(table));
        table(table).add(row);
        return row;
    }

    public synchronized long nextId(String table) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, new BigDecimal(String.valueOf(row.get(ID))).longValue());
            } catch (NumberFormatException e) {
                // a non-numeric id takes no part in numbering
            }
        }
        return max + 1;
    }

    public synchronized boolean remove(String table, Map<String, Object> row) {
        return table(table).remove(row);
    }

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** Equal as text; numbers compare by value (3, 3.0 and "3" are the same). */
    public static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        String x = text(a), y = text(b);
        if (x.equals(y)) return true;
        try {
            return new BigDecimal(x.trim()).compareTo(new BigDecimal(y.trim())) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A value as the app would see it in text: whole numbers without ".0". */
    public static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        }
        return String.valueOf(v);
    }

    /** JSON to plain Java: objects to LinkedHashMap, arrays to ArrayList, whole numbers to Long. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            try {
                return d.longValueExact();
            } catch (ArithmeticException ex) {
                return d.doubleValue();
            }
        }
        return p.getAsString();
    }
}
