package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Routes;
import com.ch.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in: the routes of the "manage" part (see Routes for how to add one): hidden-danger
 * reports ("golden ideas") with their review, dispatch and handling, the staff's household records
 * (duties and their residents) with the house tree they pick from, and pipeline services.
 *
 * Tables (seed.json): hiddendangers (USERID, NAME, MOBILE, TITLE, CONTENT, PATH = the reporter's
 * photos, STREETID 1..3, TYPE, EXAM W to review / Y passed / N refused, STATE W new / Y dispatched
 * / P in hand / F ended / D deleted, RNAME + RMOBILE = the handler, RTIME, RESULT, IMAGES = the
 * handler's photos, FTIME, CREATEDATE), hd_types (TYPENAME), hd_handlers (REALNAME, MOBILE,
 * JDZDEPTNAME: who may be dispatched to; their users see the work orders), hd_helps (HID, RNAME,
 * RMOBILE, SUGGESTION: the co-handlers of a report), hd_likes (HID, USERID), duties (USERID,
 * COMPANYID, UNITID, TYPE, ETYPE, ECOMPANY, DETAIL, IMAGES, FINISHFLAG 1 done / 2 not, CREATETIME),
 * duty_users (UNITID, REALNAME, CARDTYPE, IDCARD, SEX, MOBILE, USERTYPE O/F/R, ADDRESS_FLAG,
 * ADDRESS); communities, blocks, cells, units (shared); housekeeping TYPE 04 = pipeline services.
 */
public final class ManageRoutes {

    private static final String[] STATE_NAMES = {"W", "待处理", "Y", "已指派", "P", "处理中", "F", "已办结"};
    private static final String[] EXAM_NAMES = {"W", "待审核", "Y", "已采纳", "N", "未采纳"};

    private ManageRoutes() {
    }

    public static void add(Routes r) {
        String hd = "/chcloud/appCommInformation/";
        r.on(hd + "hiddendangerList", ManageRoutes::dangers);
        r.on(hd + "hiddendangerTypeList", Ops.list("hd_types"));
        r.on(hd + "addHiddendanger", ManageRoutes::addDanger);
        r.on(hd + "editHiddendanger", ManageRoutes::editDanger);
        r.on(hd + "hiddendangerLike", ManageRoutes::like);
        r.on(hd + "updateShenhe", ManageRoutes::exam);
        r.on(hd + "zhubanlist", ManageRoutes::handlers);
        r.on(hd + "paipaipai", ManageRoutes::dispatch);
        r.on(hd + "editHiddendangerState", ManageRoutes::handle);
        r.on(hd + "editHelp.do", ManageRoutes::help);
        // household records
        String duty = "/chcloud/appPerformDuty/";
        r.on(duty + "datalistAll.do", Ops.list("duties").where("COMPANYID").sort("CREATETIME", true).each(ManageRoutes::dutyNames));
        r.on(duty + "addDuty.do", ManageRoutes::addDuty);
        r.on(duty + "delDuty.do", Ops.delete("duties"));
        r.on(duty + "getUserlistByUnit.do", Ops.list("duty_users").where("UNITID").each(ManageRoutes::residentNames));
        Ops.Op addResident = Ops.add("duty_users").skip("USERID").each(ManageRoutes::residentNames);
        r.on(duty + "addDutyUser.do", (req, s) -> req.has("UNITID") && req.has("REALNAME") ? addResident.handle(req, s) : Ops.fail("请填写住户姓名"));
        r.on(duty + "editDutyUser.do", Ops.edit("duty_users").skip("USERID").each(ManageRoutes::residentNames));
        r.on(duty + "delDutyUser.do", Ops.delete("duty_users"));
        // the house tree the records pick from
        r.on("/chcloud/appcity/getCommunity.do", Ops.list("communities").where("COMPANYID"));
        r.on("/chcloud/appcity/getBlock.do", Ops.list("blocks").where("COMMUNITYID"));
        r.on("/chcloud/appcity/getCell.do", Ops.list("cells").where("BLOCKID"));
        r.on("/chcloud/appcity/getUnit.do", Ops.list("units").where("BLOCKID").where("CELLID")
                .each((row, req, s) -> row.put("CELLNAME", column(s, "cells", row.get("CELLID"), "CELLNAME"))));
        r.on("/chcloud/appcity/addBlock.do", (req, s) -> addPlace(req, s, "blocks", "BLOCKNAME", "COMMUNITYID"));
        r.on("/chcloud/appcity/addCell.do", (req, s) -> addPlace(req, s, "cells", "CELLNAME", "BLOCKID"));
        r.on("/chcloud/appcity/addUnit.do", (req, s) -> addPlace(req, s, "units", "UNITNO", "COMMUNITYID", "BLOCKID", "CELLID"));
    }

    // ---- hidden dangers ----

    /**
     * The lists: SCOPE=O the user's own reports; STATE=YP the work orders of a handler (by MOBILE,
     * as handler or co-handler); EXAMFLAG/STATEFLAG/STREETID the manager's; else all reports.
     * Deleted ones never. map.STATE "S" tells that the user is a handler, else "H".
     */
    private static Object dangers(Req req, Store s) {
        String mobile = req.p("MOBILE", Store.text(column(s, "users", req.p("USERID"), "MOBILE")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.table("hiddendangers")) {
            String state = Store.text(row.get("STATE"));
            if ("D".equals(state)) continue;
            if ("O".equals(req.p("SCOPE")) && !Store.same(row.get("USERID"), req.p("USERID"))) continue;
            if (req.has("STATE") && (!req.p("STATE").contains(state) || !handles(s, row, mobile))) continue;
            if (req.has("EXAMFLAG") && !Store.same(row.get("EXAM"), req.p("EXAMFLAG"))) continue;
            if (req.has("STATEFLAG") && !Store.same(row.get("STATE"), req.p("STATEFLAG"))) continue;
            if (req.has("STREETID") && !Store.same(row.get("STREETID"), req.p("STREETID"))) continue;
            rows.add(row);
        }
        Collections.reverse(rows);
        int size = Math.max(1, req.i("NUM", 15));
        int from = Math.max(0, (req.i("PAGE", 1) - 1) * size);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) out.add(danger(rows.get(i), req, s));
        Map<String, Object> map = new LinkedHashMap<>(req.params());
        map.remove("FKEY");
        map.put("STATE", s.find("hd_handlers", "MOBILE", mobile) != null ? "S" : "H");
        Map<String, Object> answer = Ops.ok(out);
        answer.put("map", map);
        return answer;
    }

    /** Whether the mobile is the report's handler or one of its co-handlers. */
    private static boolean handles(Store s, Map<String, Object> row, String mobile) {
        if (mobile == null || mobile.isEmpty()) return false;
        if (Store.same(row.get("RMOBILE"), mobile)) return true;
        for (Map<String, Object> h : s.where("hd_helps", "HID", row.get(Store.ID))) {
            if (Store.same(h.get("RMOBILE"), mobile)) return true;
        }
        return false;
    }

    /** A report as the lists answer it: type name, state text, likes and co-handlers joined. */
    private static Map<String, Object> danger(Map<String, Object> stored, Req req, Store s) {
        Map<String, Object> row = Ops.copy(stored);
        row.put("TYPENAME", column(s, "hd_types", row.get("TYPE"), "TYPENAME"));
        String state = Store.text(row.get("STATE"));
        row.put("CODE_VALUE", "W".equals(state) ? name(EXAM_NAMES, Store.text(row.get("EXAM"))) : name(STATE_NAMES, state));
        List<Map<String, Object>> likes = s.where("hd_likes", "HID", row.get(Store.ID));
        row.put("LIKECOUNT", likes.size());
        boolean liked = false;
        for (Map<String, Object> l : likes) liked |= Store.same(l.get("USERID"), req.p("USERID"));
        row.put("LIKE", liked ? "Y" : "N");
        JsonArray helps = new JsonArray();
        for (Map<String, Object> h : s.where("hd_helps", "HID", row.get(Store.ID))) {
            JsonObject o = new JsonObject();
            o.addProperty("RID", ((Number) h.get(Store.ID)).intValue());
            o.addProperty("HID", Store.text(h.get("HID")));
            o.addProperty("RNAME", Store.text(h.get("RNAME")));
            o.addProperty("RMOBILE", Store.text(h.get("RMOBILE")));
            o.addProperty("SUGGESTION", Store.text(h.get("SUGGESTION")));
            helps.add(o);
        }
        row.put("HELP", helps.toString());
        for (String c : new String[]{"RESULT", "IMAGES", "RNAME", "RMOBILE", "RTIME", "FTIME", "PATH"}) row.putIfAbsent(c, "");
        return row;
    }

    private static Object addDanger(Req req, Store s) {
        String missing = required(req, "USERID", "TITLE", "CONTENT", "NAME", "MOBILE");
        if (missing != null) return Ops.fail(missing);
        return Ops.add("hiddendangers").set("STATE", "W").set("EXAM", "W").stamp("CREATEDATE").files("PATH").msg("发布成功")
                .each((row, r, st) -> row.putAll(danger(row, r, st))).handle(req, s);
    }

    /** The reporter's edit (only while untreated), or a state change: D deletes, Y takes back. */
    private static Object editDanger(Req req, Store s) {
        Map<String, Object> row = req.has("RID") ? s.byId("hiddendangers", req.p("RID")) : null;
        if (row == null) return Ops.fail("记录不存在");
        if (req.has("STATE")) {
            if ("D".equals(req.p("STATE")) && !Store.same(row.get("USERID"), req.p("USERID"))) return Ops.fail("只能删除自己的金点子");
            row.put("STATE", req.p("STATE"));
            return Ops.answer(Ops.OK, "D".equals(req.p("STATE")) ? "删除成功" : "修改成功");
        }
        if (!Store.same(row.get("USERID"), req.p("USERID"))) return Ops.fail("只能修改自己的金点子");
        if (!"W".equals(row.get("STATE"))) return Ops.fail("已受理的金点子不能修改");
        String missing = required(req, "TITLE", "CONTENT");
        if (missing != null) return Ops.fail(missing);
        return Ops.edit("hiddendangers").skip("USERID").files("PATH").msg("修改成功").handle(req, s);
    }

    private static Object like(Req req, Store s) {
        if (!req.has("USERID") || s.byId("hiddendangers", req.p("RID")) == null) return Ops.fail("请先登录");
        for (Map<String, Object> l : s.where("hd_likes", "HID", req.p("RID"))) {
            if (Store.same(l.get("USERID"), req.p("USERID"))) {
                s.remove("hd_likes", l);
                return Ops.answer(Ops.OK, "已取消");
            }
        }
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("HID", req.p("RID"));
        l.put("USERID", req.p("USERID"));
        s.insert("hd_likes", l);
        return Ops.answer(Ops.OK, "点赞成功");
    }

    /** The manager's review: EXAM Y/N (W keeps it for review), street and type corrected. */
    private static Object exam(Req req, Store s) {
        Map<String, Object> row = req.has("RID") ? s.byId("hiddendangers", req.p("RID")) : null;
        if (row == null) return Ops.fail("记录不存在");
        if (!Arrays.asList("W", "Y", "N").contains(req.p("EXAM", ""))) return Ops.fail("审核状态不正确");
        row.put("EXAM", req.p("EXAM"));
        if (req.has("STREETID")) row.put("STREETID", req.p("STREETID"));
        if (req.has("TYPE")) row.put("TYPE", req.p("TYPE"));
        return Ops.answer(Ops.OK, "审核成功");
    }

    /**
     * Who may be dispatched to, with the report's current handler and co-handlers marked. The name
     * goes as RNAME (the picker's rows) and REALNAME (what the dispatch sends).
     */
    private static Object handlers(Req req, Store s) {
        Map<String, Object> danger = req.has("RID") ? s.byId("hiddendangers", req.p("RID")) : null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : s.table("hd_handlers")) {
            Map<String, Object> row = Ops.copy(h);
            row.put("RID", Store.text(h.get(Store.ID)));
            row.put("RNAME", h.get("REALNAME"));
            boolean zhu = danger != null && Store.same(danger.get("RMOBILE"), h.get("MOBILE"));
            boolean xie = false;
            if (danger != null) {
                for (Map<String, Object> help : s.where("hd_helps", "HID", danger.get(Store.ID))) xie |= Store.same(help.get("RMOBILE"), h.get("MOBILE"));
            }
            row.put("ZHUFLAG", zhu ? "Y" : "N");
            row.put("XIEFLAG", xie ? "Y" : "N");
            out.add(row);
        }
        return Ops.ok(out);
    }

    /** Dispatch: ZID "name,mobile" the handler, XID "name,mobile&..." the co-handlers; STATE Y. */
    private static Object dispatch(Req req, Store s) {
        Map<String, Object> row = req.has("RID") ? s.byId("hiddendangers", req.p("RID")) : null;
        if (row == null) return Ops.fail("记录不存在");
        String[] zhu = req.p("ZID", "").split(",");
        if (zhu.length < 2) return Ops.fail("主办人不能为空");
        if (!"Y".equals(row.get("EXAM"))) return Ops.fail("未审核通过的金点子不能指派");
        row.put("RNAME", zhu[0]);
        row.put("RMOBILE", zhu[1]);
        row.put("STATE", "Y");
        row.put("RTIME", Ops.now());
        for (Map<String, Object> h : s.where("hd_helps", "HID", row.get(Store.ID))) s.remove("hd_helps", h);
        for (String x : req.p("XID", "").split("&")) {
            String[] nm = x.split(",");
            if (nm.length < 2) continue;
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("HID", row.get(Store.ID));
            h.put("RNAME", nm[0]);
            h.put("RMOBILE", nm[1]);
            h.put("SUGGESTION", "");
            s.insert("hd_helps", h);
        }
        return Ops.answer(Ops.OK, "指派成功");
    }

    /** The handler's step: STATE P (in hand) or F (ended), with the result and photos. */
    private static Object handle(Req req, Store s) {
        Map<String, Object> row = req.has("RID") ? s.byId("hiddendangers", req.p("RID")) : null;
        if (row == null) return Ops.fail("记录不存在");
        String state = req.p("STATE", "");
        if (!"P".equals(state) && !"F".equals(state)) return Ops.fail("状态不正确");
        String mobile = Store.text(column(s, "users", req.p("USERID"), "MOBILE"));
        if (!Store.same(row.get("RMOBILE"), mobile)) return Ops.fail("只有主办人可以办理");
        if ("F".equals(state) && !req.has("RESULT")) return Ops.fail("办理进度不能为空");
        row.put("STATE", state);
        row.put("RESULT", req.p("RESULT", ""));
        if ("F".equals(state)) row.put("FTIME", Ops.now());
        List<String> paths = new ArrayList<>();
        for (Req.Upload f : req.files) paths.add(Ops.save(s, f));
        if (!paths.isEmpty()) row.put("IMAGES", String.join(",", paths));
        return Ops.answer(Ops.OK, "F".equals(state) ? "办结成功" : "提交成功");
    }

    /** A co-handler's progress (RID = the co-handler's row). */
    private static Object help(Req req, Store s) {
        Map<String, Object> h = req.has("RID") ? s.byId("hd_helps", req.p("RID")) : null;
        if (h == null) return Ops.fail("记录不存在");
        if (!req.has("SUGGESTION")) return Ops.fail("办理进度不能为空");
        h.put("SUGGESTION", req.p("SUGGESTION"));
        return Ops.answer(Ops.OK, "提交成功");
    }

    // ---- household records ----

    /** A record (RID given: the one replaced) with its residents from DATA {"detail": [...]}. */
    private static Object addDuty(Req req, Store s) {
        String missing = required(req, "USERID", "UNITID");
        if (missing != null) return Ops.fail("UNITID".equals(missing) ? "请选择房屋" : missing);
        if (s.byId("units", req.p("UNITID")) == null) return Ops.fail("房屋不存在");
        List<Map<String, Object>> residents = new ArrayList<>();
        if (req.has("DATA")) {
            try {
                JsonElement detail = JsonParser.parseString(req.p("DATA")).getAsJsonObject().get("detail");
                if (detail != null) {
                    for (JsonElement e : detail.getAsJsonArray()) {
                        Map<String, Object> u = new LinkedHashMap<>();
                        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) u.put(f.getKey(), f.getValue().getAsString());
                        u.put("UNITID", req.p("UNITID"));
                        residents.add(u);
                    }
                }
            } catch (RuntimeException e) {
                return Ops.fail("住户数据格式不正确");
            }
        }
        Map<String, Object> old = req.has("RID") ? s.byId("duties", req.p("RID")) : null;
        Object answer = old == null
                ? Ops.add("duties").skip("DATA").stamp("CREATETIME").files("IMAGES").each(ManageRoutes::dutyNames).msg("提交成功").handle(req, s)
                : Ops.edit("duties").skip("DATA").files("IMAGES").each(ManageRoutes::dutyNames).msg("提交成功").handle(req, s);
        for (Map<String, Object> u : residents) s.insert("duty_users", u);
        return answer;
    }

    /** House name, company name and residents, as a record's answer shows them. */
    private static void dutyNames(Map<String, Object> row, Req req, Store s) {
        Map<String, Object> unit = s.byId("units", row.get("UNITID"));
        if (unit != null) {
            row.put("BLOCKNAME", column(s, "blocks", unit.get("BLOCKID"), "BLOCKNAME"));
            row.put("CELLNAME", column(s, "cells", unit.get("CELLID"), "CELLNAME"));
            row.put("UNITNO", unit.get("UNITNO"));
            row.put("HOUSENAME", column(s, "communities", unit.get("COMMUNITYID"), "COMMUNITYNAME") + " "
                    + row.get("BLOCKNAME") + row.get("CELLNAME") + unit.get("UNITNO"));
        }
        row.put("COMPANYNAME", column(s, "companies", row.get("COMPANYID"), "COMPANYNAME"));
        row.put("USERNAME", column(s, "users", row.get("USERID"), "REALNAME"));
        row.put("MOBILE", column(s, "users", row.get("USERID"), "MOBILE"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> u : s.where("duty_users", "UNITID", row.get("UNITID"))) {
            Map<String, Object> c = Ops.copy(u);
            residentNames(c, req, s);
            list.add(c);
        }
        row.put("USERLIST", list);
    }

    private static void residentNames(Map<String, Object> row, Req req, Store s) {
        row.put("RID", Store.text(row.get(Store.ID)));
        row.put("TYPENAME", name(new String[]{"O", "业主", "F", "家属", "R", "租客"}, Store.text(row.get("USERTYPE"))));
    }

    /** A new block, cell or room under its parent (the name column must be given). */
    private static Object addPlace(Req req, Store s, String table, String nameColumn, String... parents) {
        String missing = required(req, nameColumn);
        if (missing != null) return Ops.fail("名称不能为空");
        for (Map<String, Object> row : s.table(table)) {
            boolean same = Store.same(row.get(nameColumn), req.p(nameColumn));
            for (String p : parents) same &= Store.same(row.get(p), req.p(p));
            if (same) return Ops.fail("已存在");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String p : parents) row.put(p, req.p(p));
        row.put(nameColumn, req.p(nameColumn));
        return Ops.ok(s.insert(table, row));
    }

    // ---- helpers ----

    /** The first of the params that is missing, or null when all are sent. */
    private static String required(Req req, String... params) {
        for (String p : params) if (!req.has(p)) return p;
        return null;
    }

    private static Object column(Store s, String table, Object id, String column) {
        Map<String, Object> row = id == null ? null : s.byId(table, id);
        return row == null ? "" : row.get(column);
    }

    private static String name(String[] pairs, String key) {
        for (int i = 0; i + 1 < pairs.length; i += 2) if (pairs[i].equals(key)) return pairs[i + 1];
        return "";
    }
}
