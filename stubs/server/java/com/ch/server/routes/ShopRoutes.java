package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Routes;
import com.ch.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Server stand-in: the routes of the "shop" part (see Routes for how to add one): goods and
 * categories, shops, the cart, orders and their states, the WeChat payment's server side, property
 * bills, vouchers, points exchange, service-station goods, and the express/water services list.
 *
 * Tables: goods_categories (CATEGORYNAME, PARENTID, ORDERNO), goods (SHOPID, PRODCATEGORYID,
 * PRODNAME, PRICE, ORIGINALPRICE, PRODPTNVAL, STOCK, TOTALBUY, LIMITFLAG, STATE "1" on sale,
 * SECKILLFLAG/BARGAINFLAG/TUANFLAG "1" in that promotion, STATIONID for service-station goods),
 * shops (shopName, shopImage, images, remark, lxr, tel, address, yysj), shop_carts (USERID, PRODID,
 * COUNT), orders (ORDERNUM, USERID, STATE, CRETIME and the master's columns), order_details
 * (ORDERNUM, PRODID, COUNT, PRICE..., refund STATE 0 none/1 applied/2 refunded, REMARKS, REFUSE),
 * wx_prepays (prepayid, OUTTRADENO, KIND ORDER/BILL, STATE
 * WAIT/PAID), bills (UNITID, UUID, BILLDATE, BILLSTATE N/P, BILLTOTAL), bill_items (BILLUUID,
 * ITEMNAME, ITEMVAL), vouchers (USERID, VALUE, ENDDATE, TAOFLAG, STATE), exchange_sets (TITLE,
 * CONTENT, VALUE), point_exchanges, stations (NAME, ADDRESS, PHONE, TITLE, CONTENT, CREATEMAN),
 * station_categories (STATIONID, PROD_CATEGORY), housekeeping (TYPE: 06 express, 07 water...).
 * Lists sent a position (LAT, LNG) and a radius answer each row's DISTANCE and only the rows within it.
 *
 * Order states as the app reads them: NEW (placed), WZF (payment started), CFN (paid), PSZ/YPS
 * (delivering/delivered), STL (done, receipt confirmed), CNL (cancelled). An order is paid only
 * when the payment service reports it (appPay/wxNotify.do, the way WeChat notifies the merchant),
 * never by the app's own word.
 */
public final class ShopRoutes {

    /** Minutes an unpaid order can still be paid (the app counts down the same 15). */
    static final int PAY_MINUTES = 15;

    private ShopRoutes() {
    }

    public static void add(Routes r) {
        // goods, categories, shops
        r.on("/chcloud/appOto/getBigCategory.do", Ops.list("goods_categories").only("PARENTID", 0).sort("ORDERNO", false).each(ShopRoutes::category));
        r.on("/chcloud/appOto/getCategoryByParent.do", Ops.list("goods_categories").where("PARENTID").sort("ORDERNO", false).each(ShopRoutes::category));
        r.on("/chcloud/appOto/getProd.do", ShopRoutes::goods);
        r.on("/chcloud/appOto/getProdById.do", Ops.get("goods").key("PRODID").into("map").missing("商品不存在"));
        r.on("/chcloud/appOto/findShopByShopId.do", Ops.get("shops").key("SHOPID").into("map").missing("店铺不存在")
                .each((row, req, s) -> row.put("rid", row.get(Store.ID))));
        r.on("/chcloud/appOto/getKeyWordlist.do", ShopRoutes::keywords);
        // cart
        r.on("/chcloud/appOto/saveShopCart", ShopRoutes::addToCart);
        r.on("/chcloud/appOto/shopCartlist", ShopRoutes::cart);
        r.on("/chcloud/appOto/editShopCartCount", ShopRoutes::cartCount);
        r.on("/chcloud/appOto/delProdById", Ops.delete("shop_carts").missing("购物车中没有该商品").msg("删除成功"));
        // orders
        r.on("/chcloud/appOto/saveOrder.do", ShopRoutes::saveOrder);
        r.on("/chcloud/appOto/getOrderByUserId.do", ShopRoutes::orders);
        r.on("/chcloud/appOto/initPay", ShopRoutes::order);
        r.on("/chcloud/appOto/updateOrderState.do", ShopRoutes::cancelOrder);
        r.on("/chcloud/appOto/updateOrderState2", ShopRoutes::confirmReceipt);
        r.on("/chcloud/appOto/deleteOrder", ShopRoutes::deleteOrder);
        r.on("/chcloud/appOto/editDetailState", ShopRoutes::refund);
        // payment: prepay, the payment service's notify, the app's check
        r.on("/chcloud/appPay/eAppWinXinPay.do", ShopRoutes::orderPrepay);
        r.on("/chcloud/appBillPay/eAppWinXinPay.do", ShopRoutes::billPrepay);
        r.on("/chcloud/appPay/wxNotify.do", ShopRoutes::payNotify);
        r.on("/chcloud/appPay/payCheck", ShopRoutes::orderPayCheck);
        r.on("/chcloud/appBillPay/payCheck", ShopRoutes::billPayCheck);
        // property bills
        r.on("/chcloud/appcity/getMyBill.do", Ops.list("bills").where("UNITID").sort("BILLDATE", true));
        r.on("/chcloud/appcity/getMyBillDetail.do", ShopRoutes::billDetail);
        // vouchers, points exchange
        r.on("/chcloud/appchargeoto/myVouchers.do", Ops.list("vouchers").where("USERID").where("TAOFLAG"));
        r.on("/chcloud/appchargeoto/exchangelistAll.do", ShopRoutes::exchangeSets);
        r.on("/chcloud/appchargeoto/exchangePtn.do", ShopRoutes::exchange);
        // service station
        r.on("/chcloud/appOto/getStationInfo.do", ShopRoutes::station);
        r.on("/chcloud/appOto/getStationProdList.do", ShopRoutes::stationGoods);
        // express, water delivery and the other listed services, by TYPE
        r.on("/chcloud/appCommInformation/housekeepingList", ShopRoutes::nearby);
    }

    // ---------------------------------------------------------------- goods

    static void category(Map<String, Object> row, Req req, Store s) {
        row.put("PROD_CATEGORY", row.get("CATEGORYNAME"));
    }

    /**
     * Goods on sale, filtered by SHOPID, PRODCATEGORYID, PARENTID (the category or its children),
     * PRODNAME (contains), SEARCHFLAG (the promotion column set to "1"); paged, with map.TOTAL.
     */
    static Object goods(Req req, Store s) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : s.table("goods")) {
            if (!Store.same(g.get("STATE"), "1")) continue;
            if (req.has("SHOPID") && !Store.same(g.get("SHOPID"), req.p("SHOPID"))) continue;
            if (req.has("PRODCATEGORYID") && !Store.same(g.get("PRODCATEGORYID"), req.p("PRODCATEGORYID"))) continue;
            if (req.has("PARENTID") && !inCategory(s, g.get("PRODCATEGORYID"), req.p("PARENTID"))) continue;
            if (req.has("PRODNAME") && !Store.text(g.get("PRODNAME")).contains(req.p("PRODNAME"))) continue;
            if (req.has("SEARCHFLAG") && !Store.same(g.get(req.p("SEARCHFLAG")), "1")) continue;
            rows.add(g);
        }
        Map<String, Object> answer = Ops.ok("data", copies(page(rows, req, 15)));
        answer.put("map", total(rows.size()));
        return answer;
    }

    static boolean inCategory(Store s, Object categoryId, String parentId) {
        if (Store.same(categoryId, parentId)) return true;
        Map<String, Object> c = s.byId("goods_categories", categoryId);
        return c != null && Store.same(c.get("PARENTID"), parentId);
    }

    /** Search words: the names of the goods on sale that contain KEYWORD (in SHOPID when sent). */
    static Object keywords(Req req, Store s) {
        List<Map<String, Object>> words = new ArrayList<>();
        for (Map<String, Object> g : s.table("goods")) {
            if (!Store.same(g.get("STATE"), "1")) continue;
            if (req.has("SHOPID") && !Store.same(g.get("SHOPID"), req.p("SHOPID"))) continue;
            if (req.has("KEYWORD") && !Store.text(g.get("PRODNAME")).contains(req.p("KEYWORD"))) continue;
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("KEYWORD", g.get("PRODNAME"));
            words.add(w);
        }
        return Ops.ok(page(words, req, 15));
    }

    // ---------------------------------------------------------------- cart

    /** USERID, PRODID, COUNT: adds to the user's row for that good, within stock and limit. */
    static Object addToCart(Req req, Store s) {
        Map<String, Object> good = s.byId("goods", req.p("PRODID"));
        if (good == null || !Store.same(good.get("STATE"), "1")) return Ops.fail("商品已下架");
        if (!req.has("USERID")) return Ops.fail("请先登录");
        int add = Math.max(1, req.i("COUNT", 1));
        Map<String, Object> row = null;
        for (Map<String, Object> c : s.where("shop_carts", "USERID", req.p("USERID"))) {
            if (Store.same(c.get("PRODID"), good.get(Store.ID))) row = c;
        }
        int count = add + (row == null ? 0 : num(row.get("COUNT")).intValue());
        String refused = countRefused(good, count);
        if (refused != null) return Ops.fail(refused);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("USERID", req.p("USERID"));
            row.put("PRODID", good.get(Store.ID));
            row.put("SHOPID", good.get("SHOPID"));
            s.insert("shop_carts", row);
        }
        row.put("COUNT", count);
        return Ops.answer(Ops.OK, "加入成功");
    }

    static String countRefused(Map<String, Object> good, int count) {
        if (count > num(good.get("STOCK")).intValue()) return "库存不足";
        int limit = num(good.get("LIMITFLAG")).intValue();
        if (limit > 0 && count > limit) return "限购" + limit + "件";
        return null;
    }

    /** The user's cart, one group a shop with its goods (prodList); paged over the shops. */
    static Object cart(Req req, Store s) {
        Map<Object, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Map<String, Object> c : s.where("shop_carts", "USERID", req.p("USERID"))) {
            Map<String, Object> good = s.byId("goods", c.get("PRODID"));
            if (good == null) continue;
            String shopId = Store.text(good.get("SHOPID"));
            Map<String, Object> group = shops.get(shopId);
            if (group == null) {
                group = new LinkedHashMap<>();
                Map<String, Object> shop = s.byId("shops", shopId);
                group.put("SHOPID", good.get("SHOPID"));
                group.put("SHOPNAME", shop == null ? "" : shop.get("shopName"));
                group.put("prodList", new ArrayList<Map<String, Object>>());
                shops.put(shopId, group);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("RID", c.get(Store.ID));
            item.put("PRODID", good.get(Store.ID));
            item.put("SHOPID", good.get("SHOPID"));
            for (String k : new String[]{"PRODNAME", "PRICE", "ORIGINALPRICE", "PRODPTNVAL", "GOODSIMAGE", "STOCK"}) item.put(k, good.get(k));
            item.put("COUNT", c.get("COUNT"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) group.get("prodList");
            list.add(item);
        }
        return Ops.ok(page(new ArrayList<>(shops.values()), req, 15));
    }

    /** RID (cart row), COUNT: the new count, at least 1 and within stock and limit. */
    static Object cartCount(Req req, Store s) {
        Map<String, Object> row = s.byId("shop_carts", req.p("RID"));
        if (row == null) return Ops.fail("购物车中没有该商品");
        int count = req.i("COUNT", 0);
        if (count < 1) return Ops.fail("数量不能小于1");
        Map<String, Object> good = s.byId("goods", row.get("PRODID"));
        String refused = good == null ? "商品已下架" : countRefused(good, count);
        if (refused != null) return Ops.fail(refused);
        row.put("COUNT", count);
        return Ops.answer(Ops.OK, "修改成功");
    }

    // ---------------------------------------------------------------- orders

    /**
     * USERID, DATA (the order: master, detail): checks each line against the goods, stores the
     * order with a new ORDERNUM in state NEW, takes the lines out of stock and out of the cart.
     */
    static Object saveOrder(Req req, Store s) {
        if (!req.has("USERID")) return Ops.fail("请先登录");
        Map<String, Object> data = json(req.p("DATA"));
        if (data == null || !(data.get("master") instanceof Map)) return Ops.fail("订单数据有误");
        @SuppressWarnings("unchecked")
        Map<String, Object> master = (Map<String, Object>) data.get("master");
        List<Map<String, Object>> lines = maps(data.get("detail"));
        if (lines.isEmpty()) return Ops.fail("请选择商品");
        if (Store.text(master.get("CUSTOMNAME")).isEmpty() || Store.text(master.get("ADDRESS")).isEmpty()) {
            return Ops.fail("请选择收货地址");
        }
        double total = 0;
        int ptn = 0, n = 0;
        for (Map<String, Object> line : lines) {
            Map<String, Object> good = s.byId("goods", line.get("PRODID"));
            if (good == null || !Store.same(good.get("STATE"), "1")) return Ops.fail("商品已下架");
            int count = num(line.get("COUNT")).intValue();
            if (count < 1) return Ops.fail("数量不能小于1");
            String refused = countRefused(good, count);
            if (refused != null) return Ops.fail(good.get("PRODNAME") + refused);
            total += num(good.get("PRICE")).doubleValue() * count;
            ptn += num(good.get("PRODPTNVAL")).intValue() * count;
            n += count;
        }
        Map<String, Object> order = new LinkedHashMap<>(master);
        order.remove(Store.ID);
        long rid = s.nextId("orders");
        String orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + rid;
        order.put(Store.ID, rid);
        order.put("ORDERNUM", orderNum);
        order.put("ORDERNO", orderNum);
        order.put("USERID", req.p("USERID"));
        order.put("CUSTOMID", req.p("USERID"));
        order.put("STATE", "NEW");
        order.put("CRETIME", Ops.now());
        order.put("TOTALVAL", round(total));
        order.put("TOTALPTN", ptn);
        order.put("TOTALNUM", n);
        Object shopId = s.byId("goods", lines.get(0).get("PRODID")).get("SHOPID");
        Map<String, Object> shop = s.byId("shops", shopId);
        order.put("SHOPID", shopId);
        order.put("SHOPNAME", shop == null ? "" : shop.get("shopName"));
        order.put("SHOPIMAGE", shop == null ? "" : shop.get("shopImage"));
        s.insert("orders", order);
        for (Map<String, Object> line : lines) {
            Map<String, Object> good = s.byId("goods", line.get("PRODID"));
            int count = num(line.get("COUNT")).intValue();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ORDERNUM", orderNum);
            d.put("PRODID", good.get(Store.ID));
            d.put("PRODNAME", good.get("PRODNAME"));
            d.put("GOODSIMAGE", good.get("GOODSIMAGE"));
            d.put("SHOPID", good.get("SHOPID"));
            d.put("COUNT", count);
            d.put("PRICE", good.get("PRICE"));
            d.put("VAL", good.get("PRICE"));
            d.put("TOTALPTN", num(good.get("PRODPTNVAL")).intValue() * count);
            s.insert("order_details", d);
            good.put("STOCK", num(good.get("STOCK")).intValue() - count);
            good.put("TOTALBUY", num(good.get("TOTALBUY")).intValue() + count);
            Map<String, Object> cartRow = s.byId("shop_carts", line.get("CARTID"));
            if (cartRow != null && Store.same(cartRow.get("USERID"), req.p("USERID"))) s.remove("shop_carts", cartRow);
        }
        List<Object> out = new ArrayList<>();
        out.add(orderList(s, order));
        return Ops.ok(out);
    }

    /** One order as the app's OrderList: master, detail, and the list's shop entry. */
    static Map<String, Object> orderList(Store s, Map<String, Object> order) {
        Map<String, Object> master = Ops.copy(order);
        List<Map<String, Object>> detail = new ArrayList<>();
        for (Map<String, Object> d : s.where("order_details", "ORDERNUM", order.get("ORDERNUM"))) detail.add(Ops.copy(d));
        Map<String, Object> shop = new LinkedHashMap<>();
        for (String k : new String[]{"SHOPNAME", "SHOPID", "STATE", "TOTALVAL", "ORDERNUM", "CUSTOMNAME", "CUSTOMPHONE", "REMARKS", "ADDRESS", "TOTALPTN"}) {
            shop.put(k, order.get(k));
        }
        shop.put("CREATETIME", order.get("CRETIME"));
        shop.put("detailist", detail);
        List<Object> shoplist = new ArrayList<>();
        shoplist.add(shop);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("master", master);
        list.put("detail", detail);
        list.put("STATE", order.get("STATE"));
        list.put("ORDERNUM", order.get("ORDERNUM"));
        list.put("CRETIME", order.get("CRETIME"));
        list.put("shoplist", shoplist);
        return list;
    }

    /**
     * USERID, TAOMIAN: "" all, 1 to pay (NEW, WZF), 2 to receive (CFN, PSZ, YPS), 3 returned
     * (RIN), 4 received and 5 finished (RVD, STL); newest first, paged when PAGE is sent.
     */
    static Object orders(Req req, Store s) {
        String states;
        switch (req.p("TAOMIAN", "")) {
            case "1": states = ",NEW,WZF,"; break;
            case "2": states = ",CFN,PSZ,YPS,"; break;
            case "3": states = ",RIN,"; break;
            case "4":
            case "5": states = ",RVD,STL,"; break;
            default: states = null;
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : s.where("orders", "USERID", req.p("USERID"))) {
            if (states == null || states.contains("," + Store.text(o.get("STATE")) + ",")) mine.add(0, o);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : page(mine, req, 15)) out.add(orderList(s, o));
        return Ops.ok(out);
    }

    /** ORDERNUM: the one order (for the pay screen's refresh). */
    static Object order(Req req, Store s) {
        Map<String, Object> o = s.find("orders", "ORDERNUM", req.p("ORDERNUM"));
        if (o == null) return Ops.fail("订单不存在");
        List<Object> out = new ArrayList<>();
        out.add(orderList(s, o));
        return Ops.ok(out);
    }

    /** ORDERNUM, STATE=CNL: an unpaid order is cancelled and its goods go back into stock. */
    static Object cancelOrder(Req req, Store s) {
        Map<String, Object> o = s.find("orders", "ORDERNUM", req.p("ORDERNUM"));
        if (o == null) return Ops.fail("订单不存在");
        if (!"CNL".equals(req.p("STATE"))) return Ops.fail("不能改为该状态");
        if (!isUnpaid(o)) return Ops.fail("订单已支付，不能取消");
        o.put("STATE", "CNL");
        for (Map<String, Object> d : s.where("order_details", "ORDERNUM", o.get("ORDERNUM"))) {
            Map<String, Object> good = s.byId("goods", d.get("PRODID"));
            if (good == null) continue;
            good.put("STOCK", num(good.get("STOCK")).intValue() + num(d.get("COUNT")).intValue());
            good.put("TOTALBUY", num(good.get("TOTALBUY")).intValue() - num(d.get("COUNT")).intValue());
        }
        return Ops.answer(Ops.OK, "取消成功");
    }

    /** ORDERNUM: a paid order whose goods came is confirmed received and done (STL). */
    static Object confirmReceipt(Req req, Store s) {
        Map<String, Object> o = s.find("orders", "ORDERNUM", req.p("ORDERNUM"));
        if (o == null) return Ops.fail("订单不存在");
        if (!",CFN,PSZ,YPS,".contains("," + Store.text(o.get("STATE")) + ",")) return Ops.fail("订单未支付，不能确认收货");
        o.put("STATE", "STL");
        return Ops.answer(Ops.OK, "已确认收货");
    }

    /** ORDERNUM: a finished or cancelled order is removed with its lines. */
    static Object deleteOrder(Req req, Store s) {
        Map<String, Object> o = s.find("orders", "ORDERNUM", req.p("ORDERNUM"));
        if (o == null) return Ops.fail("订单不存在");
        if (!",STL,CNL,RVD,".contains("," + Store.text(o.get("STATE")) + ",")) return Ops.fail("该订单不能删除");
        for (Map<String, Object> d : s.where("order_details", "ORDERNUM", o.get("ORDERNUM"))) s.remove("order_details", d);
        s.remove("orders", o);
        return Ops.answer(Ops.OK, "删除成功");
    }

    /** ORDERNUM, PRODID, REMARKS (the reason): a line of a paid order is applied for refund (STATE 1). */
    static Object refund(Req req, Store s) {
        Map<String, Object> o = s.find("orders", "ORDERNUM", req.p("ORDERNUM"));
        if (o == null) return Ops.fail("订单不存在");
        if (!"CFN".equals(Store.text(o.get("STATE")))) return Ops.fail("订单未支付，不能退款");
        for (Map<String, Object> d : s.where("order_details", "ORDERNUM", o.get("ORDERNUM"))) {
            if (!Store.same(d.get("PRODID"), req.p("PRODID"))) continue;
            d.put("STATE", 1);
            d.put("REMARKS", req.p("REMARKS"));
            d.remove("REFUSE");
            d.put("EDITTIME", Ops.now());
            return Ops.answer(Ops.OK, "申请成功");
        }
        return Ops.fail("订单中没有该商品");
    }

    static boolean isUnpaid(Map<String, Object> o) {
        String st = Store.text(o.get("STATE"));
        return "NEW".equals(st) || "WZF".equals(st);
    }

    // ---------------------------------------------------------------- payment

    /**
     * USERID, DATA (the order, master.ORDERNUM): an unpaid order still in time gets a prepay for
     * its stored total (never the amount the app sends); the order waits for payment (WZF).
     */
    static Object orderPrepay(Req req, Store s) {
        Map<String, Object> data = json(req.p("DATA"));
        Object master = data == null ? null : data.get("master");
        String orderNum = master instanceof Map ? Store.text(((Map<?, ?>) master).get("ORDERNUM")) : "";
        Map<String, Object> o = s.find("orders", "ORDERNUM", orderNum);
        if (o == null) return Ops.fail("订单不存在");
        if (!isUnpaid(o)) return Ops.fail("订单状态已改变，不能支付");
        if (expired(o)) return Ops.fail("订单已失效");
        o.put("STATE", "WZF");
        return Ops.ok("sAppWinXinPayResVO", prepay(s, "ORDER", orderNum, num(o.get("TOTALVAL")).doubleValue()));
    }

    /** ORDERNUM (the bill's UUID): an unpaid bill gets a prepay for its stored total. */
    static Object billPrepay(Req req, Store s) {
        Map<String, Object> b = s.find("bills", "UUID", req.p("ORDERNUM"));
        if (b == null) return Ops.fail("账单不存在");
        if ("P".equals(Store.text(b.get("BILLSTATE")))) return Ops.fail("账单已缴清");
        return Ops.ok("sAppWinXinPayResVO", prepay(s, "BILL", Store.text(b.get("UUID")), num(b.get("BILLTOTAL")).doubleValue()));
    }

    /** A stored prepay for one order or bill: what the app hands to the payment service. */
    public static Map<String, Object> prepay(Store s, String kind, String outTradeNo, double total) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        p.put("KIND", kind);
        p.put("OUTTRADENO", outTradeNo);
        p.put("TOTAL", round(total));
        p.put("STATE", "WAIT");
        p.put("CREATETIME", Ops.now());
        s.insert("wx_prepays", p);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("appid", "wxstandin");
        vo.put("partnerid", "standin");
        vo.put("prepayid", p.get("prepayid"));
        vo.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        vo.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        vo.put("packageValue", "Sign=WXPay");
        vo.put("sign", Integer.toHexString(vo.toString().hashCode()));
        return vo;
    }

    /**
     * The payment service's notify (as WeChat notifies the merchant's server): prepayid,
     * result_code SUCCESS. Marks the prepay paid, then its order paid (CFN) or its bill paid (P).
     */
    static Object payNotify(Req req, Store s) {
        Map<String, Object> p = s.find("wx_prepays", "prepayid", req.p("prepayid"));
        if (p == null) return Ops.fail("预支付单不存在");
        if (!"SUCCESS".equals(req.p("result_code"))) return Ops.answer(Ops.OK, "未支付");
        p.put("STATE", "PAID");
        if ("ORDER".equals(p.get("KIND"))) {
            Map<String, Object> o = s.find("orders", "ORDERNUM", p.get("OUTTRADENO"));
            if (o != null && isUnpaid(o)) o.put("STATE", "CFN");
        } else if ("BILL".equals(p.get("KIND"))) {
            Map<String, Object> b = s.find("bills", "UUID", p.get("OUTTRADENO"));
            if (b != null) b.put("BILLSTATE", "P");
        }
        return Ops.answer(Ops.OK, "成功");
    }

    /** ORDERNUM: the order's state as it stands (CFN once the payment service reported it). */
    static Object orderPayCheck(Req req, Store s) {
        Map<String, Object> o = s.find("orders", "ORDERNUM", req.p("ORDERNUM"));
        if (o == null) return Ops.fail("订单不存在");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("STATE", o.get("STATE"));
        return Ops.ok("map", map);
    }

    /** RID or UUID: the bill's state (P once paid). */
    static Object billPayCheck(Req req, Store s) {
        Map<String, Object> b = req.has("UUID") ? s.find("bills", "UUID", req.p("UUID")) : s.byId("bills", req.p("RID"));
        if (b == null) return Ops.fail("账单不存在");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("BILLSTATE", b.get("BILLSTATE"));
        return Ops.ok("map", map);
    }

    static boolean expired(Map<String, Object> o) {
        try {
            Date made = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.text(o.get("CRETIME")));
            return System.currentTimeMillis() - made.getTime() > PAY_MINUTES * 60_000L;
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- bills

    /** BILLUUID: the bill's fee lines, each with the bill's state. */
    static Object billDetail(Req req, Store s) {
        Map<String, Object> bill = s.find("bills", "UUID", req.p("BILLUUID"));
        if (bill == null) return Ops.fail("账单不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : s.where("bill_items", "BILLUUID", req.p("BILLUUID"))) {
            Map<String, Object> c = Ops.copy(item);
            c.put("BILLSTATE", bill.get("BILLSTATE"));
            c.put("BILLDATE", bill.get("BILLDATE"));
            out.add(c);
        }
        return Ops.ok(out);
    }

    // ---------------------------------------------------------------- points exchange

    /** USERID: the sets points can buy, and the user's points (map.PTNVAL). */
    static Object exchangeSets(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("USERID"));
        if (user == null) return Ops.fail("请先登录");
        Map<String, Object> answer = Ops.ok(copies(s.table("exchange_sets")));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("PTNVAL", Store.text(num(user.get("PTNADDUP"))));
        answer.put("map", map);
        return answer;
    }

    /** USERID, DATA {"detail":[{RID, NUM}]}: takes the sets' points from the user's, if enough. */
    static Object exchange(Req req, Store s) {
        Map<String, Object> user = s.byId("users", req.p("USERID"));
        if (user == null) return Ops.fail("请先登录");
        Map<String, Object> data = json(req.p("DATA"));
        List<Map<String, Object>> lines = data == null ? new ArrayList<>() : maps(data.get("detail"));
        if (lines.isEmpty()) return Ops.fail("请选择积分兑换项");
        double cost = 0;
        for (Map<String, Object> line : lines) {
            Map<String, Object> set = s.byId("exchange_sets", line.get("RID"));
            int count = num(line.get("NUM")).intValue();
            if (set == null || count < 1) return Ops.fail("兑换项有误");
            cost += num(set.get("VALUE")).doubleValue() * count;
        }
        double have = num(user.get("PTNADDUP")).doubleValue();
        if (cost > have) return Ops.fail("您的积分不够");
        user.put("PTNADDUP", Store.text(round(have - cost)));
        for (Map<String, Object> line : lines) {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("USERID", req.p("USERID"));
            rec.put("SETID", line.get("RID"));
            rec.put("NUM", line.get("NUM"));
            rec.put("CREATETIME", Ops.now());
            s.insert("point_exchanges", rec);
        }
        return Ops.answer(Ops.OK, "兑换成功");
    }

    // ---------------------------------------------------------------- service station

    /** STATIONID (else the first): the stations, the chosen one (map) and its categories (data2). */
    static Object station(Req req, Store s) {
        List<Map<String, Object>> stations = s.table("stations");
        if (stations.isEmpty()) return Ops.fail("附近没有服务站");
        Map<String, Object> chosen = req.has("STATIONID") ? s.byId("stations", req.p("STATIONID")) : null;
        if (chosen == null) chosen = stations.get(0);
        Map<String, Object> answer = Ops.ok(copies(stations));
        answer.put("map", Ops.copy(chosen));
        answer.put("data2", copies(s.where("station_categories", "STATIONID", chosen.get(Store.ID))));
        return answer;
    }

    /** STATIONID, PRODCATEGORYID (a station category, standing for its CATEGORYID): the station's goods, with DISTANCE from LAT/LNG. */
    static Object stationGoods(Req req, Store s) {
        Map<String, Object> category = req.has("PRODCATEGORYID") ? s.byId("station_categories", req.p("PRODCATEGORYID")) : null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.table("goods")) {
            if (!Store.same(row.get("STATE"), "1") || row.get("STATIONID") == null) continue;
            if (req.has("STATIONID") && !Store.same(row.get("STATIONID"), req.p("STATIONID"))) continue;
            if (category != null && !Store.same(row.get("PRODCATEGORYID"), category.get("CATEGORYID"))) continue;
            Map<String, Object> g = Ops.copy(row);
            Map<String, Object> st = s.byId("stations", g.get("STATIONID"));
            if (st != null) {
                g.put("LAT", st.get("LAT"));
                g.put("LNG", st.get("LNG"));
            }
            distance(g, req, s);
            if (within(g, req)) rows.add(g);
        }
        return Ops.ok(page(rows, req, 15));
    }

    // ---------------------------------------------------------------- express, water and the other listed services

    /** TYPE; LAT, LNG and raidus (metres): the services of the type within the radius; paged, with map.TOTAL. */
    static Object nearby(Req req, Store s) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.table("housekeeping")) {
            if (req.has("TYPE") && !Store.same(row.get("TYPE"), req.p("TYPE"))) continue;
            Map<String, Object> h = Ops.copy(row);
            distance(h, req, s);
            if (within(h, req)) rows.add(h);
        }
        Map<String, Object> answer = Ops.ok(page(rows, req, 10));
        answer.put("map", total(rows.size()));
        return answer;
    }

    /** Whether the row's DISTANCE is within the request's radius (raidus or RAIDUS, metres); true when either is unknown. */
    static boolean within(Map<String, Object> row, Req req) {
        String radius = req.p("raidus", req.p("RAIDUS", ""));
        if (row.get("DISTANCE") == null || radius.isEmpty()) return true;
        try {
            return Double.parseDouble(Store.text(row.get("DISTANCE"))) <= Double.parseDouble(radius);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** DISTANCE in metres from the request's LAT/LNG to the row's, when both are known. */
    static void distance(Map<String, Object> row, Req req, Store s) {
        if (!req.has("LAT") || !req.has("LNG") || row.get("LAT") == null || row.get("LNG") == null) return;
        try {
            double la1 = Math.toRadians(Double.parseDouble(req.p("LAT"))), lo1 = Math.toRadians(Double.parseDouble(req.p("LNG")));
            double la2 = Math.toRadians(num(row.get("LAT")).doubleValue()), lo2 = Math.toRadians(num(row.get("LNG")).doubleValue());
            double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2);
            row.put("DISTANCE", String.valueOf(Math.round(6371000 * 2 * Math.asin(Math.sqrt(a)))));
        } catch (NumberFormatException e) {
            // no position: no distance
        }
    }

    // ---------------------------------------------------------------- helpers

    static <T> List<T> page(List<T> rows, Req req, int defaultSize) {
        if (!req.has("PAGE")) return rows;
        int size = Math.max(1, req.i("NUM", defaultSize));
        long from = Math.max(0L, (long) (req.i("PAGE", 1) - 1) * size);
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + size)));
    }

    static List<Map<String, Object>> copies(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(Ops.copy(r));
        return out;
    }

    static Map<String, Object> total(int n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TOTAL", n);
        return m;
    }

    static BigDecimal num(Object v) {
        try {
            return new BigDecimal(Store.text(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static double round(double v) {
        return new BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** A JSON object text as plain maps and lists, or null when it is not one. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> json(String text) {
        try {
            Object o = plain(JsonParser.parseString(text == null ? "" : text));
            return o instanceof Map ? (Map<String, Object>) o : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object list) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (list instanceof List) {
            for (Object o : (List<Object>) list) if (o instanceof Map) out.add((Map<String, Object>) o);
        }
        return out;
    }

    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsBigDecimal();
        return p.getAsString();
    }
}
