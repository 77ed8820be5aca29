/*
 * Walks the smart-home settings screens under Robolectric as the signed-in user with indoor unit
 * 1. The device list holds six devices, and each position opens its own control: 0 a switch, 1 an
 * outlet, 2 a temperature sensor, 3 the air control, 4 a water sensor, 5 the scene switch. Other
 * tests cover the switch's on command, a destroyed air control ignoring later state broadcasts,
 * renaming an IR device, refreshing the control list after a state report, the scene list, and an
 * IM alarm whose notification leads back to the devices. device waits for the full list, clicks a
 * row and builds the screen the click started.
 */
package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.DeviceKnowAirActivity;
import com.ch.changhai.activity.DeviceKnowTVActivity;
import com.ch.changhai.activity.IREditActivity;
import com.ch.changhai.activity.SensorThtbActivity;
import com.ch.changhai.activity.SensorWaterActivity;
import com.ch.changhai.activity.SmartHomeActivity;
import com.ch.changhai.activity.SmartQingjingAdd;
import com.ch.changhai.activity.SmartSceneSwichControlActivity;
import com.ch.changhai.activity.SmartHomeControlActivity;
import com.ch.changhai.activity.SmartSetActivity;
import com.ch.changhai.activity.SwitchActivity;
import com.ch.changhai.service.MainService;
import com.yzxIM.IMManager;
import com.yzxIM.data.MSGTYPE;
import com.yzxIM.data.db.ChatMessage;
import com.yzxIM.listener.MessageListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** The smart-home settings' device screens: each device of the indoor unit opens its own control. */
@RunWith(RobolectricTestRunner.class)
public class SmartDevicesTest extends ServerTestBase {

    /**
     * The settings screen is built again before each test; the control-list and notification tests
     * also build their own screens.
     */
    private Activity set;

    @Before
    public void openSettings() {
        SmartScreens.signIn();
        set = Robolectric.buildActivity(SmartSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartSetActivity.class)).setup().get();
    }

    /**
     * Clicks row n only after the list reports count rows, so the click never lands before the
     * server's devices are shown. Then it builds the screen the click started. For example, n = 4
     * with count 6 opens the water sensor.
     */
    private static Activity device(Activity list, int n, int count) {
        ListView devices = list.findViewById(R.id.lv_device);
        SmartScreens.await("the devices", () -> devices.getAdapter().getCount() == count);
        // A null view with position and id both set to n is enough to reach the list's item-click
        // listener.
        devices.performItemClick(null, n, n);
        return SmartScreens.next(list);
    }

    @Test
    public void eachDeviceOpensItsControl() {
        // The tongzhi tile opens the screen that lists the indoor unit's devices.
        Activity areas = SmartScreens.follow(set, R.id.tongzhi);
        Activity sw = device(areas, 0, 6);
        assertEquals(SwitchActivity.class, sw.getClass());
        SmartScreens.tap(sw, R.id.devicesb_open);
        // Only the last broadcast sent is checked, so any earlier broadcasts from the app do not
        // matter.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent command = sent.get(sent.size() - 1);
        assertEquals("smart.control", command.getAction());
        assertEquals("SW001", command.getStringExtra("uid"));
        // Tapping devicesb_open sends a smart.control broadcast for uid SW001 with status 1.
        assertEquals(1, command.getIntExtra("status", -1));

        Activity thtb = device(areas, 2, 6);
        assertEquals(SensorThtbActivity.class, thtb.getClass());
        // The temperature sensor's screen shows its reading as 温度:24.
        assertEquals("温度:24", ((TextView) thtb.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals(DeviceKnowAirActivity.class, device(areas, 3, 6).getClass());
        Activity water = device(areas, 4, 6);
        assertEquals(SensorWaterActivity.class, water.getClass());
        ListView alarms = water.findViewById(R.id.lv_record); // the alarms of this sensor (its UID)
        SmartScreens.await("the water alarm", () -> alarms.getAdapter() != null && alarms.getAdapter().getCount() == 1);
        assertEquals(SmartSceneSwichControlActivity.class, device(areas, 5, 6).getClass());
    }

    @Test
    public void airControlLeftNoLongerHearsTheReplies() {
        ListView devices = SmartScreens.follow(set, R.id.tongzhi).findViewById(R.id.lv_device);
        SmartScreens.await("the devices", () -> devices.getAdapter().getCount() == 6);
        devices.performItemClick(null, 3, 3);   // 客厅空调
        // The click only records the intent, so the air control is built through a controller
        // whose lifecycle the test can drive to destroy.
        Intent open = shadowOf((Activity) devices.getContext()).getNextStartedActivity();
        ActivityController<DeviceKnowAirActivity> air = Robolectric.buildActivity(DeviceKnowAirActivity.class, open).setup();
        TextView temp = air.get().findViewById(R.id.text_fragment_step_know_air_temp);
        air.pause().stop().destroy();   // the user goes back
        // This type 1 state with content 30 is broadcast after the screen has been destroyed.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DeviceKnowTVActivity.UPDATE_STATE)
                .putExtra("type", "1").putExtra("content", "30"));
        // Idling the looper delivers anything the broadcast queued, so the assertion sees the
        // final state of the label.
        shadowOf(Looper.getMainLooper()).idle();
        // The label still shows 25 rather than 30, so the destroyed screen no longer took the
        // reply.
        assertEquals("25", temp.getText().toString());
    }

    @Test
    public void switchOpensShowingTheDevicesState() {
        Activity sw = device(SmartScreens.follow(set, R.id.tongzhi), 1, 6); // 卧室插座, on
        ImageView icon = sw.findViewById(R.id.iv_switch);
        // getCreatedFromResId gives the resource the icon was loaded from, which must be the
        // normal outlet icon.
        assertEquals(R.mipmap.icon_device_outlet_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void irDeviceRenamedFromTheIRList() {
        Activity ir = SmartScreens.follow(set, R.id.hongwai);
        ListView devices = ir.findViewById(R.id.lv_device);
        SmartScreens.await("the IR devices", () -> devices.getAdapter().getCount() == 1);
        // The long-click listener is called directly for position 0, the only IR device in the
        // list.
        devices.getOnItemLongClickListener().onItemLongClick(devices, null, 0, 0);
        Activity edit = SmartScreens.next(ir);
        assertEquals(IREditActivity.class, edit.getClass());
        ((TextView) edit.findViewById(R.id.et_irname)).setText("卧室空调");
        SmartScreens.tap(edit, R.id.tv_finsh);
        // smart_cells row 4 is the IR device; the test waits until its NAME holds the typed text,
        // and its TYPE stays B.
        SmartScreens.await("the new name", () -> "卧室空调".equals(server.store().byId("smart_cells", 4).get("NAME")));
        assertEquals("B", server.store().byId("smart_cells", 4).get("TYPE"));
    }

    @Test
    public void controlListsTheDevicesAgainWhenTheIndoorUnitReportsAState() {
        Activity control = Robolectric.buildActivity(SmartHomeControlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartHomeControlActivity.class)).setup().get();
        ListView devices = control.findViewById(R.id.lv_device);
        SmartScreens.await("the devices", () -> devices.getAdapter().getCount() == 6);
        // The name is changed only in the store; the screen can show it only by reading the list
        // again.
        server.store().byId("smart_cells", 1).put("NAME", "走廊灯");
        // This is the same broadcast action that the indoor unit's state report uses.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmartHomeControlActivity.UPDATE_STATE));
        // Items read as area and device name joined by two spaces, so row 0 becomes 客厅  走廊灯 after
        // the reload.
        SmartScreens.await("the reported state", () -> "客厅  走廊灯".equals(devices.getAdapter().getItem(0)));
    }

    @Test
    public void scenesListedAndAddingOneOpensTheSceneAdd() {
        Activity scenes = SmartScreens.follow(set, R.id.weixiu);
        ListView list = scenes.findViewById(R.id.lv_device);
        SmartScreens.await("the scenes", () -> list.getAdapter().getCount() == 3); // two scenes and the add row
        TextView second = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name);
        assertEquals("离家模式", second.getText().toString());
        // The devicesb_add_scene button opens the scene-add screen, SmartQingjingAdd.
        assertEquals(SmartQingjingAdd.class, SmartScreens.follow(scenes, R.id.devicesb_add_scene).getClass());
    }

    @Test
    public void alarmNotificationOpensTheSmartHomeDevices() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(MainService.class).create(); // the service listens to the intercom IM
        // The IM manager's private listener is fetched reflectively, so that a message can be
        // handed to the service without any network.
        Field f = IMManager.class.getDeclaredField("listener");
        f.setAccessible(true);
        ChatMessage alarm = new ChatMessage();
        alarm.setMsgType(MSGTYPE.MSG_DATA_TEXT);
        // The content is a pipe-separated alarm that carries the water sensor's UID, WS001.
        alarm.setContent("1|WS001|报警|水浸");
        ((MessageListener) f.get(IMManager.getInstance(app))).onReceiveMessage(Collections.singletonList(alarm));
        // The alarm is posted as notification id 1, with the ticker text 您收到新的报警记录.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("您收到新的报警记录", n.tickerText.toString());
        // getSavedIntent gives the intent held by the notification's pending intent, which must
        // target SmartHomeActivity.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SmartHomeActivity.class.getName(), open.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(SmartHomeActivity.class, open).setup().get();
        // The home screen built from that intent lists the same six devices, and row 4 opens the
        // water sensor.
        assertEquals(SensorWaterActivity.class, device(home, 4, 6).getClass());
    }
}
