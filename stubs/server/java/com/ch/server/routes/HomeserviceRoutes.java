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

    // ---- homeA: domestic services (HouseHold*, JZFW*) ----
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
        r.on(p + "companylistAll.do", Ops.list("jzfw_companies").where("CATEGORYID").where("DISTRICT").like("COMPANYNAME", "COMPANYNAME"));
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
        // payment is billing: the stand-in never confirms a payment
        r.on("/chcloud/appPayHomeMarking/payCheck", (req, store) -> Ops.fail("未支付"));
        r.on("/chcloud/appPayHomeMarking/winXinRefund.do", (req, store) -> Ops.fail("未支付"));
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
        // training plans of the signed-in worker, and the records of a plan
        r.on(p + "findTraninWorkerlistAll.do", Ops.list("jzfw_train_plans").where("USERID"));
        r.on(p + "findMyTraninRecode.do", Ops.list("jzfw_train_records").where("TRAINID").sort("RID", true));
        r.on(p + "addTrainCode.do", Ops.add("jzfw_train_records").stamp("CRETIME").files("PIC"));
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
    // ---- end homeA ----
}
