package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Routes;

/** Server stand-in: the routes of the "devices" part (see Routes for how to add one). */
public final class DevicesRoutes {

    private DevicesRoutes() {
    }

    public static void add(Routes r) {
    }
}
