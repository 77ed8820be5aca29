package com.ch.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in: one request as the stand-in sees it: host, path, and the parameters from the
 * query string and the form or multipart body (the first value of a name wins), files from a
 * multipart body.
 */
public final class Req {

    /** One file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    /** The raw body when it was neither a form nor multipart (e.g. JSON), else "". */
    public String body = "";

    Req(String method, String host, String path) {
        this.method = method;
        this.host = host;
        this.path = path;
    }

    void param(String name, String value) {
        if (!params.containsKey(name)) params.put(name, value);
    }

    /** The parameter, or null when absent. */
    public String p(String name) {
        return params.get(name);
    }

    public String p(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }
}
