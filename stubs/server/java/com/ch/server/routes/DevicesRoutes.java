package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Store;
import com.ch.server.Routes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/** Server stand-in: the routes of the "devices" part (see Routes for how to add one). */
public final class DevicesRoutes {

    private DevicesRoutes() {
    }

    public static void add(Routes r) {
        addSmartHome(r);
        addDoorAndCharging(r);
    }

    // ---- smart home (devicesB): devices of an indoor unit, scenes, IR devices, alarms ----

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

    // ---- end smart home (devicesB) ----

    // ---- door access and EV charging (devicesA) ----

    static void addDoorAndCharging(Routes r) {
        r.on("/chcloud/appcity/getLock.do", Ops.list("door_keys").where("COMMUNITYID").where("UNITID"));
        r.on("/chcloud/appcity/openDoorByMobile.do", DevicesRoutes::openDoor);
        r.on("/chcloud/appcity/findAccess.do", Ops.list("door_records").where("USERID").sort("RID", true));
        r.on("/chcloud/appchargeoto/getMyOrders", Ops.list("charge_orders").where("USERID").where("STATUS").total());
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

    // ---- end door access and EV charging (devicesA) ----
}
