package com.ch.changhai.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Turns the server's JSON answers into the vo/ classes and back, with Gson. An empty answer or one
 * that isn't the expected JSON gives null, so callers test the result for null.
 */
public class DataPaser {

    private static final String TAG = "DataPaser";
    private static final Gson GSON = new Gson();

    private DataPaser() {
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return json2Bean(json, (Type) clazz);
    }

    /** For generic types, e.g. new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType(). */
    public static <T> T json2Bean(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            Log.e(TAG, "cannot parse answer as " + type + ": " + e.getMessage());
            return null;
        }
    }

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }
}
