package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Store;
import com.ch.server.Routes;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Server stand-in: the routes of the "devices" part (see Routes for how to add one). */
public final class DevicesRoutes {

    private DevicesRoutes() {
    }

    public static void add(Routes r) {
        addSmartHome(r);
        addDoorAndCharging(r);
        addMore(r);
    }

    // ---- smart home: devices of an indoor unit, scenes, IR devices, alarms ----

    static void addSmartHome(Routes r) {
        r.on("/chcloud/appIndoorUnit/getIndoorUnitCell.do", Ops.list("smart_cells").where("INDOORUNITID"));
        r.on("/chcloud/appIndoorUnit/getScene.do", Ops.list("smart_scenes").where("INDOORUNITID").where("ISUSED")
                .each((row, req, s) -> {
                    Map<String, Object> master = new LinkedHashMap<>(row);
                    row.clear();
                    row.put("master", master);
                    row.put("detail", new ArrayList<>(s.where("smart_scene_cells", "SCENEID", master.get("SCENEID"))));
                }));
        r.on("/chcloud/appIndoorUnit/synEt.do", DevicesRoutes::synEt);
        r.on("/chcloud/appIndoorUnit/getIndoorUnitCellAlarm.do", Ops.list("smart_alarms").where("INDOORUNITID").where("CELLID"));
        r.on("/chcloud/appCommInformation/alarmcallList", Ops.list("alarm_calls").where("USERID"));
    }

    /** Stores an IR device of an indoor unit: the row with the same UID is renamed, else one is added. */
    static Object synEt(Req req, Store s) {
        if (!req.has("INDOORUNITID") || !req.has("UID") || req.p("NAME", "").isEmpty()) return Ops.fail("参数错误");
        Map<String, Object> row = null;
        for (Map<String, Object> c : s.where("smart_cells", "INDOORUNITID", req.p("INDOORUNITID"))) {
            if (Store.same(c.get("UID"), req.p("UID"))) row = c;
        }
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("INDOORUNITID", req.p("INDOORUNITID"));
            row.put("UID", req.p("UID"));
            row.put("STATE", "0");
            s.insert("smart_cells", row);
            row.put("CELLID", Store.text(row.get("RID")));
        }
        row.put("NAME", req.p("NAME"));
        row.put("DEVICENAME", req.p("NAME"));
        row.put("TYPE", req.p("TYPE", ""));
        if (req.has("CELLID")) row.put("AREAID", req.p("CELLID"));
        return Ops.ok(null);
    }

    // ---- end smart home ----

    // ---- door access and EV charging ----

    static void addDoorAndCharging(Routes r) {
        r.on("/chcloud/appcity/getLock.do", Ops.list("door_keys").where("COMMUNITYID").where("UNITID"));
        r.on("/chcloud/appcity/openDoorByMobile.do", DevicesRoutes::openDoor);
        r.on("/chcloud/appcity/findAccess.do", Ops.list("door_records").where("USERID").sort("RID", true));
        r.on("/chcloud/appchargeoto/getMyOrders", Ops.list("charge_orders").where("USERID").where("STATUS").total()
                .each((row, req, s) -> {   // start and end as the pile reports them, in seconds
                    row.put("STARTDATE", String.valueOf(seconds(row.get("STARTDATE"))));
                    row.put("ENDDATE", String.valueOf(seconds(row.get("ENDDATE"))));
                }));
        r.on("/chcloud/appSick/getFormByid.do", DevicesRoutes::sickForm);
    }

    /** Opens a door of the user's community: the lock must be one of its keys; the opening is recorded. */
    static Object openDoor(Req req, Store s) {
        if (!req.has("USERID") || !req.has("LOCKMAC")) return Ops.fail("参数错误");
        Map<String, Object> key = null;
        for (Map<String, Object> k : s.where("door_keys", "LOCKNAME", req.p("LOCKMAC"))) {
            if (Store.same(k.get("COMMUNITYID"), req.p("COMMUNITYID", ""))) key = k;
        }
        if (key == null) return Ops.fail("没有该门的钥匙");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("USERID", req.p("USERID"));
        row.put("COMMUNITYID", key.get("COMMUNITYID"));
        row.put("UNITID", key.get("UNITID"));
        row.put("LOCKNAME", key.get("LOCKNAME"));
        row.put("LOCKID", Store.text(key.get("RID")));
        row.put("TYPE", "1");
        row.put("CREDATE", Ops.now());
        s.insert("door_records", row);
        return Ops.ok(null);
    }

    /** The questions of the epidemic report of TYPE (filled in and sent to appHygiene/formSubmit.do). */
    static Object sickForm(Req req, Store s) {
        Map<String, Object> form = s.find("gov_forms", "SICKTYPE", req.p("TYPE", ""));
        if (form == null) return Ops.fail("表单不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : s.where("gov_form_items", "FID", form.get(Store.ID))) out.add(Ops.copy(item));
        out.sort(Comparator.comparingLong(i -> Long.parseLong(Store.text(i.get("NO")))));
        return Ops.ok(out);
    }

    // ---- end door access and EV charging ----

    // ---- charging partner API, recharge, epidemic information, indoor units, house calls ----
    //
    // Tables: charge_piles (PILENO, PILESTATUS), charge_guns (PILENO, GUNNO, GUNSTATUS "2" free /
    // "3" charging, GUNTYPE), charge_accounts (USERID, BALANCE), charge_orders (ORDERNUM, USERID,
    // PILENO, GUNNO, STATUS 0 made / 1 charging / 2 done, MAXCHARGE, UUID...), charge_activities
    // (TAO 0 recharge offers, LIMIT 1 first recharge only; TAO 1 packages of TAOMIAN yuan),
    // charge_recharges (ORDERNUM, USERID, TOTALVAL, VOUCHERSID, STATE WAIT/PAID), partner_members
    // (PHONE, NICKNAME...), sick_data (the figures, latest row shown), sick_news, indoor_units
    // (USERID, UNITID, MAC, STATE, CREDATE; INDOORUNITID is its RID).

    static void addMore(Routes r) {
        String c = "/chcloud/appchargeoto/";
        r.on("/openApi/pile", DevicesRoutes::pile);
        r.on(c + "addChargeOrder.do", DevicesRoutes::addChargeOrder);
        r.on("/openApi/start", DevicesRoutes::startCharge);
        r.on(c + "checkChargeState.do", DevicesRoutes::checkChargeState);
        r.on("/openApi/stop", DevicesRoutes::stopCharge);
        r.on("/openApi/getState", DevicesRoutes::chargeState);
        r.on(c + "prePay.do", DevicesRoutes::offers);
        r.on(c + "getPackageList.do", Ops.list("charge_activities").only("TAO", 1).only("STATE", 0));
        r.on(c + "addPayMoneyOrder.do", DevicesRoutes::addRecharge);
        r.on(c + "eAppWinXinPay.do", DevicesRoutes::rechargePrepay);
        r.on("/Api/Member/Register", DevicesRoutes::partnerMember);
        r.on("/chcloud/appSick/dataShow.do", (req, s) -> {
            List<Map<String, Object>> rows = s.table("sick_data");
            return rows.isEmpty() ? Ops.fail("暂无数据") : Ops.ok("map", Ops.copy(rows.get(rows.size() - 1)));
        });
        r.on("/chcloud/appSick/sicklistAll.do", Ops.list("sick_news").sort("CREATEDATE", true));
        r.on("/chcloud/appSick/AnswerByUserId.do", DevicesRoutes::sickAnswers);
        r.on("/chcloud/appIndoorUnit/getIndoorUnit.do", Ops.list("indoor_units").where("USERID")
                .each((row, req, s) -> row.put("INDOORUNITID", row.get(Store.ID))));
        r.on("/chcloud/appIndoorUnit/register.do", DevicesRoutes::registerIndoorUnit);
        r.on("/chcloud/appIndoorUnit/delIndoorUnit.do", (req, s) -> {
            Map<String, Object> u = s.byId("indoor_units", req.p("INDOORUNITID", ""));
            if (u == null || !Store.same(u.get("USERID"), req.p("USERID"))) return Ops.fail("室内机不存在");
            s.remove("indoor_units", u);
            return Ops.answer(Ops.OK, "删除成功");
        });
        r.on("/chcloud/appcity/findUnit.do", DevicesRoutes::findUnit);
    }

    /** Answer of the partner charging API: {"code":0,"data":"<json text>"} or {"code":1,"message":..}. */
    static Map<String, Object> partner(int code, String message, Object data) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("code", code);
        a.put("message", message);
        if (data != null) a.put("data", new Gson().toJson(data));
        return a;
    }

    /** pileNo: the pile's state and guns; an unknown pile answers its error with no rows. */
    static Object pile(Req req, Store s) {
        Map<String, Object> info = new LinkedHashMap<>();
        Map<String, Object> pile = s.find("charge_piles", "PILENO", req.p("pileNo", ""));
        if (pile == null) {
            info.put("error", "充电桩不存在");
            return partner(0, "ok", info);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : s.where("charge_guns", "PILENO", pile.get("PILENO"))) {
            Map<String, Object> gun = new LinkedHashMap<>();
            gun.put("gunNo", Integer.parseInt(Store.text(g.get("GUNNO"))));
            gun.put("gunStatus", Store.text(g.get("GUNSTATUS")));
            gun.put("gunType", Integer.parseInt(Store.text(g.get("GUNTYPE"))));
            rows.add(gun);
        }
        info.put("pileStatus", Store.text(pile.get("PILESTATUS")));
        info.put("rows", rows);
        return partner(0, "ok", info);
    }

    static Map<String, Object> gun(Store s, Object pileNo, Object gunNo) {
        for (Map<String, Object> g : s.where("charge_guns", "PILENO", pileNo)) {
            if (Store.same(g.get("GUNNO"), gunNo)) return g;
        }
        return null;
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(Store.text(v));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * PILENO, GUNNO, USERID, CREATEPAY (yuan, "" for a full charge), PAYTYPE, CHARGETYPE: an order
     * for a free gun, up to the user's balance; code 250 when the balance can't pay it.
     */
    static Object addChargeOrder(Req req, Store s) {
        Map<String, Object> g = gun(s, req.p("PILENO", ""), req.p("GUNNO", ""));
        if (g == null || !"2".equals(Store.text(g.get("GUNSTATUS")))) return Ops.fail("充电枪不可用");
        Map<String, Object> account = s.find("charge_accounts", "USERID", req.p("USERID", ""));
        double balance = account == null ? 0 : num(account.get("BALANCE"));
        double max = req.p("CREATEPAY", "").isEmpty() ? balance : num(req.p("CREATEPAY"));
        if (max <= 0 || max > balance) return Ops.answer("250", "余额不足");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("USERID", req.p("USERID"));
        o.put("STATUS", 0);
        o.put("ORDERNUM", "C" + System.currentTimeMillis());
        o.put("PILENO", req.p("PILENO"));
        o.put("GUNNO", req.p("GUNNO"));
        o.put("CHARGETYPE", req.p("CHARGETYPE", ""));
        o.put("PAYTYPE", req.p("PAYTYPE", ""));
        o.put("CREATEPAY", max);
        o.put("MAXCHARGE", max);
        o.put("UUID", UUID.randomUUID().toString().replace("-", ""));
        o.put("TILLTIME", 0);
        o.put("TOTAL_ELECTRICITY", 0);
        o.put("REALPAY", 0);
        o.put("CREATEDATE", Ops.now());
        s.insert("charge_orders", o);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("order", o.get("ORDERNUM"));
        map.put("maxCharge", String.valueOf(max));
        map.put("UUID", o.get("UUID"));
        return Ops.ok("map", map);
    }

    /** The pile starts an order made for its gun (same UUID): the gun is taken. */
    static Object startCharge(Req req, Store s) {
        Map<String, Object> o = s.find("charge_orders", "ORDERNUM", req.p("order", ""));
        if (o == null || !Store.same(o.get("UUID"), req.p("UUID", ""))) return partner(1, "订单无效", null);
        Map<String, Object> g = gun(s, o.get("PILENO"), o.get("GUNNO"));
        if (g == null || !"2".equals(Store.text(g.get("GUNSTATUS")))) return partner(1, "充电枪不可用", null);
        g.put("GUNSTATUS", "3");
        o.put("STARTDATE", Ops.now());
        return partner(0, "ok", null);
    }

    /** ORDERNUM, STATUS (1 charging, 2 not started): the app reports what the pile said. */
    static Object checkChargeState(Req req, Store s) {
        Map<String, Object> o = s.find("charge_orders", "ORDERNUM", req.p("ORDERNUM", ""));
        if (o == null || !Store.same(o.get("USERID"), req.p("USERID"))) return Ops.fail("订单不存在");
        o.put("STATUS", Integer.parseInt(req.p("STATUS", "2")));
        if ("2".equals(req.p("STATUS"))) o.put("ENDDATE", Ops.now());
        return Ops.answer(Ops.OK, "成功");
    }

    /** order: a running charge stops; its gun is free again. */
    static Object stopCharge(Req req, Store s) {
        Map<String, Object> o = s.find("charge_orders", "ORDERNUM", req.p("order", ""));
        if (o == null || !"1".equals(Store.text(o.get("STATUS")))) return partner(1, "该订单未在充电", null);
        o.put("STATUS", 2);
        o.put("ENDDATE", Ops.now());
        Map<String, Object> g = gun(s, o.get("PILENO"), o.get("GUNNO"));
        if (g != null) g.put("GUNSTATUS", "2");
        return partner(0, "ok", null);
    }

    static long seconds(Object date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.text(date)).getTime() / 1000;
        } catch (Exception e) {
            return System.currentTimeMillis() / 1000;
        }
    }

    /** order: the charge as the pile reports it (times in seconds; a running charge ends now). */
    static Object chargeState(Req req, Store s) {
        Map<String, Object> o = s.find("charge_orders", "ORDERNUM", req.p("order", ""));
        if (o == null) return partner(1, "订单不存在", null);
        boolean running = "1".equals(Store.text(o.get("STATUS")));
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("startDate", seconds(o.get("STARTDATE")));
        st.put("endDate", running ? System.currentTimeMillis() / 1000 : seconds(o.get("ENDDATE")));
        st.put("chargeType", (int) num(o.get("CHARGETYPE")));
        st.put("status", (int) num(o.get("STATUS")));
        st.put("total_electricity", num(o.get("TOTAL_ELECTRICITY")));
        st.put("end_cause", running ? "" : "用户停止");
        st.put("aVotage", running ? "220" : "0");
        st.put("aCurrent", running ? "16" : "0");
        return partner(0, "ok", st);
    }

    /** USERID: the recharge offers; first-recharge ones (LIMIT 1) only until a recharge is paid. */
    static Object offers(Req req, Store s) {
        boolean paid = false;
        for (Map<String, Object> r : s.where("charge_recharges", "USERID", req.p("USERID", ""))) {
            paid |= "PAID".equals(r.get("STATE"));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.where("charge_activities", "TAO", 0)) {
            if (!(paid && "1".equals(Store.text(a.get("LIMIT"))))) out.add(Ops.copy(a));
        }
        return Ops.ok(out);
    }

    /** USERID, TOTALVAL, VOUCHERSID: an unpaid recharge order; the voucher must be the user's, unused. */
    static Object addRecharge(Req req, Store s) {
        double total = num(req.p("TOTALVAL", ""));
        if (total <= 0) return Ops.fail("充值金额有误");
        if (req.has("VOUCHERSID")) {
            Map<String, Object> v = s.byId("vouchers", req.p("VOUCHERSID"));
            if (v == null || !Store.same(v.get("USERID"), req.p("USERID")) || !"0".equals(Store.text(v.get("STATE")))) {
                return Ops.fail("优惠券不可用");
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ORDERNUM", "R" + System.currentTimeMillis());
        r.put("USERID", req.p("USERID"));
        r.put("TOTALVAL", total);
        r.put("VOUCHERSID", req.p("VOUCHERSID", ""));
        r.put("STATE", "WAIT");
        r.put("CREATEDATE", Ops.now());
        s.insert("charge_recharges", r);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ORDERNUM", r.get("ORDERNUM"));
        map.put("TOTALVAL", total);
        return Ops.ok("map", map);
    }

    /** DATA (master.ORDERNUM): an unpaid recharge gets a prepay; paid only by the payment service. */
    static Object rechargePrepay(Req req, Store s) {
        String orderNum = "";
        try {
            JsonObject master = JsonParser.parseString(req.p("DATA", "")).getAsJsonObject().getAsJsonObject("master");
            orderNum = master.get("ORDERNUM").getAsString();
        } catch (RuntimeException e) {
            return Ops.fail("订单有误");
        }
        Map<String, Object> r = s.find("charge_recharges", "ORDERNUM", orderNum);
        if (r == null || !"WAIT".equals(r.get("STATE"))) return Ops.fail("订单状态已改变，不能支付");
        return Ops.ok("sAppWinXinPayResVO", ShopRoutes.prepay(s, "RECHARGE", orderNum, num(r.get("TOTALVAL"))));
    }

    /** phone, nickName, realName, sex: the partner's member of that phone (made at first), its id in Data. */
    static Object partnerMember(Req req, Store s) {
        Map<String, Object> a = new LinkedHashMap<>();
        if (req.p("phone", "").isEmpty()) {
            a.put("Code", 1);
            a.put("Message", "手机号不能为空");
            return a;
        }
        Map<String, Object> m = s.find("partner_members", "PHONE", req.p("phone"));
        if (m == null) {
            m = new LinkedHashMap<>();
            m.put("PHONE", req.p("phone"));
            m.put("NICKNAME", req.p("nickName", ""));
            m.put("REALNAME", req.p("realName", ""));
            m.put("SEX", req.p("sex", ""));
            s.insert("partner_members", m);
        }
        a.put("Code", 0);
        a.put("Message", "成功");
        a.put("Data", Store.text(m.get(Store.ID)));
        return a;
    }

    /** USERID: the user's earlier epidemic reports, each with its answers by question NO, to fill again. */
    static Object sickAnswers(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("USERID", ""));
        if (user == null) return Ops.fail("用户不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> res : s.where("gov_form_results", "USERID", user.get(Store.ID))) {
            Map<String, Object> form = s.byId("gov_forms", res.get("FID"));
            if (form == null || Store.text(form.get("SICKTYPE")).isEmpty()) continue;
            Map<String, String> answers = new LinkedHashMap<>();
            try {
                for (com.google.gson.JsonElement e : JsonParser.parseString(Store.text(res.get("RESULT"))).getAsJsonArray()) {
                    answers.put(e.getAsJsonObject().get("RID").getAsString(), e.getAsJsonObject().get("VALUE").getAsString());
                }
            } catch (RuntimeException e) {
                continue;
            }
            List<Map<String, Object>> detail = new ArrayList<>();
            for (Map<String, Object> item : s.where("gov_form_items", "FID", form.get(Store.ID))) {
                Map<String, Object> d = Ops.copy(item);
                d.put("ANSWERVALUE", answers.getOrDefault(Store.text(item.get(Store.ID)), ""));
                detail.add(d);
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("DATE", res.get("CREATEDATE"));
            f.put("USERNAME", user.get("REALNAME"));
            f.put("IDCARD", user.get("IDCARD"));
            f.put("COMPANYID", "");
            f.put("DETAILLIST", detail);
            out.add(f);
        }
        return Ops.ok(out);
    }

    /** USERID, UNITID, BLOCKID, COMMUNITYID, MAC: the user's indoor unit; a MAC is registered once. */
    static Object registerIndoorUnit(Req req, Store s) {
        String mac = req.p("MAC", "").trim();
        if (mac.isEmpty() || !req.has("USERID")) return Ops.fail("参数错误");
        if (s.find("indoor_units", "MAC", mac) != null) return Ops.fail("该室内机已被注册");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("USERID", req.p("USERID"));
        u.put("UNITID", req.p("UNITID", ""));
        u.put("BLOCKID", req.p("BLOCKID", ""));
        u.put("COMMUNITYID", req.p("COMMUNITYID", ""));
        u.put("MAC", mac);
        u.put("STATE", "1");
        u.put("CREDATE", Ops.now());
        s.insert("indoor_units", u);
        return Ops.answer(Ops.OK, "添加成功");
    }

    static String trimZeros(String v) {
        return v == null ? "" : v.replaceFirst("^0+(?=.)", "");
    }

    /**
     * COMMUNITYID, BLOCKNO, CELLNO, UNITNO (as dialled, with leading zeros): the residents of that
     * house to call, in order, as "mobile|mobile".
     */
    static Object findUnit(Req req, Store s) {
        for (Map<String, Object> b : s.where("blocks", "COMMUNITYID", req.p("COMMUNITYID", ""))) {
            if (!trimZeros(Store.text(b.get("BLOCKNO"))).equals(trimZeros(req.p("BLOCKNO")))) continue;
            for (Map<String, Object> c : s.where("cells", "BLOCKID", b.get(Store.ID))) {
                if (!trimZeros(Store.text(c.get("CELLNO"))).equals(trimZeros(req.p("CELLNO")))) continue;
                for (Map<String, Object> u : s.where("units", "CELLID", c.get(Store.ID))) {
                    if (!trimZeros(Store.text(u.get("UNITNO"))).equals(trimZeros(req.p("UNITNO")))) continue;
                    List<String> mobiles = new ArrayList<>();
                    for (Map<String, Object> h : s.where("housings", "UNITID", u.get(Store.ID))) {
                        Map<String, Object> user = s.byId("users", h.get("USERID"));
                        if ("Y".equals(h.get("STATE")) && user != null) mobiles.add(Store.text(user.get("MOBILE")));
                    }
                    if (mobiles.isEmpty()) return Ops.fail("该房屋没有住户");
                    Map<String, Object> unit = new LinkedHashMap<>();
                    unit.put("callOrderMobile", String.join("|", mobiles));
                    return Ops.ok("unit", unit);
                }
            }
        }
        return Ops.fail("房屋不存在");
    }
}
