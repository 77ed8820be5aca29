/*
 * Shows the home screen's unlock popup for the DoorScreens user and checks that it lists two keys.
 * Clicking the second key records a door opening for user 1, with the lock name 小区东门.
 */
package com.ch.changhai.devices;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.popuwindow.Main_UnLockPopuWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The home grid's unlock pop-up lists the keys of the user's unit; a key opens its door and is recorded. */
@RunWith(RobolectricTestRunner.class)
public class UnlockPopupTest extends ServerTestBase {

    @Test
    public void listsUnitKeysAndOpensDoor() {
        server.store().reset();
        DoorScreens.signIn();
        // A plain Activity is enough to own the popup window.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Main_UnLockPopuWindow w = new Main_UnLockPopuWindow(home, 0);
        w.show();
        GridView grid = w.findViewById(R.id.gv_unlock);
        // The adapter is checked for null first, and the keys count only once there are exactly
        // two.
        SmartScreens.await("the keys", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Clicks the second key, at position and id 1.
        grid.performItemClick(null, 1, 1);
        // The check passes when user 1 has two door records, and the one read below is the second
        // record.
        SmartScreens.await("the door record", () -> server.store().where("door_records", "USERID", "1").size() == 2);
        List<Map<String, Object>> records = server.store().where("door_records", "USERID", "1");
        assertEquals("小区东门", records.get(1).get("LOCKNAME"));
    }
}
