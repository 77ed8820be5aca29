/*
 * Drives the house-lease screens under Robolectric against the test server, with each test
 * starting from a reset store and the seeded user signed in. The main test lets a house through
 * the add form, checks the stored row, reloads the lease list by pausing and resuming the same
 * activity, and opens the new entry's details. It then goes through the my-houses screen to mark
 * that house let, and checks both the label and the row's status. The second test shows that a
 * form without a title stops at a toast and stays open.
 */
package com.ch.changhai.neighbour;

import static com.ch.changhai.neighbour.NeighbourScreens.await;
import static com.ch.changhai.neighbour.NeighbourScreens.click;
import static com.ch.changhai.neighbour.NeighbourScreens.clickItem;
import static com.ch.changhai.neighbour.NeighbourScreens.follow;
import static com.ch.changhai.neighbour.NeighbourScreens.loaded;
import static com.ch.changhai.neighbour.NeighbourScreens.pickPhoto;
import static com.ch.changhai.neighbour.NeighbourScreens.signIn;
import static com.ch.changhai.neighbour.NeighbourScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.HouseLeaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** House lease, from the home menu's "房屋租赁": the community's houses, letting mine, my houses, marking one let. */
@RunWith(RobolectricTestRunner.class)
public class HouseLeaseTest extends ServerTestBase {

    /**
     * Kept as a field so a test can pause and resume the very activity it is looking at, which
     * makes the lease list load again in place.
     */
    private ActivityController<HouseLeaseActivity> controller;

    @Before
    public void openLease() {
        // The store is reset before signIn so every test sees the same seeded rows and counts.
        server.store().reset();
        signIn();
        // Set before setup(), because setup() runs onCreate through onResume; as a static field it
        // would otherwise keep whatever an earlier test left in it.
        HouseLeaseActivity.isRefresh = true;
        controller = Robolectric.buildActivity(HouseLeaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HouseLeaseActivity.class)).setup();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void letAHouseThenFindItUnderMineAndMarkItLet() throws Exception {
        HouseLeaseActivity lease = controller.get();
        // One house is expected before anything is let, so the count of two later on means the new
        // house was added to it.
        loaded((ListView) lease.findViewById(R.id.lv_houselease), 1);
        click(lease, R.id.tv_release);
        Activity add = follow(lease);
        // The house field is filled in from the HOUSING value that signIn saves, not typed by the
        // test.
        assertEquals("幸福家园1号楼1单元101室", ((TextView) add.findViewById(R.id.tv_house)).getText().toString());
        type(add, R.id.et_shi, "3");
        type(add, R.id.et_ting, "2");
        type(add, R.id.et_price, "2500");
        type(add, R.id.et_biaoti, "三居室出租");
        type(add, R.id.et_miaoshu, "精装修，近地铁");
        pickPhoto(add, (GridView) add.findViewById(R.id.gd_add_img));
        click(add, R.id.tv_submit);
        // Submitting is asynchronous, so the test waits until the form finishes itself before it
        // reads the store.
        await("the house to be stored", add::isFinishing);
        List<Map<String, Object>> rows = server.store().where("lease_houses", "TITLE", "三居室出租");
        assertEquals(1, rows.size());
        // The rooms (3) and halls (2), typed into separate fields, are stored together as one ROOM
        // value, "3室2厅".
        assertEquals("3室2厅", rows.get(0).get("ROOM"));

        // Pausing and resuming the same controller makes the list reload, and it now holds two
        // rows.
        controller.pause().resume();
        ListView list = loaded((ListView) lease.findViewById(R.id.lv_houselease), 2);
        // Position 0 is expected to be the house just let, so the newest entry comes first.
        clickItem(list, 0);
        Activity details = follow(lease);
        assertEquals("3室2厅", ((TextView) details.findViewById(R.id.tv_model)).getText().toString());
        // The price typed as "2500" comes back shown as a decimal with the unit, "2500.0元".
        assertEquals("2500.0元", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());

        click(lease, R.id.tv_my_lease);
        Activity mine = follow(lease);
        // The my-houses list holds only one row, the house this user just let.
        clickItem(loaded((ListView) mine.findViewById(R.id.lv_houselease), 1), 0);
        Activity myHouse = follow(mine);
        assertEquals(View.VISIBLE, myHouse.findViewById(R.id.rl_lease_state).getVisibility());
        click(myHouse, R.id.rl_lease_state);
        // The state row opens a dialog; getLatestDialog returns the one shown most recently.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_end));
        await("the house to be shown let", () -> "已租赁".equals(((TextView) myHouse.findViewById(R.id.tv_lease_state)).getText().toString()));
        // The STATUS of the same stored house becomes "C" once it has been marked let.
        assertEquals("C", rows.get(0).get("STATUS"));
    }

    @Test
    public void aHouseWithoutATitleIsNotSent() {
        // Only the rooms, halls and price are filled in; the title and description are left empty.
        click(controller.get(), R.id.tv_release);
        Activity add = follow(controller.get());
        type(add, R.id.et_shi, "1");
        type(add, R.id.et_ting, "1");
        type(add, R.id.et_price, "900");
        click(add, R.id.tv_submit);
        assertEquals("请输入完整信息", toast());
        assertFalse(add.isFinishing());
    }
}
