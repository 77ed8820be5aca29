/*
 * Follows the smart-home settings to the linkage list and then to the alarm-linkage form. It
 * checks that the form activity holds the unit's six devices and its scenes, and that adding a row
 * puts one entry in the fragment's linkage map. The added row's device spinner lists the unit's
 * devices. A second test hosts the timer-linkage fragment by itself and checks that tapping its
 * picture shows a popup window.
 */
package com.ch.changhai.devices;

import static com.ch.changhai.devices.SmartScreens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.SmartLinkageAddActivity;
import com.ch.changhai.activity.SmartSetActivity;
import com.ch.changhai.fragment.BaojinLinkageAdd;
import com.ch.changhai.fragment.DingshiLinkageAdd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the smart-home settings to the linkage form: a row added there offers the unit's devices. */
@RunWith(RobolectricTestRunner.class)
public class SmartLinkageAddTest extends ServerTestBase {

    @Test
    public void addedLinkageRowListsTheUnitsDevices() {
        SmartScreens.signIn();
        Activity set = Robolectric.buildActivity(SmartSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartSetActivity.class)).setup().get();
        // The tusu tile opens the linkage list, and its devicesb_add_linkage button opens the add
        // form.
        Activity linkages = follow(set, R.id.tusu);
        SmartLinkageAddActivity add = (SmartLinkageAddActivity) follow(linkages, R.id.devicesb_add_linkage);
        // The form is read only when both the fragment in devicesb_content and its add button
        // exist.
        SmartScreens.await("the linkage form", () -> add.getSupportFragmentManager().findFragmentById(R.id.devicesb_content) != null
                && add.findViewById(R.id.add) != null);
        BaojinLinkageAdd form = (BaojinLinkageAdd) add.getSupportFragmentManager().findFragmentById(R.id.devicesb_content);
        // The activity's public deviceInfos and senceInfos hold the six devices and the scenes;
        // the second scene is 离家模式.
        assertEquals(6, add.deviceInfos.size());
        assertEquals("离家模式", add.senceInfos.get(1).getSenceName());

        add.findViewById(R.id.add).performClick();
        // The looper is idled after the click so that the new row is in place before it is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout rows = add.findViewById(R.id.message_listView1);
        assertEquals(1, rows.getChildCount());
        // The single added row has exactly one entry in the fragment's linkage map.
        assertEquals(1, form.getLinkageMap().size());
        Spinner devices = rows.getChildAt(0).findViewById(R.id.equipment1);
        // The row's spinner lists device names, and the first one is 客厅灯.
        assertEquals("客厅灯", devices.getAdapter().getItem(0));
    }

    /** The timer linkage form: tapping its picture opens the picture chooser, as the other linkage forms do. */
    @Test
    public void timerLinkagePictureOpensTheChooser() {
        // SmartScreens.host gives an activity hosting the fragment, so its views can be tapped.
        FragmentActivity host = SmartScreens.host(new DingshiLinkageAdd());
        SmartScreens.tap(host, R.id.img);
        // The chooser must be the application's latest popup window, and it must be showing.
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no picture chooser", chooser != null && chooser.isShowing());
    }
}
