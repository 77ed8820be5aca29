package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Routes;
import com.ch.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server stand-in: the routes of the "volunteer" part (see Routes for how to add one).
 *
 * Volunteer service (/appVolunteers/): vol_departs (organisations; ADMINID = the user who runs it),
 * vol_volunteers (applications to be a volunteer: USERID, DEPARTID, EXAM W waiting / Y passed /
 * N refused, REASON), vol_programs (projects: DEPARTID, USERID who published, STATE Y running,
 * PERNUM), vol_program_users (PID, USERID, EXAM W/Y/N), vol_guides (TYPE).
 * Veterans (/appSoldier/): ty_soldiers (the registration, by MOBILE; STATE 1 confirmed), ty_infos
 * (news by TYPE), ty_pics (home banners), ty_technicals with ty_technical_keys (TID: the fields an
 * applicant fills in) and ty_technical_applies (TID, USERID, DATA json, EXAMSTATE 0/1/2),
 * ty_poors (assistance, STATE 0/1), ty_quanyis (wishes, RESULT = the answer), ty_suggestions
 * (TYPE 1 request / 2 suggestion, EXAM W/Y, RESULT), ty_vplans with ty_vplan_users (VID).
 * Wishes (/appCommInformation/welfare*): welfares (USERID who started it, RPERNUM people wanted,
 * ENDDATE), welfare_users (WID, USERID, EXAM W/Y), welfare_comments (WID, USERID, CONTENTINFO,
 * TOREPLYUSERID), welfare_likes (WID, USERID),
 * welfare_produce (PARAMVALUE: the introduction the wishes screen shows).
 */
public final class VolunteerRoutes {

    private VolunteerRoutes() {
    }

    public static void add(Routes r) {
        String v = "/chcloud/appVolunteers/";
        r.on(v + "departlistAll.do", (req, s) -> known(req, s, Ops.list("vol_departs").each(VolunteerRoutes::departForUser)
                .shape(rows -> "1".equals(req.p("USERFLAG")) ? joined(rows) : rows)));
        r.on(v + "volunteerslistAll.do", (req, s) -> known(req, s, Ops.list("vol_volunteers").where("USERID")));
        r.on(v + "toBeVolunteer.do", VolunteerRoutes::toBeVolunteer);
        r.on(v + "examVolunteerlist.do", VolunteerRoutes::volunteersToExam);
        r.on(v + "updateVolunteerExam.do", VolunteerRoutes::examVolunteer);
        r.on(v + "voProgramlistAll.do", VolunteerRoutes::programs);
        r.on(v + "addProgram.do", (req, s) -> publish(req, s, Ops.add("vol_programs").set("STATE", "Y").stamp("CREATEDATE")
                .each((row, q, st) -> row.put("TAONO", "XM" + row.get("RID")))));
        r.on(v + "editProgram.do", (req, s) -> publish(req, s, Ops.edit("vol_programs").skip("USERID")));
        r.on(v + "aplyToProgram.do", VolunteerRoutes::applyToProgram);
        r.on(v + "volunInformationlistAll.do", Ops.list("vol_guides").where("TYPE").sort("CREATETIME", true));

        String t = "/chcloud/appSoldier/";
        r.on(t + "getSoldierByMobile.do", (req, s) -> {
            Map<String, Object> row = req.has("MOBILE") ? s.find("ty_soldiers", "MOBILE", req.p("MOBILE")) : null;
            return row == null ? Ops.fail("未登记退役军人信息") : Ops.ok("map", Ops.copy(row));
        });
        r.on(t + "updateSodierState.do", VolunteerRoutes::confirmSoldier);
        r.on(t + "soldierHomePage.do", (req, s) -> {
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("picdata", s.table("ty_pics"));
            List<Object> data = new ArrayList<>();
            data.add(home);
            return Ops.ok(data);
        });
        r.on(t + "soldierInfolistAll.do", Ops.list("ty_infos").where("TYPE").sort("CREATEDATE", true));
        r.on(t + "technicallistAll.do", Ops.list("ty_technicals").sort("CREATETIME", true).each(VolunteerRoutes::technicalKeys));
        r.on(t + "aplyTechnical.do", VolunteerRoutes::applyTechnical);
        r.on(t + "technicalAplylistAll.do", (req, s) -> known(req, s, Ops.list("ty_technical_applies").where("USERID")
                .sort("APPLYTIME", true).each(VolunteerRoutes::technicalApply)));
        r.on(t + "addPoor.do", (req, s) -> required(req, s, "TITLE", "REASON", "MOBILE") != null ? Ops.fail(required(req, s, "TITLE", "REASON", "MOBILE"))
                : known(req, s, Ops.add("ty_poors").set("STATE", "0").stamp("CREATETIME").msg("提交成功")));
        r.on(t + "poorlistAll.do", (req, s) -> known(req, s, Ops.list("ty_poors").where("USERID").sort("CREATETIME", true)));
        r.on(t + "addQuanyi.do", (req, s) -> required(req, s, "TITLE", "CONTENT") != null ? Ops.fail(required(req, s, "TITLE", "CONTENT"))
                : known(req, s, Ops.add("ty_quanyis").set("RESULT", "").stamp("CREATETIME").msg("提交成功")));
        r.on(t + "quanyilistAll.do", (req, s) -> known(req, s, Ops.list("ty_quanyis").where("USERFLAG", "USERID").sort("CREATETIME", true)));
        r.on(t + "addSuggestion.do", (req, s) -> required(req, s, "TITLE", "CONTENT") != null ? Ops.fail(required(req, s, "TITLE", "CONTENT"))
                : known(req, s, Ops.add("ty_suggestions").set("EXAM", "W").set("RESULT", "").stamp("CREATEDATE").msg("提交成功")));
        r.on(t + "editSuggestion.do", (req, s) -> own(req, s, "ty_suggestions", Ops.edit("ty_suggestions").skip("USERID").msg("修改成功")));
        r.on(t + "deleteSuggestion.do", (req, s) -> own(req, s, "ty_suggestions", Ops.delete("ty_suggestions").msg("删除成功")));
        r.on(t + "suggestionlistAll.do", (req, s) -> known(req, s, Ops.list("ty_suggestions").where("USERID").sort("CREATEDATE", true)));
        r.on(t + "vplanlistAll.do", Ops.list("ty_vplans").sort("STARTTIME", true).each(VolunteerRoutes::vplanPeople));
        r.on(t + "myVplanlistAll.do", VolunteerRoutes::myVplans);
        r.on(t + "aplyVplan.do", VolunteerRoutes::applyVplan);

        String c = "/chcloud/appCommInformation/";
        r.on(c + "welfareProduce.do", (req, s) -> s.table("welfare_produce").isEmpty() ? Ops.fail("暂无介绍")
                : Ops.ok("map", Ops.copy(s.table("welfare_produce").get(0))));
        r.on(c + "welfareAdd.do", (req, s) -> required(req, s, "TITLE", "CONTENTINFO") != null ? Ops.fail(required(req, s, "TITLE", "CONTENTINFO"))
                : known(req, s, Ops.add("welfares").stamp("CREATEDATE").stamp("ADDDATE").msg("发布成功")));
        r.on(c + "welfareList", Ops.list("welfares").sort("CREATEDATE", true).each(VolunteerRoutes::welfare));
        r.on(c + "myWelfareList.do", VolunteerRoutes::myWelfares);
        r.on(c + "welfareListDetail.do", VolunteerRoutes::welfareDetail);
        r.on(c + "welfareLike", VolunteerRoutes::likeWelfare);
        r.on(c + "welfareComment", VolunteerRoutes::commentWelfare);
        r.on(c + "deleteWel.do", (req, s) -> own(req, s, "welfares", Ops.delete("welfares").msg("删除成功")));
        r.on(c + "deleteComment.do", (req, s) -> own(req, s, "welfare_comments", Ops.delete("welfare_comments").msg("删除成功")));
        r.on(c + "addWelfareUser.do", VolunteerRoutes::signUpWelfare);
        r.on(c + "updateWelUserExam.do", VolunteerRoutes::examWelfareUser);
        r.on(c + "welfareUserList.do", VolunteerRoutes::pointCharts);
        r.on(c + "userteamlist.do", Ops.list("vol_departs"));
    }

    // ---- shared checks

    private static Map<String, Object> user(Req req, Store s) {
        return req.has("USERID") ? s.byId("users", req.p("USERID")) : null;
    }

    private static Object known(Req req, Store s, Ops.Op op) throws Exception {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        return op.handle(req, s);
    }

    /** The first of the params that is empty, as the message; null when all are given. */
    private static String required(Req req, Store s, String... params) {
        for (String p : params) {
            if (!req.has(p)) return p + "不能为空";
        }
        return null;
    }

    private static Object own(Req req, Store s, String table, Ops.Op op) throws Exception {
        Map<String, Object> row = req.has("RID") ? s.byId(table, req.p("RID")) : null;
        if (row == null) return Ops.fail("记录不存在");
        if (!Store.same(row.get("USERID"), req.p("USERID"))) return Ops.fail("无权操作");
        return op.handle(req, s);
    }

    private static int count(Store s, String table, String column, Object value, String examColumn, String exam) {
        int n = 0;
        for (Map<String, Object> row : s.where(table, column, value)) {
            if (examColumn == null || Store.same(row.get(examColumn), exam)) n++;
        }
        return n;
    }

    // ---- volunteer service

    /** JOINFLAG: Y when the user is a passed volunteer of the organisation. */
    private static void departForUser(Map<String, Object> row, Req req, Store s) {
        String flag = "N";
        for (Map<String, Object> vol : s.where("vol_volunteers", "DEPARTID", row.get("RID"))) {
            if (Store.same(vol.get("USERID"), req.p("USERID")) && Store.same(vol.get("EXAM"), "Y")) flag = "Y";
        }
        row.put("JOINFLAG", flag);
    }

    @SuppressWarnings("unchecked")
    private static Object joined(Object rows) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) rows) {
            if ("Y".equals(((Map<String, Object>) o).get("JOINFLAG"))) out.add(o);
        }
        return out;
    }

    private static Object toBeVolunteer(Req req, Store s) throws Exception {
        String missing = required(req, s, "NAME", "MOBILE", "ID_CARD", "DEPARTID");
        if (missing != null) return Ops.fail(missing);
        if (user(req, s) == null) return Ops.fail("用户不存在");
        if (s.byId("vol_departs", req.p("DEPARTID")) == null) return Ops.fail("组织不存在");
        for (Map<String, Object> vol : s.where("vol_volunteers", "USERID", req.p("USERID"))) {
            if (Store.same(vol.get("DEPARTID"), req.p("DEPARTID")) && !Store.same(vol.get("EXAM"), "N")) {
                return Ops.fail("已申请该组织，请勿重复申请");
            }
        }
        return Ops.add("vol_volunteers").set("EXAM", "W").set("VAL", 0).stamp("CREATEDATE").files("HEAD_IMG").msg("申请已提交").handle(req, s);
    }

    /** The applications waiting for the organisations the user runs. */
    private static Object volunteersToExam(Req req, Store s) throws Exception {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : s.where("vol_departs", "ADMINID", req.p("USERID"))) {
            for (Map<String, Object> vol : s.where("vol_volunteers", "DEPARTID", d.get("RID"))) out.add(Ops.copy(vol));
        }
        return Ops.ok(page(req, out, 10));
    }

    private static Object examVolunteer(Req req, Store s) throws Exception {
        Map<String, Object> vol = req.has("RID") ? s.byId("vol_volunteers", req.p("RID")) : null;
        if (vol == null) return Ops.fail("记录不存在");
        Map<String, Object> depart = s.byId("vol_departs", vol.get("DEPARTID"));
        if (depart == null || !Store.same(depart.get("ADMINID"), req.p("USERID"))) return Ops.fail("无权审核");
        if (!"Y".equals(req.p("EXAM")) && !"N".equals(req.p("EXAM"))) return Ops.fail("审核结果不正确");
        vol.put("EXAM", req.p("EXAM"));
        vol.put("REASON", req.p("REASON", ""));
        vol.put("EDITEXAMDATE", Ops.now());
        return Ops.ok(Ops.copy(vol));
    }

    private static <T> List<T> page(Req req, List<T> rows, int defaultSize) {
        if (!req.has("PAGE")) return rows;
        int size = Math.max(1, req.i("NUM", defaultSize));
        int from = Math.max(0, (req.i("PAGE", 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The project tab's date choices (DATEFLAG): 不限, 3天内, 7天内, 15天内, 30天内. */
    private static final int[] DATEFLAG_DAYS = {0, 3, 7, 15, 30};

    /**
     * Projects: with KEYWORD (or the filters) all that match; without it, the user's own (joined or published).
     * CONDITIONAGE: the age choice, as the project stores it (1 10-17岁, 2 18-35岁, 3 36-50岁; 0 any);
     * DATEFLAG: the project runs within that many days from today.
     */
    private static Object programs(Req req, Store s) throws Exception {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        int age = req.i("CONDITIONAGE", 0);
        int dateFlag = req.i("DATEFLAG", 0);
        String today = LocalDate.now().toString();
        // the first day after the chosen days (dates are yyyy-MM-dd, with or without a time)
        String after = dateFlag > 0 && dateFlag < DATEFLAG_DAYS.length ? LocalDate.now().plusDays(DATEFLAG_DAYS[dateFlag] + 1).toString() : null;
        boolean mine = req.p("KEYWORD") == null;
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>(s.table("vol_programs"));
        rows.sort((a, b) -> Store.text(b.get("CREATEDATE")).compareTo(Store.text(a.get("CREATEDATE"))));
        for (Map<String, Object> row : rows) {
            Map<String, Object> p = Ops.copy(row);
            program(p, req, s);
            if (mine && "H".equals(p.get("JOINFLAG")) && !"1".equals(p.get("PUBLISHFLAG"))) continue;
            if (!mine && !Store.text(p.get("TITLE")).contains(req.p("KEYWORD"))) continue;
            if (req.has("COMPANYID") && !Store.same(p.get("COMPANYID"), req.p("COMPANYID"))) continue;
            if (age > 0 && !Store.same(p.get("CONDITIONAGE"), age)) continue;
            if (after != null && (Store.text(p.get("STARTDATE")).compareTo(after) >= 0 || Store.text(p.get("ENDDATE")).compareTo(today) < 0)) continue;
            out.add(p);
        }
        Map<String, Object> answer = Ops.ok(page(req, out, 10));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("DEPART_FLAG", s.where("vol_departs", "ADMINID", req.p("USERID")).isEmpty() ? "0" : "1");
        map.put("VOLUNFLAG", count(s, "vol_volunteers", "USERID", req.p("USERID"), "EXAM", "Y") > 0 ? "1" : "0");
        answer.put("map", map);
        return answer;
    }

    private static void program(Map<String, Object> p, Req req, Store s) {
        String join = "H";
        for (Map<String, Object> u : s.where("vol_program_users", "PID", p.get("RID"))) {
            if (Store.same(u.get("USERID"), req.p("USERID"))) join = Store.text(u.get("EXAM"));
        }
        p.put("JOINFLAG", join);
        p.put("PUBLISHFLAG", Store.same(p.get("USERID"), req.p("USERID")) ? "1" : "0");
        p.put("APPLYNUM", count(s, "vol_program_users", "PID", p.get("RID"), null, null));
        Map<String, Object> depart = s.byId("vol_departs", p.get("DEPARTID"));
        if (depart != null) p.put("DEPARTNAME", depart.get("NAME"));
    }

    /** Only the one who runs the organisation publishes or edits its projects. */
    private static Object publish(Req req, Store s, Ops.Op op) throws Exception {
        String missing = required(req, s, "TITLE", "DEPARTID", "STARTDATE", "ENDDATE", "CANCLEDATE", "PERNUM");
        if (missing != null) return Ops.fail(missing);
        Map<String, Object> depart = s.byId("vol_departs", req.p("DEPARTID"));
        if (depart == null || !Store.same(depart.get("ADMINID"), req.p("USERID"))) return Ops.fail("无权发布");
        return op.handle(req, s);
    }

    private static Object applyToProgram(Req req, Store s) throws Exception {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> p = req.has("PID") ? s.byId("vol_programs", req.p("PID")) : null;
        if (p == null) return Ops.fail("项目不存在");
        if (!"Y".equals(p.get("STATE"))) return Ops.fail("项目不在招募中");
        if (count(s, "vol_volunteers", "USERID", req.p("USERID"), "EXAM", "Y") == 0) return Ops.fail("请先成为志愿者");
        Map<String, Object> mine = null;
        for (Map<String, Object> u : s.where("vol_program_users", "PID", p.get("RID"))) {
            if (Store.same(u.get("USERID"), req.p("USERID"))) mine = u;
        }
        if (mine != null && !"N".equals(mine.get("EXAM"))) return Ops.fail("已报名");
        String per = Store.text(p.get("PERNUM"));
        if (!per.isEmpty() && count(s, "vol_program_users", "PID", p.get("RID"), null, null) >= Integer.parseInt(per)) {
            return Ops.fail("报名人数已满");
        }
        if (mine != null) s.remove("vol_program_users", mine);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("PID", p.get("RID"));
        row.put("USERID", req.p("USERID"));
        row.put("EXAM", "W");
        row.put("CREATEDATE", Ops.now());
        return Ops.ok(Ops.copy(s.insert("vol_program_users", row)));
    }

    // ---- veterans

    private static Object confirmSoldier(Req req, Store s) {
        Map<String, Object> row = req.has("MOBILE") ? s.find("ty_soldiers", "MOBILE", req.p("MOBILE")) : null;
        if (row == null) return Ops.fail("未登记退役军人信息");
        if (!Store.same(row.get("IDCARD"), req.p("IDCARD"))) return Ops.fail("身份证号与登记信息不符");
        row.put("STATE", "1");
        row.put("USERID", req.p("USERID"));
        return Ops.ok("map", Ops.copy(row));
    }

    private static void technicalKeys(Map<String, Object> row, Req req, Store s) {
        List<Object> keys = new ArrayList<>();
        for (Map<String, Object> k : s.where("ty_technical_keys", "TID", row.get("RID"))) keys.add(Ops.copy(k));
        row.put("DETAILLIST", keys);
    }

    private static Object applyTechnical(Req req, Store s) throws Exception {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> course = req.has("TID") ? s.byId("ty_technicals", req.p("TID")) : null;
        if (course == null) return Ops.fail("培训不存在");
        for (Map<String, Object> a : s.where("ty_technical_applies", "TID", course.get("RID"))) {
            if (Store.same(a.get("USERID"), req.p("USERID"))) return Ops.fail("已报名该培训");
        }
        JsonArray detail = detail(req.p("DATA", "{}"));
        if (detail == null) return Ops.fail("数据格式不正确");
        int keys = s.where("ty_technical_keys", "TID", course.get("RID")).size();
        int given = 0;
        for (JsonElement d : detail) {
            if (!text(d, "VALUE").trim().isEmpty()) given++;
        }
        if (given < keys) return Ops.fail("请填写完整报名信息");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TID", course.get("RID"));
        row.put("USERID", req.p("USERID"));
        row.put("DATA", req.p("DATA", "{}"));
        row.put("EXAMSTATE", "0");
        row.put("APPLYTIME", Ops.now());
        return Ops.ok(Ops.copy(s.insert("ty_technical_applies", row)));
    }

    /** An application shows its course and the values given, field by field. */
    private static void technicalApply(Map<String, Object> row, Req req, Store s) {
        Map<String, Object> course = s.byId("ty_technicals", row.get("TID"));
        if (course != null) {
            row.put("NAME", course.get("NAME"));
            row.put("CONTENT", course.get("CONTENT"));
            row.put("CREATETIME", course.get("CREATETIME"));
        }
        List<Object> list = new ArrayList<>();
        JsonArray detail = detail(Store.text(row.get("DATA")));
        for (JsonElement d : detail == null ? new JsonArray() : detail) {
            Map<String, Object> key = s.byId("ty_technical_keys", text(d, "DID"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("RID", text(d, "DID"));
            item.put("KEYNAME", key == null ? "" : key.get("KEYNAME"));
            item.put("VALUE", text(d, "VALUE"));
            list.add(item);
        }
        row.put("DETAILLIST", list);
        row.remove("DATA");
    }

    /** The "detail" array of the DATA json ({"detail":[{"DID":..,"VALUE":..}]}); null when DATA isn't that. */
    private static JsonArray detail(String data) {
        try {
            JsonElement root = JsonParser.parseString(data);
            if (!root.isJsonObject()) return null;
            JsonElement d = root.getAsJsonObject().get("detail");
            return d != null && d.isJsonArray() ? d.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonElement e, String field) {
        JsonElement v = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static void vplanPeople(Map<String, Object> row, Req req, Store s) {
        List<Object> people = new ArrayList<>();
        for (Map<String, Object> u : s.where("ty_vplan_users", "VID", row.get("RID"))) people.add(Ops.copy(u));
        row.put("PERLIST", people);
    }

    private static Object myVplans(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : s.where("ty_vplan_users", "USERID", req.p("USERID"))) {
            Map<String, Object> plan = s.byId("ty_vplans", u.get("VID"));
            if (plan == null) continue;
            Map<String, Object> p = Ops.copy(plan);
            vplanPeople(p, req, s);
            out.add(p);
        }
        return Ops.ok(page(req, out, 10));
    }

    private static Object applyVplan(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> plan = req.has("VID") ? s.byId("ty_vplans", req.p("VID")) : null;
        if (plan == null) return Ops.fail("活动不存在");
        if ("2".equals(Store.text(plan.get("STATE")))) return Ops.fail("活动已结束");
        for (Map<String, Object> u : s.where("ty_vplan_users", "VID", plan.get("RID"))) {
            if (Store.same(u.get("USERID"), req.p("USERID"))) return Ops.fail("已报名该活动");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("VID", plan.get("RID"));
        row.put("USERID", req.p("USERID"));
        row.put("NAME", req.p("NAME", ""));
        row.put("MOBILE", req.p("MOBILE", ""));
        row.put("IDCARD", req.p("IDCARD", ""));
        row.put("STATE", req.p("STATE", "0"));
        row.put("CREATEDATE", Ops.now());
        return Ops.ok(Ops.copy(s.insert("ty_vplan_users", row)));
    }

    // ---- wishes

    /** A wish as the list shows it: {master: row with PERNUM signed up, the user's flags, POSTLIST (all who signed up) and JOINLIST (those agreed)}. */
    private static void welfare(Map<String, Object> row, Req req, Store s) {
        Map<String, Object> master = Ops.copy(row);
        Map<String, Object> owner = s.byId("users", row.get("USERID"));
        if (owner != null) {
            master.put("REALNAME", owner.get("REALNAME"));
            master.put("USERNAME", owner.get("USERNAME"));
            master.put("HEADIMGURL", owner.get("HEADIMGURL"));
        }
        List<Object> signedUp = new ArrayList<>();
        List<Object> joined = new ArrayList<>();
        String joinFlag = "NO";
        for (Map<String, Object> u : s.where("welfare_users", "WID", row.get("RID"))) {
            Map<String, Object> j = Ops.copy(u);
            Map<String, Object> who = s.byId("users", u.get("USERID"));
            if (who != null) {
                j.put("REALNAME", who.get("REALNAME"));
                j.put("USERNAME", who.get("USERNAME"));
                j.put("HEADIMGURL", who.get("HEADIMGURL"));
                j.put("MOBILE", who.get("MOBILE"));
            }
            signedUp.add(j);
            if ("Y".equals(u.get("EXAM"))) joined.add(j);
            if (Store.same(u.get("USERID"), req.p("USERID"))) joinFlag = "YES";
        }
        master.put("PERNUM", String.valueOf(signedUp.size()));
        master.put("YRPERNUM", joined.size());
        master.put("JOINFLAG", joinFlag);
        master.put("ENDFLAG", Store.text(row.get("ENDDATE")).compareTo(Ops.now().substring(0, 10)) < 0 ? "NO" : "YES");
        master.put("LIKEFLAG", count(s, "welfare_likes", "WID", row.get("RID"), "USERID", req.p("USERID")) > 0 ? 1 : 0);
        master.put("LIKECOUNT", s.where("welfare_likes", "WID", row.get("RID")).size());
        master.put("COMMENTCOUNT", s.where("welfare_comments", "WID", row.get("RID")).size());
        master.put("JOINLIST", joined);
        master.put("POSTLIST", signedUp);
        row.clear();
        row.put("master", master);
    }

    /** TYPE 1: the wishes the user started; 2: those the user signed up for. */
    private static Object myWelfares(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : s.table("welfares")) {
            boolean mine = "2".equals(req.p("TYPE"))
                    ? count(s, "welfare_users", "WID", w.get("RID"), "USERID", req.p("USERID")) > 0
                    : Store.same(w.get("USERID"), req.p("USERID"));
            if (!mine) continue;
            Map<String, Object> row = Ops.copy(w);
            welfare(row, req, s);
            out.add(row);
        }
        return Ops.ok(page(req, out, 10));
    }

    private static Object welfareDetail(Req req, Store s) {
        Map<String, Object> w = req.has("ID") ? s.byId("welfares", req.p("ID")) : null;
        if (w == null) return Ops.fail("记录不存在");
        Map<String, Object> answer = Ops.ok(commentsOrLikes(s, "welfare_comments", w.get("RID")));
        answer.put("data2", commentsOrLikes(s, "welfare_likes", w.get("RID")));
        return answer;
    }

    private static List<Object> commentsOrLikes(Store s, String table, Object wid) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : s.where(table, "WID", wid)) {
            Map<String, Object> row = Ops.copy(c);
            row.put("ID", c.get("RID"));
            Map<String, Object> who = s.byId("users", c.get("USERID"));
            if (who != null) {
                row.put("USERNAME", who.get("USERNAME"));
                row.put("HEADIMGURL", who.get("HEADIMGURL"));
            }
            Map<String, Object> to = s.byId("users", c.get("TOREPLYUSERID"));
            if (to != null) row.put("TOREPLYUSERNAME", to.get("USERNAME"));
            out.add(row);
        }
        return out;
    }

    /** A like toggles: the user's like of the wish (RID) is added, or taken back when there is one. */
    private static Object likeWelfare(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> w = req.has("RID") ? s.byId("welfares", req.p("RID")) : null;
        if (w == null) return Ops.fail("心愿不存在");
        for (Map<String, Object> like : s.where("welfare_likes", "WID", w.get("RID"))) {
            if (!Store.same(like.get("USERID"), req.p("USERID"))) continue;
            s.remove("welfare_likes", like);
            return Ops.answer(Ops.OK, "取消点赞成功");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("WID", w.get("RID"));
        row.put("USERID", req.p("USERID"));
        row.put("CREATEDATE", Ops.now());
        s.insert("welfare_likes", row);
        return Ops.answer(Ops.OK, "点赞成功");
    }

    /** A comment on the wish (RID), or a reply to TOREPLYUSERID; answers its ID in "map". */
    private static Object commentWelfare(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> w = req.has("RID") ? s.byId("welfares", req.p("RID")) : null;
        if (w == null) return Ops.fail("心愿不存在");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("WID", w.get("RID"));
        row.put("USERID", req.p("USERID"));
        row.put("CONTENTINFO", req.p("CONTENT"));
        row.put("TOREPLYUSERID", req.p("TOREPLYUSERID", "0"));
        row.put("ADDDATE", Ops.now());
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("ID", s.insert("welfare_comments", row).get("RID"));
        return Ops.ok("map", id);
    }

    private static Object signUpWelfare(Req req, Store s) {
        if (user(req, s) == null) return Ops.fail("用户不存在");
        Map<String, Object> w = req.has("WID") ? s.byId("welfares", req.p("WID")) : null;
        if (w == null) return Ops.fail("心愿不存在");
        if (Store.same(w.get("USERID"), req.p("USERID"))) return Ops.fail("不能报名自己发起的心愿");
        List<Map<String, Object>> users = s.where("welfare_users", "WID", w.get("RID"));
        for (Map<String, Object> u : users) {
            if (Store.same(u.get("USERID"), req.p("USERID"))) return Ops.fail("已报名");
        }
        String needed = Store.text(w.get("RPERNUM"));
        if (!needed.isEmpty() && users.size() >= Integer.parseInt(needed)) return Ops.fail("报名人数已满");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("WID", w.get("RID"));
        row.put("USERID", req.p("USERID"));
        row.put("EXAM", "W");
        row.put("VOLUNTEERSVAL", 0);
        row.put("CREATEDATE", Ops.now());
        return Ops.ok(Ops.copy(s.insert("welfare_users", row)));
    }

    /** Signing: the one who started the wish confirms a helper (EXAM Y); the helper gets a point. */
    private static Object examWelfareUser(Req req, Store s) {
        Map<String, Object> w = req.has("WID") ? s.byId("welfares", req.p("WID")) : null;
        if (w == null) return Ops.fail("心愿不存在");
        Map<String, Object> signUp = null;
        for (Map<String, Object> u : s.where("welfare_users", "WID", w.get("RID"))) {
            if (Store.same(u.get("USERID"), req.p("USERID"))) signUp = u;
        }
        if (signUp == null) return Ops.fail("该用户未报名");
        if (!"Y".equals(signUp.get("EXAM"))) {
            signUp.put("EXAM", req.p("EXAM", "Y"));
            signUp.put("EDITEXAMDATE", Ops.now());
            if ("Y".equals(signUp.get("EXAM"))) signUp.put("VOLUNTEERSVAL", 1);
        }
        return Ops.ok(Ops.copy(signUp));
    }

    /** Point chart: each helper with the points of the wishes signed for, highest first. */
    private static Object pointCharts(Req req, Store s) {
        Map<String, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Map<String, Object> u : s.table("welfare_users")) {
            if (!"Y".equals(u.get("EXAM"))) continue;
            String id = Store.text(u.get("USERID"));
            Map<String, Object> row = byUser.get(id);
            if (row == null) {
                row = new LinkedHashMap<>();
                Map<String, Object> who = s.byId("users", id);
                row.put("USERID", u.get("USERID"));
                row.put("REALNAME", who == null ? "" : who.get("REALNAME"));
                row.put("USERNAME", who == null ? "" : who.get("USERNAME"));
                row.put("HEADIMGURL", who == null ? "" : who.get("HEADIMGURL"));
                row.put("VOLUNTEERSVAL", 0);
                row.put("TOTALNUM", 0);
                byUser.put(id, row);
            }
            int val = (Integer) row.get("VOLUNTEERSVAL");
            row.put("VOLUNTEERSVAL", val + Integer.parseInt(Store.text(u.get("VOLUNTEERSVAL")).isEmpty() ? "0" : Store.text(u.get("VOLUNTEERSVAL"))));
            row.put("TOTALNUM", (Integer) row.get("TOTALNUM") + 1);
        }
        List<Map<String, Object>> out = new ArrayList<>(byUser.values());
        out.sort((a, b) -> (Integer) b.get("VOLUNTEERSVAL") - (Integer) a.get("VOLUNTEERSVAL"));
        return Ops.ok(page(req, out, 10));
    }
}
