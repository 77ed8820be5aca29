package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Routes;
import com.ch.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Server stand-in: the routes of the "homeservice" part (see Routes for how to add one). */
public final class HomeserviceRoutes {

    private HomeserviceRoutes() {
    }

    public static void add(Routes r) {
        addDomestic(r);
    }

    // ---- domestic services (HouseHold*, JZFW*) ----
    @SuppressWarnings("unchecked")
    private static void addDomestic(Routes r) {
        String p = "/chcloud/appHomeMarking/";
        // categories: data = top level (PARENTID 0), data2 = the sub-categories (of PARENTID when sent)
        r.on(p + "categorylistAll.do", (req, store) -> {
            List<Map<String, Object>> big = new ArrayList<>(), small = new ArrayList<>();
            for (Map<String, Object> row : store.table("jzfw_categories")) {
                if ("0".equals(Store.text(row.get("PARENTID")))) big.add(Ops.copy(row));
                else if (!req.has("PARENTID") || Store.same(row.get("PARENTID"), req.p("PARENTID"))) small.add(Ops.copy(row));
            }
            Map<String, Object> a = Ops.ok(big);
            a.put("data2", small);
            return a;
        });
        // companies of a category and district, by name; each with its DISTANCE in metres from the
        // sent LAT/LNG (as the shop's services), and only those within the sent DISTANCE (metres)
        r.on(p + "companylistAll.do", (req, store) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table("jzfw_companies")) {
                if (req.has("CATEGORYID") && !Store.same(row.get("CATEGORYID"), req.p("CATEGORYID"))) continue;
                if (req.has("DISTRICT") && !Store.same(row.get("DISTRICT"), req.p("DISTRICT"))) continue;
                if (req.has("COMPANYNAME") && !Store.text(row.get("COMPANYNAME")).contains(req.p("COMPANYNAME"))) continue;
                Map<String, Object> c = Ops.copy(row);
                ShopRoutes.distance(c, req, store);
                if (req.has("DISTANCE") && c.get("DISTANCE") != null
                        && ShopRoutes.num(c.get("DISTANCE")).compareTo(ShopRoutes.num(req.p("DISTANCE"))) > 0) continue;
                rows.add(c);
            }
            return Ops.ok(ShopRoutes.page(rows, req, 10));
        });
        r.on(p + "workerRecordlistAll.do", Ops.list("jzfw_workers").where("COMPANYID").like("NAME", "NAME", "DETAIL"));
        // booking: stored unpaid and unchecked (EXAM W, STATE 0); the answer's map is the booking
        r.on(p + "addOrder.do", (req, store) -> {
            if (!req.has("CUSTOMNAME") || !req.has("CUSTOMPHONE") || !req.has("CATEGORYID")) return Ops.fail("信息不完整");
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : req.params().entrySet()) {
                if (!e.getKey().equals("FKEY") && !e.getKey().equals("TIMESTAMP")) row.put(e.getKey(), e.getValue());
            }
            Map<String, Object> cat = store.byId("jzfw_categories", req.p("CATEGORYID"));
            row.put("CATEGORYNAME", cat == null ? "" : cat.get("NAME"));
            row.put("PIC", cat == null ? "" : cat.get("PIC"));
            row.put("TOTALVAL", req.has("PRICE") ? Double.parseDouble(req.p("PRICE")) : 0.0);
            row.put("ORDERNUM", "JZ" + System.currentTimeMillis() + store.nextId("jzfw_orders"));
            row.put("STATE", "0");
            row.put("EXAM", "W");
            row.put("CREATETIME", Ops.now());
            List<String> pics = new ArrayList<>();
            for (Req.Upload f : req.files) pics.add(Ops.save(store, f));
            row.put("IMAGES", String.join(",", pics));
            return Ops.ok("map", Ops.copy(store.insert("jzfw_orders", row)));
        });
        r.on(p + "getOrderByUserId.do", Ops.list("jzfw_orders").where("USERID").sort("RID", true));
        r.on(p + "cancleOrder", Ops.state("jzfw_orders", "STATE", "-1").key("ORDERNUM", "ORDERNUM"));
        r.on(p + "finishOrder.do", Ops.state("jzfw_orders", "STATE", "5").key("ORDERNUM", "ORDERNUM"));
        // payment: a prepay for the stored booking's total; paid only once the payment service
        // reports the prepay paid (ShopRoutes' notify); then the booking waits for review (STATE 1)
        r.on("/chcloud/appPayHomeMarking/eAppWinXinPay.do", (req, store) -> {
            JsonObject data = JsonParser.parseString(req.p("DATA", "{}")).getAsJsonObject();
            String num = data.has("master") ? text(data.getAsJsonObject("master"), "ORDERNUM") : "";
            Map<String, Object> o = store.find("jzfw_orders", "ORDERNUM", num);
            if (o == null) return Ops.fail("订单不存在");
            if (!"0".equals(Store.text(o.get("STATE")))) return Ops.fail("订单状态已改变，不能支付");
            double total = Double.parseDouble(Store.text(o.get("TOTALVAL")).isEmpty() ? "0" : Store.text(o.get("TOTALVAL")));
            return Ops.ok("sAppWinXinPayResVO", ShopRoutes.prepay(store, "HOMEMARKING", num, total));
        });
        r.on("/chcloud/appPayHomeMarking/payCheck", (req, store) -> {
            Map<String, Object> o = store.find("jzfw_orders", "ORDERNUM", req.p("ORDERNUM"));
            if (o == null) return Ops.fail("订单不存在");
            if ("0".equals(Store.text(o.get("STATE"))) && paid(store, o)) o.put("STATE", "1");
            return "0".equals(Store.text(o.get("STATE"))) ? Ops.fail("未支付") : Ops.ok("map", Ops.copy(o));
        });
        // refund: a paid booking not yet served is cancelled
        r.on("/chcloud/appPayHomeMarking/winXinRefund.do", (req, store) -> {
            Map<String, Object> o = store.find("jzfw_orders", "ORDERNUM", req.p("ORDERNUM"));
            if (o == null) return Ops.fail("订单不存在");
            if (!paid(store, o)) return Ops.fail("未支付");
            if (!",1,2,3,".contains("," + Store.text(o.get("STATE")) + ",")) return Ops.fail("订单已服务，不能退款");
            o.put("STATE", "-1");
            return Ops.ok(null);
        });
        // the workers a company offers for a booking (STATE 0; chosen 1), grouped by company
        r.on(p + "orderDetaillistAll", (req, store) -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> d : store.where("jzfw_order_details", "ORDERNUM", req.p("ORDERNUM"))) {
                if (req.has("STATE") && !Store.same(d.get("STATE"), req.p("STATE"))) continue;
                Map<String, Object> g = groups.computeIfAbsent(Store.text(d.get("COMPANYID")), id -> {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("COMPANYID", id);
                    c.put("COMPANYNAME", d.get("COMPANYNAME"));
                    c.put("PIC", d.get("COMPANYPIC"));
                    c.put("WORKERLIST", new ArrayList<Map<String, Object>>());
                    return c;
                });
                Map<String, Object> w = Ops.copy(d);
                Map<String, Object> o = store.find("jzfw_orders", "ORDERNUM", d.get("ORDERNUM"));
                Map<String, Object> skill = new LinkedHashMap<>();
                skill.put("CATEGORYID", o == null ? "" : o.get("CATEGORYID"));
                skill.put("CATEGORYNAME", o == null ? "" : o.get("CATEGORYNAME"));
                w.put("CATEGORYLIST", java.util.Collections.singletonList(skill));
                ((List<Map<String, Object>>) g.get("WORKERLIST")).add(w);
            }
            return Ops.ok(new ArrayList<>(groups.values()));
        });
        // the user chooses among the offered workers (RID "4,9"): they serve the booking (STATE 4)
        r.on(p + "chooseWorker.do", (req, store) -> {
            Map<String, Object> o = store.find("jzfw_orders", "ORDERNUM", req.p("ORDERNUM"));
            if (o == null || !Store.same(o.get("USERID"), req.p("USERID"))) return Ops.fail("订单不存在");
            if (!"3".equals(Store.text(o.get("STATE")))) return Ops.fail("订单状态已改变");
            List<String> chosen = java.util.Arrays.asList(req.p("RID", "").split(","));
            List<Map<String, Object>> details = store.where("jzfw_order_details", "ORDERNUM", o.get("ORDERNUM"));
            boolean any = false;
            for (Map<String, Object> d : details) any |= chosen.contains(Store.text(d.get("RID")));
            if (!any) return Ops.fail("请选择服务人员！");
            for (Map<String, Object> d : details) d.put("STATE", chosen.contains(Store.text(d.get("RID"))) ? "1" : "2");
            o.put("STATE", "4");
            return Ops.ok(null);
        });
        // evaluations: one row per rated worker of the order; the order becomes evaluated (STATE 6)
        r.on(p + "comment.do", (req, store) -> {
            Map<String, Object> order = store.find("jzfw_orders", "ORDERNUM", req.p("ORDERNUM"));
            if (order == null || !req.has("DATA")) return Ops.fail("订单不存在");
            JsonObject data = JsonParser.parseString(req.p("DATA")).getAsJsonObject();
            JsonArray detail = data.has("detail") ? data.getAsJsonArray("detail") : new JsonArray();
            JsonObject master = data.has("master") ? data.getAsJsonObject("master") : new JsonObject();
            String companyScore = text(master, "COMPANYSCORE");
            List<String> pics = new ArrayList<>();
            for (Req.Upload f : req.files) pics.add(Ops.save(store, f));
            for (int i = 0; i < detail.size(); i++) {
                JsonObject d = detail.get(i).getAsJsonObject();
                Map<String, Object> row = Ops.copy(order);
                row.remove("RID");
                for (String k : new String[]{"TAIDUSCORE", "ZHILIANGSCORE", "MANYIDUSCORE", "CONTENT"}) row.put(k, text(d, k));
                row.put("DID", text(d, "RID"));
                Map<String, Object> worker = store.byId("jzfw_order_details", text(d, "RID"));
                if (worker == null || !Store.same(worker.get("ORDERNUM"), order.get("ORDERNUM"))) return Ops.fail("服务人员不存在");
                for (String k : new String[]{"WORKERID", "WORKERNAME", "HEADIMG", "COMPANYID", "COMPANYNAME"}) row.put(k, worker.get(k));
                row.put("COMPANYSCORE", companyScore);
                row.put("IMAGE", i == 0 ? String.join(",", pics) : "");
                row.put("USERID", req.p("USERID"));
                row.put("CREATETIME", Ops.now());
                store.insert("jzfw_comments", row);
            }
            order.put("STATE", "6");
            return Ops.ok(null);
        });
        r.on(p + "commentlist.do", Ops.list("jzfw_comments").where("USERID").sort("RID", true));
        // training plans of the signed-in worker, and the records of a plan (an opened record
        // reads its title as CODETITLE)
        r.on(p + "findTraninWorkerlistAll.do", Ops.list("jzfw_train_plans").where("USERID"));
        r.on(p + "findMyTraninRecode.do", Ops.list("jzfw_train_records").where("TRAINID").sort("RID", true)
                .each((row, req, s) -> row.put("CODETITLE", row.get("TITLE"))));
        r.on(p + "addTrainCode.do", Ops.add("jzfw_train_records").stamp("CRETIME").files("PIC"));
        // applications for training: the levels of a category, an applicant's earlier application
        // (by ID card), a new one (waiting for review, EXAMSTATE 1), and the applicant's own list
        r.on(p + "getLevelByCategory.do", Ops.list("jzfw_levels").where("CID"));
        r.on(p + "checkApyWorkerExit.do", (req, store) -> {
            Map<String, Object> a = req.has("IDCARD") ? store.find("jzfw_train_applies", "IDCARD", req.p("IDCARD")) : null;
            return a == null ? Ops.fail("未申请") : Ops.ok("map", Ops.copy(a));
        });
        r.on(p + "addCV.do", (req, store) -> {
            for (String k : new String[]{"NAME", "SEX", "CONTACT_PHONE", "IDCARD", "TID"}) {
                if (!req.has(k)) return Ops.fail("信息不完整");
            }
            Map<String, Object> level = store.find("jzfw_levels", "TID", req.p("TID"));
            if (level == null) return Ops.fail("工种不存在");
            Map<String, Object> before = store.find("jzfw_train_applies", "IDCARD", req.p("IDCARD"));
            if (before == null && req.files.isEmpty()) return Ops.fail("请选择照片！");
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : req.params().entrySet()) {
                if (!e.getKey().equals("FKEY") && !e.getKey().equals("TIMESTAMP")) row.put(e.getKey(), e.getValue());
            }
            row.put("HEADIMG", req.files.isEmpty() ? before.get("HEADIMG") : Ops.save(store, req.files.get(0)));
            Map<String, Object> cat = store.byId("jzfw_categories", level.get("CID"));
            row.put("CATEGORYNAME", cat == null ? "" : cat.get("NAME"));
            row.put("TECHNICALNAME", level.get("NAME"));
            row.put("EXAMSTATE", "1");
            row.put("CREATETIME", Ops.now());
            return Ops.ok(Ops.copy(store.insert("jzfw_train_applies", row)));
        });
        r.on(p + "categorylistByWorkerId.do", Ops.list("jzfw_train_applies").where("USERID").where("EXAMSTATE").sort("RID", true));
        // the service's pictures, news, introduction and standards, credit card notes
        r.on(p + "lunbobo.do", Ops.list("jzfw_banners"));
        r.on(p + "findInformationlistAll.do", Ops.list("jzfw_news").sort("LASTEDITTIME", true));
        r.on(p + "introductionDetail.do", Ops.list("jzfw_articles").only("TYPE", "1"));
        r.on(p + "industryDetail.do", Ops.list("jzfw_articles").only("TYPE", "2"));
        r.on(p + "chengxincard.do", Ops.list("jzfw_card_notes"));
    }

    private static boolean paid(Store store, Map<String, Object> order) {
        for (Map<String, Object> p : store.where("wx_prepays", "OUTTRADENO", order.get("ORDERNUM"))) {
            if ("HOMEMARKING".equals(p.get("KIND")) && "PAID".equals(p.get("STATE"))) return true;
        }
        return false;
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
    // ---- end domestic services ----
}
