package com.ch.server;

import com.ch.server.routes.CoreRoutes;
import com.ch.server.routes.DevicesRoutes;
import com.ch.server.routes.GovRoutes;
import com.ch.server.routes.HomeserviceRoutes;
import com.ch.server.routes.JobsRoutes;
import com.ch.server.routes.ManageRoutes;
import com.ch.server.routes.NeighbourRoutes;
import com.ch.server.routes.ShopRoutes;
import com.ch.server.routes.StartRoutes;
import com.ch.server.routes.VolunteerRoutes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Server stand-in: the route table, from the path the app calls to an operation on the store.
 *
 * HOW A PART ADDS ITS ROUTES: in its own file routes/&lt;Part&gt;Routes.java, method
 * {@code add(Routes r)}, one line a path (the path as the app calls it, without host):
 * <pre>
 *   r.on("/chcloud/appShop/goodsList.do", Ops.list("goods").where("COMMUNITYID").where("TYPE", "CATEGORYID").like("KEY", "NAME"));
 *   r.on("/chcloud/appShop/goodsDetail.do", Ops.get("goods").key("GOODSID"));            // row with RID = GOODSID
 *   r.on("/chcloud/appShop/addOrder.do", Ops.add("orders").set("STATE", "0").stamp("CREATETIME").files("IMAGES"));
 *   r.on("/chcloud/appShop/editOrder.do", Ops.edit("orders"));                           // RID picks the row
 *   r.on("/chcloud/appShop/delOrder.do", Ops.delete("orders").key("ORDERID"));
 *   r.on("/chcloud/appShop/payOrder.do", Ops.state("orders", "STATE", "1"));
 *   r.on("/chcloud/appShop/upload.do", Ops.upload());                                   // data = "upload/images/..."
 *   r.on("/chcloud/appShop/cart.do", (req, store) -&gt; Ops.ok(...));                      // anything else: a lambda
 *   r.on("203.0.113.1", "/chcloud/same/path.do", ...);   // only where two hosts share a path
 * </pre>
 * Lists page with PAGE (1-based) and NUM; filters apply only when the request sends the param;
 * .total() adds {"map":{"TOTAL":n}}. A path registered twice keeps the first (a warning is printed).
 * Answers: {"code":"101","msg":..,"data":..} ({@link Ops#ok}); failures {@link Ops#fail} (code
 * "102") or {@link Ops#answer} with the code the caller checks. Shape rows with .each(...) and the
 * result with .shape(...) / .into("field") so that the caller's vo class parses them. A GET of
 * /images/&lt;path&gt; serves uploaded files (and files under stubs/server/images/).
 *
 * HOW ROWS ARE SEEDED: stubs/server/seed.json, one JSON object with one array of rows per table
 * ("users": [{...}, ...]); add your tables and rows there (column names as the vo classes spell
 * them; each row a numeric "RID"). The store reloads it at each start and on {@link Store#reset}.
 * Requests with no route answer 404 and are printed on stderr ("stub server: no route ...").
 */
public final class Routes {

    /** One line a part: its route file's add method. */
    static final List<Consumer<Routes>> PARTS = Arrays.asList(
            StartRoutes::add,
            ShopRoutes::add,
            NeighbourRoutes::add,
            GovRoutes::add,
            JobsRoutes::add,
            ManageRoutes::add,
            VolunteerRoutes::add,
            HomeserviceRoutes::add,
            DevicesRoutes::add,
            CoreRoutes::add);

    private final Map<String, Route> byPath = new HashMap<>();

    /** The table with every part's routes. */
    public static Routes all() {
        Routes r = new Routes();
        for (Consumer<Routes> part : PARTS) part.accept(r);
        return r;
    }

    /** A route for the path on any host. */
    public void on(String path, Route route) {
        if (byPath.containsKey(path)) {
            System.err.println("stub server: two routes for " + path + "; the first one stays");
            return;
        }
        byPath.put(path, route);
    }

    /** A route for the path on one host only (host without port, e.g. "203.0.113.1"). */
    public void on(String host, String path, Route route) {
        on(host + path, route);
    }

    /** The route for a request: the host's own first, then the path's. */
    public Route find(String host, String path) {
        Route r = byPath.get(host + path);
        return r != null ? r : byPath.get(path);
    }
}
