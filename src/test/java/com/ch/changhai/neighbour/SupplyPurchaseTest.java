/*
 * Tests the supply and purchase tabs, which are SupplyFragment pages told apart by their TYPE
 * argument: "01" for supplies and "02" for purchases. page runs pending main-looper work and then
 * finds the fragment with that TYPE. The add and edit forms load their varieties before use, so
 * both wait until the spinner holds three entries. The main test posts a purchase with one extra
 * parameter and checks the info row and its parameter row, which are linked by DATEID. It then
 * reloads the list, opens the details, and edits the price. The second test leaves the price
 * empty.
 */
package com.ch.changhai.neighbour;

import static com.ch.changhai.neighbour.NeighbourScreens.await;
import static com.ch.changhai.neighbour.NeighbourScreens.click;
import static com.ch.changhai.neighbour.NeighbourScreens.clickItem;
import static com.ch.changhai.neighbour.NeighbourScreens.follow;
import static com.ch.changhai.neighbour.NeighbourScreens.loaded;
import static com.ch.changhai.neighbour.NeighbourScreens.signIn;
import static com.ch.changhai.neighbour.NeighbourScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.SupplyPurchaseActivity;
import com.ch.changhai.fragment.SupplyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** Supply and purchase, from the home menu's "供应采购": post a purchase with its parameters, see it listed on its tab, open it, edit it. */
@RunWith(RobolectricTestRunner.class)
public class SupplyPurchaseTest extends ServerTestBase {

    private ActivityController<SupplyPurchaseActivity> controller;
    /**
     * The supplies page view, found once in setup, so each test can start from the first tab.
     */
    private View supplies;

    @Before
    public void openSupplies() {
        server.store().reset();
        signIn();
        SupplyFragment.isRefresh = true;
        controller = Robolectric.buildActivity(SupplyPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupplyPurchaseActivity.class)).setup();
        supplies = page("01");
    }

    /** The page of that TYPE that the host shows. */
    private View page(String type) {
        // Idling the main looper runs pending work, such as fragment creation after a tab switch,
        // before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Each SupplyFragment is expected to carry arguments with a TYPE; the first one whose
            // TYPE matches gives its view.
            if (f instanceof SupplyFragment && type.equals(f.getArguments().getString("TYPE"))) return f.getView();
        }
        throw new AssertionError("no page " + type);
    }

    private static Activity varietiesLoaded(Activity form) {
        Spinner varieties = (Spinner) form.findViewById(R.id.spinner_type);
        // The form is used only after its spinner holds the three varieties.
        await("the varieties", () -> varieties.getAdapter().getCount() == 3);
        return form;
    }

    private Activity addScreen(View page) {
        // Each page has its own add button, so the page it is pressed on decides the TYPE of the
        // new entry.
        click(page.findViewById(R.id.fab));
        return varietiesLoaded(follow(controller.get()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void postAPurchaseThenOpenAndEditIt() {
        loaded((ListView) supplies.findViewById(R.id.lv_message), 1);
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(1).select();
        View purchases = page("02");
        Activity add = addScreen(purchases);
        type(add, R.id.et_title, "自家种的大白菜");
        type(add, R.id.et_speak, "无农药，量大从优");
        ((Spinner) add.findViewById(R.id.spinner_type)).setSelection(0);
        type(add, R.id.et_price, "1元/斤");
        type(add, R.id.et_contact, "张三");
        type(add, R.id.et_mobile, "13800000001");
        type(add, R.id.et_address, "长海县");
        type(add, R.id.et_add_key, "重量");
        type(add, R.id.et_add_value, "3斤/棵");
        // btn_add adds the typed key and value as one parameter, which gives the single
        // supply_params row checked below.
        click(add, R.id.btn_add);
        click(add, R.id.tv_commit);
        await("the supply to be stored", add::isFinishing);
        List<Map<String, Object>> rows = server.store().where("supply_info", "TITLE", "自家种的大白菜");
        assertEquals(1, rows.size());
        // The entry was added from the purchases page, so it is stored with TYPE "02".
        assertEquals("02", rows.get(0).get("TYPE"));
        // DATEID links the parameter row to its info row.
        assertEquals(1, server.store().where("supply_params", "DATEID", rows.get(0).get("DATEID")).size());

        controller.pause().resume();
        // The purchases list shows only the new purchase.
        ListView list = loaded((ListView) purchases.findViewById(R.id.lv_message), 1);
        clickItem(list, 0);
        Activity details = follow(controller.get());
        assertEquals("自家种的大白菜", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("蔬菜", ((TextView) details.findViewById(R.id.tv_type)).getText().toString());
        // One parameter row is expected, and it shows the value "3斤/棵" that was typed.
        GridView params = loaded((GridView) details.findViewById(R.id.gd_params), 1);
        assertEquals("3斤/棵", ((TextView) params.getAdapter().getView(0, null, params).findViewById(R.id.tv_value)).getText().toString());

        click(details, R.id.tv_edit);
        // The edit form loads its varieties as the add form does, so it is awaited the same way.
        Activity edit = varietiesLoaded(follow(details));
        type(edit, R.id.et_price, "2元/斤");
        click(edit, R.id.tv_commit);
        await("the edit to be stored", edit::isFinishing);
        // The edit changes the price stored in the same row, and the title still finds it.
        assertEquals("2元/斤", server.store().where("supply_info", "TITLE", "自家种的大白菜").get(0).get("PRICE"));
    }

    @Test
    public void aSupplyWithoutAPriceIsNotSent() {
        // The title, contact, mobile and address are filled in, but the price is left empty.
        Activity add = addScreen(supplies);
        type(add, R.id.et_title, "苹果");
        type(add, R.id.et_contact, "张三");
        type(add, R.id.et_mobile, "13800000001");
        type(add, R.id.et_address, "长海县");
        click(add, R.id.tv_commit);
        assertEquals("价格不能为空", toast());
        assertFalse(add.isFinishing());
        // The table still holds only its seeded row.
        assertEquals(1, server.store().table("supply_info").size());
    }
}
