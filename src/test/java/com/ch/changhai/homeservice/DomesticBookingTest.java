/*
 * Books a domestic service through the app on a Phone against the stub server, then plays WeChat's
 * part of paying for it. fillBooking drives the screens from the category grid to a filled booking
 * form. The tests then submit and read the order straight from the jzfw_orders table. The map
 * returned by the store is read again after payment, and its STATE is expected to have changed
 * without a second lookup.
 */
package com.ch.changhai.homeservice;

import static com.ch.changhai.homeservice.DomesticScreens.assertShows;
import static com.ch.changhai.homeservice.DomesticScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.HouseHoldYYActivity;
import com.ch.changhai.activity.HouseholdYYDetails;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Domestic services: a category's service is booked, paid and shown with its state. */
@RunWith(RobolectricTestRunner.class)
public class DomesticBookingTest extends ServerTestBase {

    @Before
    public void reset() {
        server.store().reset();
    }

    /** The category grid → its sub-categories → the service → the booking form (of that service), filled in. */
    private Phone fillBooking(String contact) {
        Phone phone = DomesticScreens.household();
        tap(phone, "月嫂");
        tap(phone, "住家月嫂");
        tap(phone, "tv_yy");
        assertEquals(HouseHoldYYActivity.class, phone.foreground().getClass());
        ((HouseHoldYYActivity) phone.foreground()).onSelected("辽宁省", "大连市", "长海县");
        tap(phone, "rl_server_date");
        // Confirming the date dialog straight away accepts whatever date it offers first.
        tap(phone, "确定");
        phone.type("et_contact", contact);
        phone.type("et_detail_address", "长海路9号");
        tap(phone, "cb_protocal");
        return phone;
    }

    @Test
    public void bookingIsStoredPaidAndShownWithItsState() {
        Phone phone = fillBooking("李四");
        tap(phone, "tv_submit");
        Map<String, Object> order = server.store().find("jzfw_orders", "CUSTOMNAME", "李四");
        // If no order was stored, the failure message carries what the phone showed, typically a
        // refusal toast or dialog.
        assertNotNull(phone.screen(), order);
        assertEquals("21", order.get("CATEGORYID"));
        assertEquals("住家月嫂", order.get("CATEGORYNAME"));
        assertEquals("0", order.get("STATE"));
        // WeChat's word alone pays nothing: the server's check finds the booking unpaid
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("BROADCASTVAR_PAYWINXIN").putExtra("errCode", 0));
        phone.settle();
        assertEquals(HouseHoldYYActivity.class, phone.foreground().getClass());

        // weChatPays notifies the server for the order's last prepay and then sends the success
        // broadcast, so this time the server's check finds the order paid.
        DomesticScreens.weChatPays(server, (String) order.get("ORDERNUM"));
        phone.settle();
        assertEquals("1", order.get("STATE"));
        tap(phone, "tv_go_to_order");
        assertEquals(HouseholdYYDetails.class, phone.foreground().getClass());
        assertShows(phone, "待审核");
        assertShows(phone, "李四");
    }

    @Test
    public void bookingWithoutContactIsRefused() {
        Phone phone = fillBooking("");
        tap(phone, "tv_submit");
        assertTrue(phone.newToasts().contains("请完善数据再提交！"));
        // One row is expected even though this test never completes a booking, so it is the row
        // the reset leaves; the refused submit adds none.
        assertEquals(1, server.store().table("jzfw_orders").size());
    }
}
