package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Routes;

/**
 * Server stand-in: the routes of the shared classes ("core" part; see Routes for how to add one):
 * the report of a module's use (util/UserActionUpload), one row a report.
 *
 * Tables: user_active (USERID, COMMUNITYID, MODULETYPE, NUM, TIME).
 */
public final class CoreRoutes {

    private CoreRoutes() {
    }

    public static void add(Routes r) {
        r.on("/chcloud/appcity/userActiveUpload.do", Ops.add("user_active").stamp("TIME"));
    }
}
