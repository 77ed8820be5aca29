package com.ch.changhai.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Saved values, each group in its own preferences file: the signed-in user's values (saveUser /
 * getStringUser, cleared at logout), app settings (put / get), the draft of a housing-safety record
 * (saveSQLZ / getSQLZ), search histories, and the user-activity upload times.
 */
public class PrefrenceUtils {

    private static final String USER = "user";
    private static final String CONFIG = "config";
    private static final String SQLZ = "sqlz";
    private static final String SEARCH = "search_history";
    private static final String USER_ACTIVE = "user_active";

    private PrefrenceUtils() {
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // ---- the signed-in user's values ----

    public static void saveUser(String key, String value, Context context) {
        prefs(context, USER).edit().putString(key, value).apply();
    }

    /** The user's value saved under key, or "" when none is saved. */
    public static String getStringUser(String key, Context context) {
        return prefs(context, USER).getString(key, "");
    }

    /** The user's value saved under key, or null when none is saved. */
    public static String getStringUser_(String key, Context context) {
        return prefs(context, USER).getString(key, null);
    }

    /** Forgets every value of the signed-in user (logout). */
    public static void clearUser(Context context) {
        prefs(context, USER).edit().clear().apply();
    }

    // ---- app settings ----

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, CONFIG).edit();
        putValue(editor, key, value);
        editor.apply();
    }

    /** The setting saved under key, of the type of defaultValue; defaultValue when none is saved. */
    public static Object get(Context context, String key, Object defaultValue) {
        return getValue(prefs(context, CONFIG), key, defaultValue);
    }

    // ---- draft of a housing-safety (SQLZ) record ----

    public static void saveSQLZ(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, SQLZ).edit();
        putValue(editor, key, value);
        editor.apply();
    }

    public static Object getSQLZ(Context context, String key, Object defaultValue) {
        return getValue(prefs(context, SQLZ), key, defaultValue);
    }

    public static void clearSQLZ(Context context) {
        prefs(context, SQLZ).edit().clear().apply();
    }

    // ---- search histories: one comma-separated string per search screen ----

    public static void saveSearchHistory(String key, String words, Context context) {
        prefs(context, SEARCH).edit().putString(key, words).apply();
    }

    public static String getSearchHistory(String key, Context context) {
        return prefs(context, SEARCH).getString(key, "");
    }

    // ---- user activity: last upload time per module type, and the upload interval ----

    /** Saves each module type's last activity time (milliseconds). */
    public static void putUserActiveData(Context context, Map<String, Object> data) {
        SharedPreferences.Editor editor = prefs(context, USER_ACTIVE).edit();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            putValue(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static void putUserActiveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, USER_ACTIVE).edit();
        putValue(editor, key, value);
        editor.apply();
    }

    public static Object getUserActiveData(Context context, String key, Object defaultValue) {
        return getValue(prefs(context, USER_ACTIVE), key, defaultValue);
    }

    private static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
    }

    private static Object getValue(SharedPreferences sp, String key, Object defaultValue) {
        try {
            if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            }
            Object value = sp.getAll().get(key);
            return value != null ? value : defaultValue;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
