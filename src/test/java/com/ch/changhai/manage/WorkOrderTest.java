/*
 * Follows one seeded hazard report through the handler's work-order screens and the reporter's own
 * list, with user 2 signed in as both handler and reporter. setUp resets the server store and
 * edits the report's map; tests then read STATE and RESULT back from that map after the app acts.
 * The states seen are W, Y (dispatched), P (in hand) and F (ended), and each tab of the two
 * screens is picked by index. Helpers open an order, answer the edit dialog and wait for a tab's
 * rows.
 */
package com.ch.changhai.manage;

import static com.ch.changhai.manage.ManageScreens.await;
import static com.ch.changhai.manage.ManageScreens.click;
import static com.ch.changhai.manage.ManageScreens.clickItem;
import static com.ch.changhai.manage.ManageScreens.drag;
import static com.ch.changhai.manage.ManageScreens.follow;
import static com.ch.changhai.manage.ManageScreens.loaded;
import static com.ch.changhai.manage.ManageScreens.row;
import static com.ch.changhai.manage.ManageScreens.signIn;
import static com.ch.changhai.manage.ManageScreens.start;
import static com.ch.changhai.manage.ManageScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.ArrangeDetails;
import com.ch.changhai.activity.AssignedDetails;
import com.ch.changhai.activity.EndDetails;
import com.ch.changhai.activity.GetHandleActivity;
import com.ch.changhai.activity.ManageDetails;
import com.ch.changhai.activity.MyHandleActivity;
import com.ch.changhai.activity.UntreatedDetails;
import com.ch.changhai.activity.ZhiPaiDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The handler's work orders: a report dispatched to 李四 is taken in hand, then ended with a
 * result; its reporter (李四 too) follows it in 我的金点子: dispatched, in hand, ended.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest extends ServerTestBase {

    private Map<String, Object> report;

    @Before
    public void setUp() {
        // Reset first, so the edits below and the rows a test inserts start from the seed in every
        // test.
        server.store().reset();
        // the seeded report of 李四, reviewed and dispatched to 李四 himself
        report = server.store().byId("hiddendangers", 1);
        report.put("EXAM", "Y");
        report.put("STATE", "Y");
        report.put("RNAME", "李四");
        report.put("RMOBILE", "13800000002");
        // User 2 is both the report's handler and its reporter, so one session sees the order in
        // GetHandleActivity and the report in MyHandleActivity.
        signIn(2);
    }

    @Test
    public void handlerTakesThenEndsTheOrder() {
        MyHandleActivity mine = start(MyHandleActivity.class);
        // In MyHandleActivity tab 0 holds untreated reports, tab 1 dispatched, tab 2 in hand and
        // tab 3 ended, as the tests below use them.
        clickItem(list(mine, 1, 1), 0);
        Activity dispatched = follow(mine);
        assertEquals(ZhiPaiDetails.class, dispatched.getClass());
        assertEquals("路灯不亮", ((TextView) dispatched.findViewById(R.id.tv_title)).getText().toString());

        GetHandleActivity orders = start(GetHandleActivity.class);
        ListView todo = list(orders, 0, 1);
        clickItem(todo, 0);
        Activity assigned = follow(orders);
        assertEquals(AssignedDetails.class, assigned.getClass());
        // Agreeing opens a dialog with two actions: tv_arrange takes the order in hand (STATE P)
        // and tv_end ends it (STATE F); each asks for a text in an edit dialog.
        click(assigned, R.id.tv_agree_ok);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_arrange));
        answer("已派人到现场");
        await("the order taken in hand", assigned::isFinishing);
        // The typed progress is stored as RESULT and shows in the reporter's details prefixed with
        // the handler's name, e.g. "李四：已派人到现场".
        assertEquals("P", report.get("STATE"));
        assertEquals("已派人到现场", report.get("RESULT"));
        mine = start(MyHandleActivity.class);
        clickItem(list(mine, 2, 1), 0);
        Activity inHandDetails = follow(mine);
        assertEquals(ManageDetails.class, inHandDetails.getClass());
        assertTrue(((TextView) inHandDetails.findViewById(R.id.tv_suggest)).getText().toString().startsWith("李四：已派人到现场"));

        // The orders screen gets request code 1 with RESULT_OK before its in-hand tab (tab 1) is
        // read, and that tab is expected to list the order just taken.
        orders.onActivityResult(1, Activity.RESULT_OK, null);
        ListView inHand = list(orders, 1, 1);
        clickItem(inHand, 0);
        Activity arrange = follow(orders);
        assertEquals(ArrangeDetails.class, arrange.getClass());
        click(arrange, R.id.tv_agree_ok);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_end));
        answer("井盖已更换");
        await("the order ended", arrange::isFinishing);
        assertEquals("F", report.get("STATE"));

        mine = start(MyHandleActivity.class);
        ListView ended = list(mine, 3, 1);
        assertEquals("路灯不亮", ((TextView) row(ended, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("井盖已更换", ((TextView) row(ended, 0).findViewById(R.id.tv_result)).getText().toString());
        clickItem(ended, 0);
        Activity details = follow(mine);
        assertEquals(EndDetails.class, details.getClass());
        assertTrue(((TextView) details.findViewById(R.id.tv_suggest)).getText().toString().startsWith("李四：井盖已更换"));
    }

    @Test
    public void endingWithoutResultIsRefused() {
        // With STATE P the report is already in the in-hand tab, so it is opened from tab 1; an
        // empty result must leave STATE at P.
        report.put("STATE", "P");
        Activity arrange = endWithoutResult(1);
        assertFalse(arrange.isFinishing());
        assertEquals("P", report.get("STATE"));
    }

    @Test
    public void endingAReportWithoutPhoneNeedsAResult() {
        // Here the report stays dispatched (STATE Y) and is opened from tab 0; ending it with an
        // empty result must show no loading dialog and leave STATE at Y.
        report.remove("MOBILE");
        endWithoutResult(0);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.core_loading_text));
        assertEquals("Y", report.get("STATE"));
    }

    @Test
    public void aDispatchedReportWithoutPhoneCannotBeCalled() {
        report.remove("MOBILE");
        MyHandleActivity mine = start(MyHandleActivity.class);
        clickItem(list(mine, 1, 1), 0);
        Activity dispatched = follow(mine);
        assertFalse(dispatched.findViewById(R.id.tv_call).isEnabled());
    }

    @Test
    public void leavingAnOwnReportTellsTheListToRefresh() {
        report.put("STATE", "W");
        MyHandleActivity mine = start(MyHandleActivity.class);
        clickItem(list(mine, 0, 1), 0);
        Activity details = follow(mine);
        assertEquals(UntreatedDetails.class, details.getClass());
        click(details, R.id.regis_back);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void pullingUpLoadsTheNextPageOfOrders() {
        // Fifteen copies plus the original make 16 in-hand orders, of which the list first shows
        // 15; RID is removed so no copy carries the original's id.
        report.put("STATE", "P");
        for (int i = 0; i < 15; i++) {
            Map<String, Object> more = new LinkedHashMap<>(report);
            more.remove("RID");
            server.store().insert("hiddendangers", more);
        }
        GetHandleActivity orders = start(GetHandleActivity.class);
        ListView inHand = list(orders, 1, 15);
        // Scrolls one list height per check until the list cannot scroll further down, since
        // loading more is tested from the list's end.
        await("the end of the list", () -> {
            inHand.scrollListBy(inHand.getHeight());
            return !inHand.canScrollVertically(1);
        });
        // Fragment 1 is the in-hand tab; dragging its refresh layout by 350 pixels is expected to
        // load the 16th order.
        View refresh = orders.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.smart_refresh);
        drag(refresh, 350, 0);
        loaded(inHand, 16);
        // Reloading after a second page must bring the list back to exactly 15 rows, not keep the
        // 16 or append to them.
        orders.onActivityResult(1, Activity.RESULT_OK, null);
        await("the first page again, without repeats", () -> inHand.getAdapter().getCount() == 15);
    }

    /** Opens the first order of the tab, takes it in hand and ends it with no result: waits for the refusal. */
    private Activity endWithoutResult(int tab) {
        GetHandleActivity orders = start(GetHandleActivity.class);
        clickItem(list(orders, tab, 1), 0);
        Activity order = follow(orders);
        click(order, R.id.tv_agree_ok);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_end));
        // An empty answer is the case under test; the refusal is waited for as a toast text.
        answer("");
        await("the refusal", () -> "办理进度不能为空！".equals(toast()));
        return order;
    }

    /** Types into the edit dialog on screen and presses its "sure". */
    private static void answer(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText(text);
        click(d.findViewById(R.id.core_edit_sure));
    }

    /** The list of a tab of the screen, once it shows that many rows. */
    private static ListView list(android.support.v4.app.FragmentActivity screen, int tab, int rows) {
        // Relies on the fragment manager listing the tab fragments in tab order; an index past the
        // attached fragments throws.
        Fragment f = screen.getSupportFragmentManager().getFragments().get(tab);
        View v = f.getView();
        return loaded((ListView) v.findViewById(R.id.lv_message), rows);
    }
}
