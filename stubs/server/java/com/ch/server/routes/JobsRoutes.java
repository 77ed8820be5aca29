package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Routes;

/** Server stand-in: the routes of the "jobs" part (see Routes for how to add one). */
public final class JobsRoutes {

    private JobsRoutes() {
    }

    public static void add(Routes r) {
    }
}
