package com.ch.changhai.homeservice;

import static com.ch.changhai.homeservice.HouseServiceScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.HouseHoldMyYYActivity;
import com.ch.changhai.activity.HouseHoldYYActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Domestic services: a booking made on HouseHoldYYActivity is stored and shown in my bookings. */
@RunWith(RobolectricTestRunner.class)
public class DomesticBookingTest extends ServerTestBase {

    @Before
    public void signIn() {
        server.store().reset();
        HouseServiceScreens.signIn();
    }

    /** The booking screen as JZFWSmallCategoryDetails starts it, filled in with the given contact. */
    private HouseHoldYYActivity fillBooking(String contact) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseHoldYYActivity.class)
                .putExtra("CATEGORY_NAME", "保洁").putExtra("CATEGORY_PRICE", "80");
        HouseHoldYYActivity yy = Robolectric.buildActivity(HouseHoldYYActivity.class, intent).setup().get();
        // the sub-categories of the first category are loaded for the "service type" sheet
        await("the categories", () -> {
            try {
                yy.onSecondClick(null, null, 0, 0, 0);
                return true;
            } catch (IndexOutOfBoundsException notYet) {
                return false;
            }
        });
        yy.onSelected("辽宁省", "大连市", "长海县");
        DomesticScreens.click(yy.findViewById(R.id.rl_server_date));
        Dialog date = ShadowDialog.getLatestDialog();
        ((AlertDialog) date).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) yy.findViewById(R.id.et_contact)).setText(contact);
        ((EditText) yy.findViewById(R.id.et_contact_tel)).setText("13800000001");
        ((EditText) yy.findViewById(R.id.et_detail_address)).setText("长海路8号");
        ((CheckBox) yy.findViewById(R.id.cb_protocal)).setChecked(true);
        return yy;
    }

    @Test
    public void bookingIsStoredUnpaidAndShownInMyBookings() {
        HouseHoldYYActivity yy = fillBooking("张三");
        DomesticScreens.click(yy.findViewById(R.id.tv_submit));
        await("the stored booking", () -> server.store().table("jzfw_orders").size() == 1);
        Map<String, Object> order = server.store().table("jzfw_orders").get(0);
        assertEquals("日常保洁", order.get("CATEGORYNAME"));
        assertEquals("1", String.valueOf(order.get("USERID")));
        assertEquals("0", order.get("STATE"));

        HouseHoldMyYYActivity mine = HouseServiceScreens.start(HouseHoldMyYYActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.lv_message);
        await("my bookings", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void bookingWithoutContactIsRefused() {
        HouseHoldYYActivity yy = fillBooking("");
        DomesticScreens.click(yy.findViewById(R.id.tv_submit));
        assertEquals("请完善数据再提交！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("jzfw_orders").isEmpty());
    }
}
