package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Req;
import com.ch.server.Store;
import com.ch.server.Routes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Server stand-in: the routes of the "devices" part (see Routes for how to add one). */
public final class DevicesRoutes {

    private DevicesRoutes() {
    }

    public static void add(Routes r) {
        addSmartHome(r);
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
}
