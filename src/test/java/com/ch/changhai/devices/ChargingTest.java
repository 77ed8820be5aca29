/*
 * Drives the EV charging screens, starting from ChargeActivity's hub, and checks two things: the
 * toasts each form shows on bad input, and the rows the server ends up with. Those rows are orders
 * and gun states in charge_orders and charge_guns, recharges in charge_recharges and wx_prepays,
 * and partner members. Each test resets the store and signs in before it opens the hub, so every
 * test starts from the same seed. Going by the assertions, that seed holds one running charge
 * among two orders, one finished record, pile 1001 with two guns and one recharge package.
 */
package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.ChargeActivity;
import com.ch.changhai.activity.ChargeDetailActivity;
import com.ch.changhai.activity.ChargeHubListActivity;
import com.ch.changhai.activity.ChargeHubNearbyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** EV charging from the home page's charging entry: piles and guns, charges, records, recharge, partner page. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest extends ServerTestBase {

    /**
     * The charging hub screen, reached anew before every test; each test branches from it to the
     * screen under test.
     */
    private Activity hub;

    @Before
    public void openHub() {
        // Reset per test, because several tests count charge_orders rows or look for the user's
        // recharge row, and leftovers from another test would change those results.
        server.store().reset();
        DoorScreens.signIn();
        Activity entry = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        hub = SmartScreens.follow(entry, R.id.ll_charge_hub);
    }

    /**
     * Looks up an order row by its order number; the result is null when no row has it.
     */
    private Map<String, Object> order(String num) {
        return server.store().find("charge_orders", "ORDERNUM", num);
    }

    /**
     * Opens the pile-number screen from the hub and first checks the toast for an empty number. It
     * then types the number and returns the gun list the commit leads to, so every caller also
     * covers the empty-input rule.
     */
    private ChargeHubListActivity pile(String no) {
        Activity input = SmartScreens.follow(hub, R.id.ll_charge_no);
        SmartScreens.tap(input, R.id.tv_commit);
        assertEquals("请输入充电桩编号", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_charge_hub_no)).setText(no);
        return (ChargeHubListActivity) SmartScreens.follow(input, R.id.tv_commit);
    }

    @Test
    public void stateDetailAndStop() {
        Activity state = SmartScreens.follow(hub, R.id.ll_charge_state);
        ListView list = state.findViewById(R.id.lv_message);
        // Exactly one charge is in progress in the seed.
        SmartScreens.await("the charges", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The click passes a null view, so this step depends on the list's handler reading only
        // the position.
        list.performItemClick(null, 0, 0);
        ChargeDetailActivity detail = (ChargeDetailActivity) SmartScreens.next(state);
        TextView volts = detail.findViewById(R.id.tv_voltage);
        // The voltage comes from the pile-state answer, so its seeded value shows that the
        // detail's request has been answered.
        SmartScreens.await("the pile's state", () -> "220".equals(volts.getText().toString()));
        SmartScreens.tap(detail, R.id.tv_stop);
        // Stopping writes STATUS "2" on the running order and also sets gun 1's GUNSTATUS to "2".
        SmartScreens.await("the stop", () -> "2".equals(String.valueOf(order("C20261216001").get("STATUS"))));
        assertEquals("2", server.store().byId("charge_guns", 1).get("GUNSTATUS"));
        SmartScreens.await("the stop shown", () -> !detail.findViewById(R.id.tv_stop).isEnabled());
    }

    @Test
    public void typedPileStartsOnAFreeGun() {
        ChargeHubListActivity list = pile("1001");
        ListView guns = list.findViewById(R.id.lv_charge_gun);
        SmartScreens.await("the guns", () -> guns.getAdapter().getCount() == 2);
        // The fault marker tv_yc stays hidden for a known pile without faults;
        // unknownPileShowsItsError expects it visible.
        assertEquals(View.GONE, list.findViewById(R.id.tv_yc).getVisibility());   // no fault
        // Committing with no gun picked is refused with a toast and sends nothing.
        SmartScreens.tap(list, R.id.tv_commit);
        assertEquals("请选择充电枪", ShadowToast.getTextOfLatestToast());
        // Position 1 selects the second gun, which the order created below must name as GUNNO 2.
        guns.performItemClick(null, 1, 1);
        ((EditText) list.findViewById(R.id.et_money)).setText("20");
        SmartScreens.tap(list, R.id.tv_commit);
        // The seeded running order plus the new one make two rows with STATUS 1; taking index 1 as
        // the new row assumes the store's where keeps rows in insertion order.
        SmartScreens.await("the charge", () -> server.store().find("charge_orders", "STATUS", 1) != null
                && server.store().where("charge_orders", "STATUS", 1).size() == 2);
        Map<String, Object> o = server.store().where("charge_orders", "STATUS", 1).get(1);
        assertEquals("2", String.valueOf(o.get("GUNNO")));
        // Starting the charge changes gun 2's GUNSTATUS to "3".
        assertEquals("3", server.store().byId("charge_guns", 2).get("GUNSTATUS"));
    }

    @Test
    public void chargeAboveTheBalanceAsksToRecharge() {
        ChargeHubListActivity list = pile("1001");
        ListView guns = list.findViewById(R.id.lv_charge_gun);
        SmartScreens.await("the guns", () -> guns.getAdapter().getCount() == 2);
        guns.performItemClick(null, 1, 1);
        ((EditText) list.findViewById(R.id.et_money)).setText("80");
        SmartScreens.tap(list, R.id.tv_commit);
        SmartScreens.await("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        // No order is created when the dialog appears: the table still holds only its two seeded
        // orders.
        assertEquals(2, server.store().table("charge_orders").size());
    }

    @Test
    public void unknownPileShowsItsError() {
        // No pile numbered 9999 is seeded, so the server's error text is expected as a toast and
        // the fault marker becomes visible.
        ChargeHubListActivity list = pile("9999");
        SmartScreens.await("the error", () -> "充电桩不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_yc).getVisibility());
    }

    @Test
    public void recordsListDoneCharges() {
        Activity records = SmartScreens.follow(hub, R.id.ll_charge_record);
        ListView list = records.findViewById(R.id.lv_message);
        // Only the one finished charge in the seed is expected on the records list.
        SmartScreens.await("the records", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void rechargeStoresAnUnpaidOrder() {
        Activity recharge = SmartScreens.follow(hub, R.id.ll_recharge_online);
        SmartScreens.tap(recharge, R.id.tv_commit);
        // An empty amount is refused locally, before any request is made.
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_money)).setText("50");
        SmartScreens.tap(recharge, R.id.tv_commit);
        // Paying creates a prepay row of kind RECHARGE, and alongside it the user's recharge row
        // is stored as WAIT, still unpaid, with the typed 50 as its total.
        SmartScreens.await("the prepay", () -> server.store().find("wx_prepays", "KIND", "RECHARGE") != null);
        Map<String, Object> r = server.store().find("charge_recharges", "USERID", "1");
        assertEquals("WAIT", r.get("STATE"));
        assertEquals(50.0, (Double) r.get("TOTALVAL"), 0.001);
    }

    @Test
    public void rechargeOfAnAmountThatIsNoNumberIsRefused() {
        Activity recharge = SmartScreens.follow(hub, R.id.ll_recharge_online);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("5元");
        SmartScreens.tap(recharge, R.id.tv_commit);
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("charge_recharges", "USERID", "1"));
    }

    @Test
    public void packageRechargeTakesThePackagePrice() {
        Activity recharge = SmartScreens.follow(hub, R.id.ll_recharge_online);
        Activity set = SmartScreens.follow(recharge, R.id.tv_recharge_set);
        ListView list = set.findViewById(R.id.lv_message);
        SmartScreens.await("the packages", () -> list.getAdapter().getCount() == 1);
        // Paying before a package is chosen is refused with a toast.
        SmartScreens.tap(set, R.id.tv_pay);
        assertEquals("请先选择充电套餐", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 0, 0);
        SmartScreens.tap(set, R.id.tv_pay);
        SmartScreens.await("the order", () -> server.store().find("charge_recharges", "USERID", "1") != null);
        // The stored total is the package's price of 100; no amount is typed on this path.
        assertEquals(100.0, (Double) server.store().find("charge_recharges", "USERID", "1").get("TOTALVAL"), 0.001);
    }

    @Test
    public void nearbyMapOpensOnceLocationIsAllowed() {
        // Without the location permission the tap starts Android's permission request, which
        // Robolectric records as the next started activity.
        SmartScreens.tap(hub, R.id.ll_nearby_hub);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(hub).getNextStartedActivity().getAction());
        shadowOf(hub.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Once the permission is granted, the same entry opens the nearby map screen.
        assertEquals(ChargeHubNearbyActivity.class, SmartScreens.follow(hub, R.id.ll_nearby_hub).getClass());
    }

    @Test
    public void scanWithoutACodeStays() {
        Activity scan = SmartScreens.follow(hub, R.id.ll_charge_scan);
        SmartScreens.tap(scan, R.id.tv_submit);
        assertEquals("请对准充电桩二维码", ShadowToast.getTextOfLatestToast());
        // With no code scanned, the submit only shows the toast and starts no screen.
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void partnerHomePageRegistersTheMember() {
        // Starts from a fresh ChargeActivity rather than the hub, because this test needs the
        // entry page's own nearby entry, which is expected to register the signed-in user as a
        // partner member.
        Activity entry = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        SmartScreens.follow(entry, R.id.ll_nearby_hub);
        SmartScreens.await("the member", () -> server.store().find("partner_members", "PHONE", "13800000001") != null);
        assertNotNull(server.store().find("partner_members", "PHONE", "13800000001"));
    }
}
