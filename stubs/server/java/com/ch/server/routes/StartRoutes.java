/*
 * Registers handlers for the app's start-up, account, address and points paths on a Routes object;
 * each handler reads request parameters and the in-memory Store's map rows, edits or inserts rows,
 * and returns an answer map built through Ops. Users rows are edited in place: login sets
 * LOGINTOKEN, the password routes overwrite PASSWORD, and awards add to PTNADDUP. Order matters
 * for accounts: sendCode inserts a row into sms_codes, and register and forgetPassword pass only
 * when CODE equals the latest row for that mobile. dailySign and readPoints go through award,
 * which inserts a points row and raises the balance; pointList then pages those rows and, through
 * signRun, counts consecutive signed-in days by matching each SIGNDATE's date prefix.
 */
package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Routes;
import com.ch.server.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Server stand-in: the routes of the "start" part: splash ad, login, register, home page, news
 * and tips, the partner token, points (see Routes for how to add one).
 *
 * Points: users.PTNADDUP is the user's balance (the shop spends it too); each award is a row of
 * points (USERID, TYPE as PointsListAdapter names it: 1 sign-in, 8 reading; POINT, ARTICLEID,
 * SIGNDATE); point_rules (TYPE, POINTRULENAME, POINT, REMARK) are the rules shown to the user.
 */
public final class StartRoutes {

    /** Tips whose TOP column is this are also answered as the list's banner (map.TOPDATA). */
    private static final String TOP = "1";
    /** Tips of this TYPE are the community news; the rest are the happy tips. */
    private static final String NEWS = "9";

    private StartRoutes() {
    }

    public static void add(Routes r) {
        r.on("/chcloud/appcity/getAdByPosition.do", Ops.list("ads").where("COVERS"));
        r.on("/chcloud/appcity/login.do", StartRoutes::login);
        r.on("/chcloud/appcity/register.do", StartRoutes::register);
        r.on("/chcloud/appGovernment/homePage", StartRoutes::homePage);
        r.on("/chcloud/appLife/tipsList.do", StartRoutes::tipsList);
        r.on("/Api/ToKen/Get", StartRoutes::partnerToken);
        r.on("/chcloud/appcity/getValidateCode.do", StartRoutes::sendCode);
        r.on("/chcloud/appcity/forgetPassword.do", StartRoutes::forgetPassword);
        r.on("/chcloud/appcity/editPassword.do", StartRoutes::editPassword);
        r.on("/chcloud/appcity/addSuggestion.do", Ops.add("suggestions").stamp("CREATETIME").msg("提交成功"));
        r.on("/chcloud/appcity/perfectAppUser", StartRoutes::perfectUser);
        r.on("/chcloud/appcity/addUserHeader.do", StartRoutes::userHeader);
        r.on("/chcloud/appcity/inviteFriend.do", StartRoutes::inviteCode);
        r.on("/chcloud/appcity/getMyUnit.do", (req, s) -> {
            Map<String, Object> user = s.find("users", "MOBILE", req.p("MOBILE"));
            return Ops.ok(user == null ? new ArrayList<>() : houses(s, user.get(Store.ID)));
        });
        r.on("/chcloud/appcity/addMyUnit.do", Ops.add("housings").set("STATE", "P").skip("MOBILE", "REALNAME", "IDCARD")
                .msg("提交成功，请等待社区审核"));
        r.on("/chcloud/appcity/deleteMyUnit.do", Ops.delete("housings"));
        r.on("/chcloud/appcity/getCity.do", StartRoutes::cities);
        r.on("/chcloud/appcity/getNotice.do", Ops.list("notices").where("COMMUNITYID").sort("CREDATE", true)
                .each((row, req, s) -> row.put("CREDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(Long.parseLong(Store.text(row.get("CREDATE"))))))));
        r.on("/chcloud/appOto/getStationNoticeList.do", Ops.list("station_notices").where("STATIONID").sort("CREATEDATE", true));
        r.on("/chcloud/appcity/getUpgrade.do", (req, s) -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> v : s.where("versions", "TYPE", req.p("TYPE"))) latest = v;
            return latest == null ? Ops.fail("当前已是最新版本") : Ops.ok(Ops.copy(latest));
        });
        r.on("/chcloud/appCommInformation/getAllCompany.do", Ops.list("companies")
                .each((row, req, s) -> row.put("COMPANYID", row.get(Store.ID))));
        r.on("/chcloud/appOto/getAdrrByUserId.do", Ops.list("addresses").where("USERID").each((row, req, s) -> {
            Map<String, Object> company = s.byId("companies", row.get("COMPANYID"));
            if (company != null) row.put("COMPANYNAME", company.get("COMPANYNAME"));
        }));
        r.on("/chcloud/appOto/addRecevieAdrr.do", (req, s) -> address(req, s, Ops.add("addresses").msg("添加成功")));
        r.on("/chcloud/appOto/updateRecevieAdrr.do", (req, s) -> address(req, s, Ops.edit("addresses").msg("修改成功")));
        r.on("/chcloud/appOto/deleteRecevieAdrr.do", Ops.delete("addresses").msg("删除成功"));
        r.on("/chcloud/appcity/getSuggestionList.do", Ops.list("suggestions").where("USERID").sort("CREATETIME", true));
        r.on("/chcloud/appLife/dailySignList.do", StartRoutes::pointList);
        r.on("/chcloud/appLife/dailySign.do", StartRoutes::dailySign);
        r.on("/chcloud/appcity/addUserPtnByRead.do", StartRoutes::readPoints);
    }

    /** Points of a sign-in on day n of a run: n, and 10 on the 7th (as the sign-in row shows). */
    private static final int SIGN = 1, READ = 8, WEEK_BONUS = 10;

    /**
     * USERID, PAGE, NUM: the user's awards, newest first, and map: TOTAL (full pages), DAYSADDUP
     * and CONTINUEDAYS (the run of days signed in, up to today or yesterday), LASTSIGNTIME, PTNVAL
     * (the balance), PTNRULE (the rules); code 204 (map only) while the user has none.
     */
    static Object pointList(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("USERID"));
        if (user == null) return Ops.fail("用户不存在");
        List<Map<String, Object>> rows = new ArrayList<>(s.where("points", "USERID", user.get(Store.ID)));
        rows.sort((a, b) -> Store.text(b.get("SIGNDATE")).compareTo(Store.text(a.get("SIGNDATE"))));
        int num = Math.max(1, req.i("NUM", 15)), page = Math.max(1, req.i("PAGE", 1));
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = (page - 1) * num; i < Math.min(rows.size(), page * num); i++) data.add(Ops.copy(rows.get(i)));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("TOTAL", rows.size() / num);
        int run = signRun(s, user.get(Store.ID));
        map.put("DAYSADDUP", String.valueOf(run));
        map.put("CONTINUEDAYS", run);
        String last = "";
        for (Map<String, Object> r : rows) {
            if (Store.same(r.get("TYPE"), SIGN)) {
                last = Store.text(r.get("SIGNDATE"));
                break;
            }
        }
        map.put("LASTSIGNTIME", last);
        map.put("PTNVAL", new java.math.BigDecimal(balance(user)).doubleValue());
        StringBuilder rules = new StringBuilder();
        for (Map<String, Object> rule : s.table("point_rules")) {
            rules.append("<p>").append(Store.text(rule.get("POINTRULENAME"))).append("：").append(Store.text(rule.get("REMARK"))).append("</p>");
        }
        map.put("PTNRULE", rules.toString());
        Map<String, Object> answer = rows.isEmpty() ? Ops.answer("204", "暂无积分记录") : Ops.ok(data);
        answer.put("map", map);
        return answer;
    }

    /** USERID: today's sign-in (code 201 when already signed in today), worth its day of the run. */
    static Object dailySign(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("USERID"));
        if (user == null) return Ops.fail("用户不存在");
        if (signedOn(s, user.get(Store.ID), java.time.LocalDate.now())) return Ops.answer("201", "今日已签到");
        int day = signRun(s, user.get(Store.ID)) % 7 + 1;
        award(s, user, SIGN, day == 7 ? WEEK_BONUS : day, null);
        return Ops.answer(Ops.OK, "签到成功");
    }

    /** USERID, ARTICLEID, TYPE: the reading points, once per article (code 201 after that). */
    static Object readPoints(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("USERID"));
        String article = req.p("ARTICLEID", "");
        if (user == null || article.isEmpty() || "0".equals(article) || "null".equals(article)) return Ops.fail("无效的文章");
        String key = article + "/" + req.p("TYPE", "");
        for (Map<String, Object> r : s.where("points", "USERID", user.get(Store.ID))) {
            if (Store.same(r.get("TYPE"), READ) && key.equals(r.get("ARTICLEID"))) return Ops.answer("201", "已获得过阅读积分");
        }
        Map<String, Object> rule = s.find("point_rules", "TYPE", READ);
        if (rule == null) return Ops.fail("暂无阅读积分");
        award(s, user, READ, Integer.parseInt(Store.text(rule.get("POINT"))), key);
        return Ops.answer(Ops.OK, "已获得积分");
    }

    private static String balance(Map<String, Object> user) {
        String v = Store.text(user.get("PTNADDUP")).trim();
        return v.isEmpty() ? "0" : v;
    }

    private static void award(Store s, Map<String, Object> user, int type, int point, String article) {
        Map<String, Object> rule = s.find("point_rules", "TYPE", type);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("USERID", user.get(Store.ID));
        row.put("TYPE", type);
        row.put("POINT", point);
        row.put("POINTRULEID", rule == null ? 0 : rule.get(Store.ID));
        row.put("POINTRULENAME", rule == null ? "" : rule.get("POINTRULENAME"));
        if (article != null) row.put("ARTICLEID", article);
        row.put("SIGNDATE", Ops.now());
        s.insert("points", row);
        user.put("PTNADDUP", Store.text(new java.math.BigDecimal(balance(user)).add(java.math.BigDecimal.valueOf(point))));
    }

    private static boolean signedOn(Store s, Object userId, java.time.LocalDate day) {
        for (Map<String, Object> r : s.where("points", "USERID", userId)) {
            if (Store.same(r.get("TYPE"), SIGN) && Store.text(r.get("SIGNDATE")).startsWith(day.toString())) return true;
        }
        return false;
    }

    /** Days signed in one after another, ending today (or yesterday, when today is not yet). */
    private static int signRun(Store s, Object userId) {
        java.time.LocalDate day = java.time.LocalDate.now();
        if (!signedOn(s, userId, day)) day = day.minusDays(1);
        int run = 0;
        while (signedOn(s, userId, day)) {
            run++;
            day = day.minusDays(1);
        }
        return run;
    }

    /**
     * MOBILE, TYPE (1 register, 2 forgotten password): a new 6-digit code in sms_codes, "sent"
     * by printing it (the stand-in is the SMS gateway too).
     */
    static Object sendCode(Req req, Store s) {
        if (!req.has("MOBILE")) return Ops.fail("手机号不能为空");
        boolean known = s.find("users", "MOBILE", req.p("MOBILE")) != null;
        if ("1".equals(req.p("TYPE")) && known) return Ops.fail("该手机号已注册");
        if ("2".equals(req.p("TYPE")) && !known) return Ops.fail("该手机号未注册");
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("MOBILE", req.p("MOBILE"));
        sms.put("CODE", String.format("%06d", new java.util.Random().nextInt(1000000)));
        sms.put("CREATETIME", Ops.now());
        s.insert("sms_codes", sms);
        System.out.println("stub server: SMS to " + sms.get("MOBILE") + ": code " + sms.get("CODE"));
        return Ops.answer(Ops.OK, "验证码已发送");
    }

    /** USERID and the profile's fields as sent: the user's stored profile. */
    static Object perfectUser(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("USERID"));
        if (user == null) return Ops.fail("用户不存在");
        for (String f : new String[]{"USERNAME", "HEADIMGURL", "SEX", "BIRTHDATE", "EDUCATION", "JOB", "SIGNATURE", "REALNAME", "IDCARD"}) {
            if (req.params().containsKey(f)) user.put(f, req.p(f));
        }
        return Ops.answer(Ops.OK, "修改成功");
    }

    /** USERID and a photo (file): stored as the user's HEADIMGURL; rid is its path. */
    static Object userHeader(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("USERID"));
        if (user == null || req.files.isEmpty()) return Ops.fail("上传失败");
        String path = Ops.save(s, req.files.get(0));
        user.put("HEADIMGURL", path);
        Map<String, Object> answer = Ops.answer(Ops.OK, "上传成功");
        answer.put("rid", path);
        return answer;
    }

    /** USERID: the user's invitation code (made once, kept in INVITECODE). */
    static Object inviteCode(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("USERID"));
        if (user == null) return Ops.fail("用户不存在");
        if (Store.text(user.get("INVITECODE")).isEmpty()) {
            user.put("INVITECODE", String.format("%06d", 100000 + Integer.parseInt(Store.text(user.get(Store.ID)))));
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("INVITECODE", user.get("INVITECODE"));
        return Ops.ok("map", map);
    }

    /** The cities that have communities (vo RscityVO: RID, CITY). */
    static Object cities(Req req, Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> c : s.table("communities")) {
            String city = Store.text(c.get("CITY"));
            if (city.isEmpty() || seen.contains(city)) continue;
            seen.add(city);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(Store.ID, seen.size());
            row.put("CITY", city);
            out.add(row);
        }
        return Ops.ok(out);
    }

    /** A shipping address saved; one marked default (ISDEFAULT "T") clears the user's others. */
    @SuppressWarnings("unchecked")
    static Object address(Req req, Store s, Ops.Op save) throws Exception {
        if (!req.has("NAME") || !req.has("MOBILE") || !req.has("ADDRESS")) return Ops.fail("请填写完整的收货信息");
        Object answer = save.handle(req, s);
        if ("T".equals(req.p("ISDEFAULT")) && Ops.OK.equals(((Map<String, Object>) answer).get("code"))) {
            boolean adding = !req.has("RID");
            for (Map<String, Object> a : s.where("addresses", "USERID", req.p("USERID"))) {
                if (adding ? isNewest(s, a) : Store.same(a.get(Store.ID), req.p("RID"))) continue;
                a.put("ISDEFAULT", "F");
            }
        }
        return answer;
    }

    private static boolean isNewest(Store s, Map<String, Object> row) {
        List<Map<String, Object>> all = s.table("addresses");
        return !all.isEmpty() && all.get(all.size() - 1) == row;
    }

    /** Whether code is the last one sent to the mobile. */
    public static boolean codeOk(Store s, String mobile, String code) {
        Map<String, Object> last = null;
        for (Map<String, Object> sms : s.where("sms_codes", "MOBILE", mobile)) last = sms;
        return last != null && Store.same(last.get("CODE"), code);
    }

    /** MOBILE, CODE (from getValidateCode), NEWPASSWORD: the user's new password. */
    static Object forgetPassword(Req req, Store s) {
        Map<String, Object> user = req.has("MOBILE") ? s.find("users", "MOBILE", req.p("MOBILE")) : null;
        if (user == null) return Ops.fail("该手机号未注册");
        if (!codeOk(s, req.p("MOBILE"), req.p("CODE"))) return Ops.fail("验证码错误");
        if (!req.has("NEWPASSWORD")) return Ops.fail("密码不能为空");
        user.put("PASSWORD", req.p("NEWPASSWORD"));
        return Ops.answer(Ops.OK, "密码已重置");
    }

    /** RID, PASSWORD (the current one), NEWPASSWORD. */
    static Object editPassword(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("RID"));
        if (user == null) return Ops.fail("用户不存在");
        if (!Store.same(user.get("PASSWORD"), req.p("PASSWORD"))) return Ops.fail("原密码错误");
        if (!req.has("NEWPASSWORD")) return Ops.fail("密码不能为空");
        user.put("PASSWORD", req.p("NEWPASSWORD"));
        return Ops.answer(Ops.OK, "修改成功");
    }

    /** MOBILE + PASSWORD: the user (map), rid, and the user's houses (data). */
    static Object login(Req req, Store s) {
        Map<String, Object> user = req.has("MOBILE") ? s.find("users", "MOBILE", req.p("MOBILE")) : null;
        if (user == null || !req.has("PASSWORD") || !Store.same(user.get("PASSWORD"), req.p("PASSWORD"))) {
            return Ops.fail("用户名或密码错误");
        }
        user.put("LOGINTOKEN", UUID.randomUUID().toString().replace("-", ""));
        List<Map<String, Object>> houses = houses(s, user.get(Store.ID));
        Map<String, Object> map = Ops.copy(user);
        map.remove("PASSWORD");
        if (!houses.isEmpty()) {
            Map<String, Object> company = s.byId("companies", houses.get(0).get("COMPANYID"));
            if (company != null) {
                for (String c : new String[]{"COMPANYNAME", "ABOUT", "COPYRIGHT", "TELPHONE", "SERVICEPHONE"}) {
                    map.put(c, company.get(c));
                }
            }
        }
        Map<String, Object> answer = Ops.ok(houses);
        answer.put("msg", "登录成功");
        answer.put("rid", user.get(Store.ID));
        answer.put("map", map);
        return answer;
    }

    /** Stores a new user (all sent params but the signature) who can then log in. */
    static Object register(Req req, Store s) {
        if (!req.has("MOBILE") || !req.has("PASSWORD")) return Ops.fail("手机号和密码不能为空");
        if (s.find("users", "MOBILE", req.p("MOBILE")) != null) return Ops.fail("该手机号已注册");
        if (!codeOk(s, req.p("MOBILE"), req.p("CODE"))) return Ops.fail("验证码错误");
        Map<String, Object> user = new LinkedHashMap<>();
        for (Map.Entry<String, String> p : req.params().entrySet()) {
            if (!"FKEY".equals(p.getKey()) && !"TIMESTAMP".equals(p.getKey()) && !"CODE".equals(p.getKey())) user.put(p.getKey(), p.getValue());
        }
        if (!req.has("USERNAME")) user.put("USERNAME", req.p("MOBILE"));
        s.insert("users", user);
        Map<String, Object> answer = Ops.answer(Ops.OK, "注册成功");
        answer.put("rid", user.get(Store.ID));
        return answer;
    }

    /** A user's houses (table housings: USERID, UNITID, STATE "P" while unchecked), with names. */
    public static List<Map<String, Object>> houses(Store s, Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : s.where("housings", "USERID", userId)) out.add(house(s, h));
        return out;
    }

    /** One housings row with its unit, cell, block, community and company joined in. */
    public static Map<String, Object> house(Store s, Map<String, Object> h) {
        Map<String, Object> row = Ops.copy(h);
        Map<String, Object> unit = s.byId("units", h.get("UNITID"));
        if (unit == null) return row;
        row.put("UNITNO", unit.get("UNITNO"));
        row.put("UNITAREA", unit.get("UNITAREA"));
        Map<String, Object> cell = s.byId("cells", unit.get("CELLID"));
        if (cell != null) {
            row.put("CELLID", Store.text(cell.get(Store.ID)));
            row.put("CELLNO", cell.get("CELLNO"));
            row.put("CELLNAME", cell.get("CELLNAME"));
        }
        Map<String, Object> block = s.byId("blocks", unit.get("BLOCKID"));
        if (block != null) {
            row.put("BLOCKID", block.get(Store.ID));
            row.put("BLOCKNO", block.get("BLOCKNO"));
            row.put("BLOCKNAME", block.get("BLOCKNAME"));
        }
        Map<String, Object> community = s.byId("communities", unit.get("COMMUNITYID"));
        if (community != null) {
            row.put("COMMUNITYID", community.get(Store.ID));
            row.put("COMMUNITYNAME", community.get("COMMUNITYNAME"));
            row.put("OPERID", Store.text(community.get("OPERID")));
            Map<String, Object> company = s.byId("companies", community.get("COMPANYID"));
            if (company != null) {
                row.put("COMPANYID", company.get(Store.ID));
                row.put("COMPANYNAME", company.get("COMPANYNAME"));
            }
        }
        return row;
    }

    /**
     * The home page of a community: data[0] holds its banners, news, notices, policies, daily
     * wisdom and tips; map holds the company's flags and COMPANYDATA, the companies by district
     * ({"district": [{"RID", "COMPANYNAME", "DIST"}]}).
     */
    static Object homePage(Req req, Store s) {
        String community = req.p("COMMUNITYID", "");
        Object companyId = req.p("COMPANYID");
        Map<String, Object> c = s.byId("communities", community);
        if (companyId == null && c != null) companyId = c.get("COMPANYID");

        Map<String, Object> page = new LinkedHashMap<>();
        page.put("picdata", copies(s.where("banners", "COMMUNITYID", community)));
        page.put("informationdata", copies(s.where("information", "COMMUNITYID", community)));
        page.put("noticedata", copies(s.where("notices", "COMMUNITYID", community)));
        page.put("policydata", copies(s.table("policies")));
        page.put("chactivitydata", new ArrayList<>());
        page.put("dailywisdomdata", copies(s.table("dailywisdom")));
        List<Map<String, Object>> tips = new ArrayList<>();
        for (Map<String, Object> t : s.table("tips")) {
            if (!Store.same(t.get("TYPE"), NEWS)) tips.add(Ops.copy(t));
        }
        page.put("tipsdata", tips);

        Map<String, Object> map = new LinkedHashMap<>();
        Map<String, Object> company = companyId == null ? null : s.byId("companies", companyId);
        if (company != null) {
            for (String f : new String[]{"SICKFLAG", "TRAVELFLAG", "COMPANY_FLAG", "COMPANY_FLAGNAME", "STREET_FLAG", "SOLDIER_FLAG", "SPORTSPOSTER"}) {
                map.put(f, company.get(f));
            }
            map.put("COMPANYID", Store.text(company.get(Store.ID)));
        }
        Map<String, List<Map<String, Object>>> byDistrict = new LinkedHashMap<>();
        for (Map<String, Object> co : s.table("companies")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(Store.ID, co.get(Store.ID));
            item.put("COMPANYNAME", co.get("COMPANYNAME"));
            item.put("DIST", co.get("DIST"));
            byDistrict.computeIfAbsent(Store.text(co.get("DIST")), k -> new ArrayList<>()).add(item);
        }
        map.put("COMPANYDATA", byDistrict);

        List<Object> data = new ArrayList<>();
        data.add(page);
        Map<String, Object> answer = Ops.ok(data);
        answer.put("map", map);
        return answer;
    }

    /** News (TYPE 9) and tips by TYPE, paged, with map.TOTAL and map.TOPDATA (rows with TOP "1"). */
    @SuppressWarnings("unchecked")
    static Object tipsList(Req req, Store s) throws Exception {
        Map<String, Object> answer = (Map<String, Object>) Ops.list("tips").where("TYPE").total().handle(req, s);
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> t : s.where("tips", "TOP", TOP)) {
            if (!req.has("TYPE") || Store.same(t.get("TYPE"), req.p("TYPE"))) top.add(Ops.copy(t));
        }
        ((Map<String, Object>) answer.get("map")).put("TOPDATA", top);
        return answer;
    }

    /**
     * The partner's token (vo/GQToken: Code 0, Message, Data, ExpiryTime): issued to an app
     * registered in partner_apps (APPID, SECRET), kept in tokens.
     */
    static Object partnerToken(Req req, Store s) {
        Map<String, Object> app = req.has("appid") ? s.find("partner_apps", "APPID", req.p("appid")) : null;
        Map<String, Object> answer = new LinkedHashMap<>();
        if (app == null || !Store.same(app.get("SECRET"), req.p("secret"))) {
            answer.put("Code", 1);
            answer.put("Message", "appid或secret错误");
            return answer;
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("APPID", app.get("APPID"));
        token.put("TOKEN", UUID.randomUUID().toString().replace("-", ""));
        token.put("EXPIRYTIME", System.currentTimeMillis() + 2 * 60 * 60 * 1000L);
        s.insert("tokens", token);
        answer.put("Code", 0);
        answer.put("Message", "成功");
        answer.put("Data", token.get("TOKEN"));
        answer.put("ExpiryTime", token.get("EXPIRYTIME"));
        return answer;
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(Ops.copy(r));
        return out;
    }
}
