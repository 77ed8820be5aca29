/*
 * Signs in as the smart-home user, opens the one-key alarm screen and checks that its list holds
 * one alarm number, 13800000001, which is the mobile number saved at sign-in.
 */
package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.BaojinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-key alarm screen lists the signed-in user's alarm numbers from the server. */
@RunWith(RobolectricTestRunner.class)
public class SmartBaojinListTest extends ServerTestBase {

    @Test
    public void listsTheUsersAlarmNumbers() {
        SmartScreens.signIn();
        // The screen is started with an explicit intent for BaojinActivity, in the same way as the
        // other smart screens in these tests.
        BaojinActivity a = Robolectric.buildActivity(BaojinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaojinActivity.class)).setup().get();
        ListView list = a.findViewById(R.id.lv_baojin);
        // The adapter is checked for null first, so the condition can run safely before the list
        // has been given an adapter.
        SmartScreens.await("the alarm numbers", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Row 0 is inflated through the adapter; the phone number is shown in the view whose id is
        // tv_time.
        TextView phone = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_time);
        assertEquals("13800000001", phone.getText().toString());
    }
}
