/*
 * Tests the flea-market page inside NeighborhoodActivity against the test server. Before each test
 * the store is reset, a user signed in, the page's static refresh flag set, and the activity built
 * through a controller kept in a field so tests can pause and resume it to reload the list. The
 * page's view is found among the activity's fragments by type. Tests add a good with a photo and
 * check the stored row, the list and the details; delete the seeded good by long click; and check
 * that a good without prices is refused.
 */
package com.ch.changhai.neighbour;

import static com.ch.changhai.neighbour.NeighbourScreens.await;
import static com.ch.changhai.neighbour.NeighbourScreens.click;
import static com.ch.changhai.neighbour.NeighbourScreens.clickItem;
import static com.ch.changhai.neighbour.NeighbourScreens.follow;
import static com.ch.changhai.neighbour.NeighbourScreens.loaded;
import static com.ch.changhai.neighbour.NeighbourScreens.ok;
import static com.ch.changhai.neighbour.NeighbourScreens.pickPhoto;
import static com.ch.changhai.neighbour.NeighbourScreens.row;
import static com.ch.changhai.neighbour.NeighbourScreens.signIn;
import static com.ch.changhai.neighbour.NeighbourScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.NeighborhoodActivity;
import com.ch.changhai.fragment.TiaozaoFragment;
import com.ch.changhai.util.PrefrenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** The flea market, the second page of "邻里圈": its goods, adding one with a photo, a good's details. */
@RunWith(RobolectricTestRunner.class)
public class FleaMarketTest extends ServerTestBase {

    private ActivityController<NeighborhoodActivity> controller;
    private View market;

    @Before
    public void openMarket() {
        server.store().reset();
        signIn();
        // The flag is static, so it keeps its value across tests in one run; it is set again
        // before every build.
        TiaozaoFragment.isRefresh = true;
        controller = Robolectric.buildActivity(NeighborhoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NeighborhoodActivity.class)).setup();
        // Keeps the last TiaozaoFragment found; the page is found by type, not by its index in the
        // fragment manager.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TiaozaoFragment) market = f.getView();
        }
        assertNotNull("the flea market page", market);
    }

    private Activity addScreen() {
        click(market.findViewById(R.id.fab));
        return follow(controller.get());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void addAGoodWithAPhotoThenOpenIt() throws Exception {
        // The list holds one row more than the stored goods: 2 with the one seeded good, 3 after
        // adding one, 1 once the seed is deleted.
        loaded((ListView) market.findViewById(R.id.lv_tiaozao), 2);
        Activity add = addScreen();
        type(add, R.id.et_speak, "八成新婴儿车");
        type(add, R.id.et_business, "张三");
        type(add, R.id.et_business_phone, "13800000001");
        type(add, R.id.et_new_price, "120");
        type(add, R.id.et_old_price, "500");
        type(add, R.id.et_address, "幸福家园1号楼");
        // The photo is required by the check below that its stored file exists under the row's
        // IMAGES value.
        pickPhoto(add, (GridView) add.findViewById(R.id.gd_add_img));
        click(add, R.id.tv_publish);
        await("the good to be stored", add::isFinishing);

        List<Map<String, Object>> rows = server.store().where("secondhand", "CONTENT", "八成新婴儿车");
        assertEquals(1, rows.size());
        // Prices are stored as display strings: 120 typed is saved as "￥120", and 500 as "原价500".
        assertEquals("￥120", rows.get(0).get("PRICE"));
        assertEquals("原价500", rows.get(0).get("OLDPRICE"));
        assertNotNull(server.store().file((String) rows.get(0).get("IMAGES")));

        // Pausing and resuming the activity reloads the page; the new good is then expected at
        // position 1, the first row after the extra one.
        controller.pause().resume();
        ListView list = loaded((ListView) market.findViewById(R.id.lv_tiaozao), 3);
        clickItem(list, 1);
        Activity details = follow(controller.get());
        assertEquals("八成新婴儿车", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("￥120", ((TextView) details.findViewById(R.id.tv_new_price)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_list).getVisibility());
    }

    @Test
    public void deletingTheLastGoodTakesItOffTheList() {
        // the seeded good is user 2's
        PrefrenceUtils.saveUser("userId", "2", RuntimeEnvironment.getApplication());
        ListView list = loaded((ListView) market.findViewById(R.id.lv_tiaozao), 2);
        // User 2 owns the seeded good; the long-click listener is called directly with row 1, the
        // good, and ok() confirms the prompt that follows.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), 1, 0);
        ok();
        // Two waits: first for the server table to empty, then for the adapter to drop to its one
        // extra row.
        await("the good to be deleted", () -> server.store().table("secondhand").isEmpty());
        await("the list to drop it", () -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void aGoodWithoutAPriceIsNotSent() {
        // Both price fields are left empty, so publishing is refused with a toast, the screen
        // stays open and the table keeps only its seeded row.
        Activity add = addScreen();
        type(add, R.id.et_speak, "旧书");
        type(add, R.id.et_business, "张三");
        type(add, R.id.et_business_phone, "13800000001");
        type(add, R.id.et_address, "幸福家园1号楼");
        click(add, R.id.tv_publish);
        assertEquals("请输入完整信息", toast());
        assertFalse(add.isFinishing());
        assertEquals(1, server.store().table("secondhand").size());
    }
}
