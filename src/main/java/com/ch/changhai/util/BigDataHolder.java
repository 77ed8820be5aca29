package com.ch.changhai.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects too big for an Intent from one screen to the next: the first screen sets the
 * object under a key, the next one gets it and clears the key.
 */
public class BigDataHolder {

    private static final BigDataHolder INSTANCE = new BigDataHolder();
    private final Map<String, Object> data = new HashMap<>();

    private BigDataHolder() {
    }

    public static BigDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void setData(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object getData(String key) {
        return data.get(key);
    }

    public synchronized void clear(String key) {
        data.remove(key);
    }
}
