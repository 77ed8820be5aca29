package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.SmartSceneSwichControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scene switch control lists the unit's switchable devices and its scenes from the server. */
@RunWith(RobolectricTestRunner.class)
public class SmartSceneSwitchControlTest extends ServerTestBase {

    @Test
    public void listsSwitchesAndScenesOfTheIndoorUnit() {
        SmartScreens.signIn();
        SmartSceneSwichControlActivity a = Robolectric.buildActivity(SmartSceneSwichControlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartSceneSwichControlActivity.class)).setup().get();
        ListView devices = a.findViewById(R.id.lv_device);
        ListView scenes = a.findViewById(R.id.lv_sence);
        SmartScreens.await("the scenes", () -> scenes.getAdapter().getCount() == 2);
        // the seed holds two switches (A, A1) and a sensor (E): only the switches are listed
        assertEquals(2, devices.getAdapter().getCount());
        TextView first = devices.getAdapter().getView(0, null, devices).findViewById(R.id.tv_name);
        assertEquals("客厅灯", first.getText().toString());
        TextView scene = scenes.getAdapter().getView(1, null, scenes).findViewById(R.id.tv_name);
        assertEquals("离家模式", scene.getText().toString());
    }
}
