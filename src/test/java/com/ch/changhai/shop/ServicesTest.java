package com.ch.changhai.shop;

import static com.ch.changhai.Screens.located;
import static com.ch.changhai.shop.ShopScreens.await;
import static com.ch.changhai.shop.ShopScreens.click;
import static com.ch.changhai.shop.ShopScreens.clickItem;
import static com.ch.changhai.shop.ShopScreens.follow;
import static com.ch.changhai.shop.ShopScreens.loaded;
import static com.ch.changhai.shop.ShopScreens.row;
import static com.ch.changhai.shop.ShopScreens.start;
import static com.ch.changhai.shop.ShopScreens.toast;
import static com.ch.changhai.shop.ShopScreens.views;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.ChargePointExchargeActivity;
import com.ch.changhai.activity.ExpressActivity;
import com.ch.changhai.activity.FuWuZhanActivity;
import com.ch.changhai.activity.SendWaterActivity;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points exchange, the service station's goods, express and water delivery (home menu entries). */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends ServerTestBase {

    @Before
    public void signIn() {
        server.store().reset();
        ShopScreens.signIn();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pointsExchangeTakesThePoints() {
        ChargePointExchargeActivity points = start(ChargePointExchargeActivity.class);
        ListView sets = loaded((ListView) points.findViewById(R.id.lv_message), 2);
        // The seeded user starts with 100 points.
        assertEquals("100", text(points, R.id.tv_my_point));
        View first = row(sets, 0), second = row(sets, 1);
        click(second.findViewById(R.id.set_checkBox));
        click(second.findViewById(R.id.tv_increase));
        // The second set ticked and raised by one makes 160 points in all, more than the 100 held,
        // so paying is refused.
        assertEquals("160", text(points, R.id.tv_total_point));
        click(points, R.id.tv_pay);
        assertEquals("您的积分不够", toast());

        // The second set is unticked and the first ticked, which the user can afford.
        click(second.findViewById(R.id.set_checkBox));
        click(first.findViewById(R.id.set_checkBox));
        click(points, R.id.tv_pay);
        await("the exchange", () -> "兑换成功".equals(toast()));
        // The exchange takes the stored points from 100 to 70, so the first set cost 30, and the
        // screen then shows 70 too.
        assertEquals("70", String.valueOf(server.store().byId("users", 1).get("PTNADDUP")));
        await("the points shown", () -> "70".equals(text(points, R.id.tv_my_point)));
    }

    @Test
    public void pointsExchangeRowsShowTheirCount() {
        ChargePointExchargeActivity points = start(ChargePointExchargeActivity.class);
        ListView sets = loaded((ListView) points.findViewById(R.id.lv_message), 2);
        assertEquals("1", ((TextView) row(sets, 0).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void pointsExchangeCannotBeSentTwice() {
        ChargePointExchargeActivity points = start(ChargePointExchargeActivity.class);
        ListView sets = loaded((ListView) points.findViewById(R.id.lv_message), 2);
        click(row(sets, 0).findViewById(R.id.set_checkBox));
        click(points, R.id.tv_pay);
        await("the exchange", () -> "兑换成功".equals(toast()));
        // After a successful exchange the total drops to 0, so a second press finds nothing
        // chosen.
        assertEquals("0", text(points, R.id.tv_total_point));
        click(points, R.id.tv_pay);
        assertEquals("请选择积分兑换项", toast());
    }

    @Test
    public void serviceStationGoodsByCategory() {
        FuWuZhanActivity station = start(FuWuZhanActivity.class);
        await("the station", () -> "长海服务站".equals(text(station, R.id.tv_fwz_name)));
        // The first recycler_view holds all of the station's goods, two of them.
        RecyclerView all = (RecyclerView) views(station.getWindow().getDecorView(), R.id.recycler_view).get(0);
        await("the station's goods", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        // The category pages are created later, so the second recycler_view, the water category
        // with one good, is awaited before it is read.
        await("the water category", () -> views(station.getWindow().getDecorView(), R.id.recycler_view).size() > 1);
        RecyclerView water = (RecyclerView) views(station.getWindow().getDecorView(), R.id.recycler_view).get(1);
        await("the water goods", () -> water.getAdapter() != null && water.getAdapter().getItemCount() == 1);
    }

    /** A distance chosen before the 日用品 page was made (the station is about 1.6 km from the phone). */
    @Test
    public void serviceStationDistanceBeforeEveryCategoryWasShown() {
        Phone phone = located(FuWuZhanActivity.class, 39.25, 122.58);
        // The phone's foreground screen is the station started at that position.
        FuWuZhanActivity station = (FuWuZhanActivity) phone.foreground();
        RecyclerView all = (RecyclerView) views(station.getWindow().getDecorView(), R.id.recycler_view).get(0);
        await("the station's goods", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 2);
        phone.click("spinner");
        // A 1 km radius leaves none of the station's goods, since the station is about 1.6 km
        // away.
        phone.click("1千米");
        await("nothing within 1 km", () -> all.getAdapter().getItemCount() == 0);
    }

    /** The station's notices, newest first (the one the station shows), each opening with its text and date. */
    @Test
    public void serviceStationNoticesOpenWithTextAndDate() {
        FuWuZhanActivity station = start(FuWuZhanActivity.class);
        // The station shows the title of its newest notice.
        await("the station", () -> "本周配送通知".equals(text(station, R.id.tv_notice_title)));
        click(station, R.id.ll_notice);
        Activity notices = follow(station);
        // The notice list holds two, with the newest first.
        ListView list = loaded((ListView) notices.findViewById(R.id.lv_notice), 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("本周配送通知", ((TextView) row(list, 0).findViewById(R.id.tv_notice_title)).getText().toString());
        clickItem(list, 0);
        Activity detail = follow(notices);
        assertEquals("周六上午统一配送桶装水。", text(detail, R.id.tv_content));
        // The detail shows the notice's text and its date as stored.
        assertEquals("2024-01-08 08:30:00", text(detail, R.id.tv_date));
    }

    @Test
    public void expressAndWaterDelivery() {
        ExpressActivity express = start(ExpressActivity.class);
        // One express point, whose detail names its company.
        ListView list = loaded((ListView) express.findViewById(R.id.lv_express), 1);
        assertEquals(1, list.getAdapter().getCount());
        clickItem(list, 0);
        Activity details = follow(express);
        assertEquals("长海快递服务点", text(details, R.id.tv_company));

        SendWaterActivity water = start(SendWaterActivity.class);
        // Water delivery works the same way: its first row opens a detail whose title is checked.
        ListView waters = loaded((ListView) water.findViewById(R.id.lv_message), 1);
        clickItem(waters, 0);
        Activity waterDetails = follow(water);
        assertEquals("桶装水配送", text(waterDetails, R.id.tv_title));
    }

    /** The phone's GPS at a position (AMap hands it on, GCJ-02), about 1.6 km from the seeded express point. */
    @Test
    public void expressListsOnlyThoseWithinTheChosenDistance() {
        // the location permission, as allowed on a screen that asks for it
        ExpressActivity express = (ExpressActivity) located(ExpressActivity.class, 39.25, 122.58).foreground();
        ListView list = loaded((ListView) express.findViewById(R.id.lv_express), 1);
        // Waits for the distance to be worked out and shown on the single row as 1.6km.
        await("the distance", () -> list.getAdapter().getCount() == 1
                && "1.6km".equals(((TextView) row(list, 0).findViewById(R.id.tv_distance)).getText().toString()));

        View menu = express.findViewById(R.id.drop_down_menu);
        // Opens the drop-down menu's 附近 tab, found by its text.
        click(ShopScreens.find(menu, v -> v instanceof TextView && "附近".equals(((TextView) v).getText().toString())).get(0));
        // Only the ListView that is shown is taken, which is the list that the opened tab
        // displays.
        clickItem((ListView) ShopScreens.find(menu, v -> v instanceof ListView && v.isShown()).get(0), 1); // 1千米
        // A 1 km radius leaves no express point in the list.
        await("nothing within 1 km", () -> list.getAdapter().getCount() == 0);
    }
}
