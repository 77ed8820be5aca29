package com.ch.server.routes;

import com.ch.server.Ops;
import com.ch.server.Routes;

/** Server stand-in: the routes of the "volunteer" part (see Routes for how to add one). */
public final class VolunteerRoutes {

    private VolunteerRoutes() {
    }

    public static void add(Routes r) {
    }
}
