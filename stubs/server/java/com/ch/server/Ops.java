package com.ch.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Server stand-in: the answers the app's vo/BaseModel parses, and the generic operations on a
 * table that the route files reuse, each a {@link Route}: list, get, add, edit, delete, state,
 * upload. Configure them by chaining (see {@link Op}); see {@link Routes} for examples.
 */
public final class Ops {

    public static final String OK = "101";
    public static final String FAIL = "102";
    /** Parameters that only sign a request; never stored. */
    static final Set<String> SIGNING = new HashSet<>(Arrays.asList("FKEY", "TIMESTAMP"));

    private Ops() {
    }

    /** {"code":"101","msg":"成功","data":data}; data left out when null. */
    public static Map<String, Object> ok(Object data) {
        return ok("data", data);
    }

    /** {"code":"101","msg":"成功", key: value}; the value left out when null. */
    public static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> m = answer(OK, "成功");
        if (value != null) m.put(key, value);
        return m;
    }

    /** {"code":"102","msg":msg}. */
    public static Map<String, Object> fail(String msg) {
        return answer(FAIL, msg);
    }

    public static Map<String, Object> answer(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** Now, as the server writes times: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A copy of a row, for answers (so shaping an answer never changes the store). */
    public static Map<String, Object> copy(Map<String, Object> row) {
        return row == null ? null : new LinkedHashMap<>(row);
    }

    /** Stores one uploaded file; returns the path the app puts after .../images/ to load it. */
    public static String save(Store store, Req.Upload f) {
        String name = f.fileName == null ? "" : f.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot) : ".jpg";
        String path = "upload/images/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + ext;
        store.putFile(path, f.bytes);
        return path;
    }

    /** Rows of the table matching the filters, paged; answers them as a list in "data". */
    public static Op list(String table) {
        return new Op(Kind.LIST, table);
    }

    /** The row whose RID (or {@link Op#key} column) is the request's RID (or key param). */
    public static Op get(String table) {
        return new Op(Kind.GET, table);
    }

    /** Stores the request's parameters (but FKEY/TIMESTAMP) as a new row; answers the row. */
    public static Op add(String table) {
        return new Op(Kind.ADD, table);
    }

    /** Overwrites the keyed row's columns with the request's parameters; answers the row. */
    public static Op edit(String table) {
        return new Op(Kind.EDIT, table);
    }

    /** Removes the keyed row. */
    public static Op delete(String table) {
        return new Op(Kind.DELETE, table);
    }

    /** Sets one column of the keyed row to the request's parameter of that name. */
    public static Op state(String table, String column) {
        Op op = new Op(Kind.STATE, table);
        op.stateColumn = column;
        return op;
    }

    /** Sets one column of the keyed row to a fixed value. */
    public static Op state(String table, String column, Object value) {
        return state(table, column).set(column, value);
    }

    /** Stores the multipart files; answers the stored path in "data" (a list when several). */
    public static Op upload() {
        return new Op(Kind.UPLOAD, null);
    }

    enum Kind { LIST, GET, ADD, EDIT, DELETE, STATE, UPLOAD }

    /** Per-row hook: change the answer's copy of a row (join names, add computed columns...). */
    public interface Each {
        void apply(Map<String, Object> row, Req req, Store store);
    }

    /** One configured operation. Every option returns this, for chaining. */
    public static final class Op implements Route {
        final Kind kind;
        final String table;
        String stateColumn;
        private final List<String[]> where = new ArrayList<>();
        private final List<String[]> like = new ArrayList<>();
        private final Map<String, Object> only = new LinkedHashMap<>();
        private final Map<String, Object> set = new LinkedHashMap<>();
        private final List<String> stamps = new ArrayList<>();
        private final Set<String> skip = new HashSet<>(SIGNING);
        private String keyParam = Store.ID, keyColumn = Store.ID;
        private String pageParam = "PAGE", sizeParam = "NUM";
        private int defaultSize = 10;
        private String sortColumn;
        private boolean desc;
        private String into = "data";
        private String totalField, totalKey;
        private String filesColumn;
        private String okMsg = "成功";
        private String missingMsg = "记录不存在";
        private Each each;
        private Function<Object, Object> shape;

        Op(Kind kind, String table) {
            this.kind = kind;
            this.table = table;
        }

        /** list: rows whose column equals the request's param of the same name (when sent). */
        public Op where(String param) {
            return where(param, param);
        }

        /** list: rows whose column equals the request's param (when sent). */
        public Op where(String param, String column) {
            where.add(new String[]{param, column});
            return this;
        }

        /** list: rows where one of the columns contains the request's param (when sent). */
        public Op like(String param, String... columns) {
            for (String c : columns) like.add(new String[]{param, c});
            return this;
        }

        /** list: only rows whose column is this value, whatever the request. */
        public Op only(String column, Object value) {
            only.put(column, value);
            return this;
        }

        /** Which row get/edit/delete/state work on: the row whose column is the request's param. */
        public Op key(String param, String column) {
            keyParam = param;
            keyColumn = column;
            return this;
        }

        /** key(param, "RID"). */
        public Op key(String param) {
            return key(param, Store.ID);
        }

        /** list paging params (defaults PAGE, 1-based, and NUM, 10 when not sent). */
        public Op page(String pageParam, String sizeParam, int defaultSize) {
            this.pageParam = pageParam;
            this.sizeParam = sizeParam;
            this.defaultSize = defaultSize;
            return this;
        }

        /** list order (default: the table's order, which is insertion order). */
        public Op sort(String column, boolean descending) {
            sortColumn = column;
            desc = descending;
            return this;
        }

        /** add/edit/state: store this value in the column. */
        public Op set(String column, Object value) {
            set.put(column, value);
            return this;
        }

        /** add/edit: store the current time (yyyy-MM-dd HH:mm:ss) in the column. */
        public Op stamp(String column) {
            stamps.add(column);
            return this;
        }

        /** add/edit: don't store these request params. */
        public Op skip(String... params) {
            skip.addAll(Arrays.asList(params));
            return this;
        }

        /** add/edit: store the request's uploaded files, their paths comma-joined into the column. */
        public Op files(String column) {
            filesColumn = column;
            return this;
        }

        /** list: also answer the count of matching rows (before paging) as {field: {key: n}}. */
        public Op total(String field, String key) {
            totalField = field;
            totalKey = key;
            return this;
        }

        /** total("map", "TOTAL"): the shape most list vo classes read. */
        public Op total() {
            return total("map", "TOTAL");
        }

        /** The answer's field holding the result (default "data"). */
        public Op into(String field) {
            into = field;
            return this;
        }

        public Op msg(String success) {
            okMsg = success;
            return this;
        }

        /** Message when get/edit/delete/state find no row (code 102). */
        public Op missing(String msg) {
            missingMsg = msg;
            return this;
        }

        /** Applied to each row copy that goes into the answer. */
        public Op each(Each each) {
            this.each = each;
            return this;
        }

        /** Applied to the result (list, row or path) before it goes into the answer. */
        public Op shape(Function<Object, Object> shape) {
            this.shape = shape;
            return this;
        }

        @Override
        public Object handle(Req req, Store store) {
            synchronized (store) {
                Object result;
                Map<String, Object> answer = Ops.answer(OK, okMsg);
                switch (kind) {
                    case LIST:
                        result = list(req, store, answer);
                        break;
                    case ADD: {
                        Map<String, Object> row = new LinkedHashMap<>();
                        write(row, req, store, null);
                        result = out(store.insert(table, row), req, store);
                        break;
                    }
                    case UPLOAD: {
                        List<String> paths = new ArrayList<>();
                        for (Req.Upload f : req.files) paths.add(save(store, f));
                        if (paths.isEmpty()) return Ops.fail("没有文件");
                        result = paths.size() == 1 ? paths.get(0) : paths;
                        break;
                    }
                    default: {
                        Map<String, Object> row = req.has(keyParam) ? store.find(table, keyColumn, req.p(keyParam)) : null;
                        if (row == null) return Ops.fail(missingMsg);
                        if (kind == Kind.DELETE) {
                            store.remove(table, row);
                            result = null;
                        } else {
                            if (kind == Kind.EDIT) write(row, req, store, null);
                            if (kind == Kind.STATE) write(row, req, store, stateColumn);
                            result = out(row, req, store);
                        }
                    }
                }
                if (shape != null) result = shape.apply(result);
                if (result != null) answer.put(into, result);
                return answer;
            }
        }

        private List<Map<String, Object>> list(Req req, Store store, Map<String, Object> answer) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table(table)) {
                if (matches(row, req)) rows.add(row);
            }
            if (sortColumn != null) {
                Comparator<Map<String, Object>> c = Comparator.comparing(r -> Store.text(r.get(sortColumn)));
                rows.sort(desc ? c.reversed() : c);
            }
            if (totalField != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put(totalKey, rows.size());
                answer.put(totalField, m);
            }
            if (req.has(pageParam)) {
                int size = Math.max(1, req.i(sizeParam, defaultSize));
                int from = Math.max(0, (req.i(pageParam, 1) - 1) * size);
                rows = from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : rows) out.add(out(row, req, store));
            return out;
        }

        private boolean matches(Map<String, Object> row, Req req) {
            for (Map.Entry<String, Object> e : only.entrySet()) {
                if (!Store.same(row.get(e.getKey()), e.getValue())) return false;
            }
            for (String[] w : where) {
                if (req.has(w[0]) && !Store.same(row.get(w[1]), req.p(w[0]))) return false;
            }
            // like: a param with several columns passes when any of them contains it
            Map<String, Boolean> any = new LinkedHashMap<>();
            for (String[] l : like) {
                if (!req.has(l[0])) continue;
                boolean hit = Store.text(row.get(l[1])).contains(req.p(l[0]));
                any.merge(l[0], hit, Boolean::logicalOr);
            }
            return !any.containsValue(false);
        }

        /** Writes the request into the row: all params but the skipped (or only one column). */
        private void write(Map<String, Object> row, Req req, Store store, String onlyColumn) {
            if (onlyColumn != null) {
                row.put(onlyColumn, set.containsKey(onlyColumn) ? set.get(onlyColumn) : req.p(onlyColumn));
                return;
            }
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                if (skip.contains(p.getKey())) continue;
                if (kind == Kind.EDIT && p.getKey().equals(keyParam)) continue;
                row.put(p.getKey(), p.getValue());
            }
            row.putAll(set);
            for (String s : stamps) row.put(s, now());
            if (filesColumn != null && !req.files.isEmpty()) {
                List<String> paths = new ArrayList<>();
                for (Req.Upload f : req.files) paths.add(save(store, f));
                row.put(filesColumn, String.join(",", paths));
            }
        }

        private Map<String, Object> out(Map<String, Object> row, Req req, Store store) {
            Map<String, Object> c = copy(row);
            if (each != null) each.apply(c, req, store);
            return c;
        }
    }
}
