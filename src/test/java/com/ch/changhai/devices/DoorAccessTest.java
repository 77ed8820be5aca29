/*
 * Opens door-access screens directly by class, each time with the store reset and a user signed
 * in. It checks that lists fill to their seeded row counts, that adding or deleting an indoor unit
 * reaches the indoor_units table, and that the chosen unit is saved in preferences. It also checks
 * that a house call finds the resident and opens the intercom call screen. open builds a screen
 * with a bare intent, listed waits for an exact row count, and field finds the first text input
 * inside a dialog.
 */
package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.Screens;
import com.ch.changhai.ServerTestBase;
import com.ch.chad4.AudioConverseActivity;
import com.ch.yzx.service.ConnectionService;
import com.ch.changhai.activity.HuhutongActivity;
import com.ch.changhai.activity.IndoorUnitActivity;
import com.ch.changhai.activity.OpenDoorRecordActivity;
import com.ch.changhai.activity.OpenLockActivity;
import com.ch.changhai.activity.ShiWuOpenActivity;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.host.Phone;
import com.ch.util.AMap.ALocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Door access screens of the "more" menu and the me tab: locksmiths, door records, indoor units, house calls, affairs. */
@RunWith(RobolectricTestRunner.class)
public class DoorAccessTest extends ServerTestBase {

    @Before
    public void signIn() {
        server.store().reset();
        DoorScreens.signIn();
    }

    /**
     * Creates, starts and resumes the screen with no extras, the same way Screens.start does.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Waits for exactly n rows, unlike Screens.loaded, so a surplus row fails the wait just as a
     * missing one does.
     */
    private static void listed(Activity a, int id, int n) {
        ListView list = a.findViewById(id);
        SmartScreens.await("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    /**
     * A depth-first search over the view tree that returns the first EditText in child order, or
     * null when there is none; it reaches the add dialog's input without knowing its id.
     */
    private static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = field(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void locksmithListAndDetail() {
        // the privacy agreement and the location permission, as the user gave them, and the phone's position
        PrefrenceUtils.put(RuntimeEnvironment.getApplication(), "is_agree", true);
        // Places the phone where the seeded locksmith should be found; Screens.located grants the
        // location permission and waits for the fix.
        Phone phone = Screens.located(OpenLockActivity.class, 39.25, 122.58);
        OpenLockActivity a = (OpenLockActivity) phone.foreground();
        listed(a, R.id.lv_message, 1);
        // later (AMap's fix too old to hand on again), the next screen that locates starts the shared client, heard here too
        phone.waitMs(10000);
        ALocation.getMapLocationClient().startLocation();
        phone.waitMs(3000);
        assertEquals(1, ((ListView) a.findViewById(R.id.lv_message)).getAdapter().getCount());   // one answer: still one row
        ((ListView) a.findViewById(R.id.lv_message)).performItemClick(null, 0, 0);
        // Takes the screen that the item click started; the company shown comes from the seeded
        // locksmith.
        Activity detail = SmartScreens.next(a);
        assertEquals("长海开锁服务部", ((TextView) detail.findViewById(R.id.tv_company)).getText().toString());
    }

    @Test
    public void doorRecordsOfTheUser() {
        listed(open(OpenDoorRecordActivity.class), R.id.lv_record, 1);
    }

    @Test
    public void publicAffairsList() {
        listed(open(ShiWuOpenActivity.class), R.id.lv_message, 1);
    }

    @Test
    public void indoorUnitsAddChooseAndDelete() {
        IndoorUnitActivity a = open(IndoorUnitActivity.class);
        listed(a, R.id.message_listView1, 1);
        // Each add waits for a toast, but on the second pass the first answer's toast already
        // satisfies that wait. It is the listed call after the loop that confirms both answers
        // arrived.
        for (String mac : new String[]{"A0:B1:C2:D3:E4:01", "A0:B1:C2:D3:E4:02"}) {
            SmartScreens.tap(a, R.id.add_housing);
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            field(d.getWindow().getDecorView()).setText(mac);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            SmartScreens.await("the answer", () -> ShadowToast.getLatestToast() != null);
        }
        listed(a, R.id.message_listView1, 2);
        assertEquals(2, server.store().where("indoor_units", "USERID", "1").size());
        // Index 1 deletes the added unit whose MAC ends in 02, as the lookup below confirms.
        a.getChoiceData(1);   // the long-press dialog's confirm
        listed(a, R.id.message_listView1, 1);
        assertNull(server.store().find("indoor_units", "MAC", "A0:B1:C2:D3:E4:02"));
        ((ListView) a.findViewById(R.id.message_listView1)).performItemClick(null, 0, 0);
        // Tapping the remaining row stores its id as the chosen indoor unit.
        assertEquals("1", PrefrenceUtils.getStringUser_("INDOORUNITID", a));
    }

    @Test
    public void indoorUnitsRefreshedEmptyShowNoRows() {
        IndoorUnitActivity a = open(IndoorUnitActivity.class);
        listed(a, R.id.message_listView1, 1);
        // The row is deleted in the store only, so the screen still shows it until it reloads.
        server.store().remove("indoor_units", server.store().byId("indoor_units", 1));   // removed elsewhere
        SwipeRefreshLayout pull = a.findViewById(R.id.main_srl_view);   // the user pulls it down
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        // Gives the reload two seconds of main-looper time to be sent and answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        listed(a, R.id.message_listView1, 0);
    }

    @Test
    public void indoorUnitsKeptWhenARefreshFails() {
        IndoorUnitActivity a = open(IndoorUnitActivity.class);
        listed(a, R.id.message_listView1, 1);
        // The failure answer is passed straight to the screen; the rows from the earlier load must
        // stay tappable.
        a.OnResponse("{\"code\":\"102\",\"msg\":\"系统繁忙\"}", 1);   // the list's reload answered with a failure
        Screens.clickItem(a.findViewById(R.id.message_listView1), 0);
        assertEquals("1", PrefrenceUtils.getStringUser_("INDOORUNITID", a));
    }

    @Test
    public void houseCallFindsTheResidents() {
        HuhutongActivity a = open(HuhutongActivity.class);
        SmartScreens.tap(a, R.id.rel_voice);
        assertEquals("呼叫号码不能为空", ShadowToast.getTextOfLatestToast());
        // The keypad taps enter a number with no matching house in the seed, so the refusal toast
        // is expected.
        for (int key : new int[]{R.id.iv_zero, R.id.iv_two, R.id.iv_zero, R.id.iv_one, R.id.iv_zero, R.id.iv_one, R.id.iv_zero, R.id.iv_one}) {
            SmartScreens.tap(a, key);
        }
        SmartScreens.tap(a, R.id.rel_voice);
        SmartScreens.await("the refusal", () -> "房屋不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.et_number)).setText("01010101");
        SmartScreens.tap(a, R.id.rel_voice);
        SmartScreens.await("the call", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(AudioConverseActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("13800000001", call.getStringExtra("userId"));

        // ConnectionService reads LOGINTOKEN when it connects, so the token is saved before the
        // service is created and started.
        PrefrenceUtils.saveUser("LOGINTOKEN", "t1", a);   // the intercom login, as after the app's login
        Robolectric.buildService(ConnectionService.class).create().startCommand(0, 1);
        AudioConverseActivity calling = Robolectric.buildActivity(AudioConverseActivity.class, call).setup().get();
        TextView status = calling.findViewById(R.id.core_converse_status);
        // The ringing text is expected once the call screen has placed its call; hanging up must
        // then finish the screen.
        SmartScreens.await("the ringing", () -> "等待对方接听…".equals(status.getText().toString()));
        SmartScreens.tap(calling, R.id.core_converse_hangup);
        assertTrue(calling.isFinishing());
    }
}
