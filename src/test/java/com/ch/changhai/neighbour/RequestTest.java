/*
 * Covers making a request from the requests screen and opening it from the list, against a reset
 * store with the seeded user signed in. The activity is built once in setup and kept in a
 * controller. After the add form finishes, pausing and resuming the same activity reloads the
 * list, which now holds the new request first, still waiting to be handled. A second test leaves
 * the description empty and checks that a toast appears, the form stays open, and the problems
 * table keeps its single seeded row.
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

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.RequestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Requests, from the home menu's "我要诉求": make one, see it listed, open its details. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest extends ServerTestBase {

    /**
     * Held so the test can pause and resume the same requests screen to make it load its list
     * again.
     */
    private ActivityController<RequestActivity> controller;

    @Before
    public void openRequests() {
        server.store().reset();
        signIn();
        // Set before setup(), which runs the activity through onResume; as a static field it would
        // otherwise keep an earlier test's value.
        RequestActivity.isRefresh = true;
        controller = Robolectric.buildActivity(RequestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)).setup();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void makeARequestThenOpenIt() {
        RequestActivity requests = controller.get();
        // One seeded request is listed before the new one.
        loaded((ListView) requests.findViewById(R.id.lv_request), 1);
        click(requests, R.id.tv_add);
        Activity add = follow(requests);
        type(add, R.id.et_title, "小区门口路灯坏了");
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_mobile, "13800000001");
        type(add, R.id.et_address, "幸福家园南门");
        type(add, R.id.et_evaluation, "南门路灯不亮，夜间出行不便");
        click(add, R.id.tv_commit);
        // The form finishes only after the server has answered, so the store is checked after
        // that.
        await("the request to be stored", add::isFinishing);
        assertEquals(1, server.store().where("problems", "TITLE", "小区门口路灯坏了").size());

        // The reload shows two requests, and position 0 is the one just made.
        controller.pause().resume();
        ListView list = loaded((ListView) requests.findViewById(R.id.lv_request), 2);
        clickItem(list, 0);
        Activity details = follow(requests);
        assertEquals("小区门口路灯坏了", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        // A new request is shown as waiting to be handled.
        assertEquals("待处理", ((TextView) details.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void aRequestWithoutItsTextIsNotSent() {
        click(controller.get(), R.id.tv_add);
        Activity add = follow(controller.get());
        type(add, R.id.et_title, "噪音扰民");
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_mobile, "13800000001");
        type(add, R.id.et_address, "幸福家园3号楼");
        // The description field, et_evaluation, is left empty, and that alone blocks sending.
        click(add, R.id.tv_commit);
        assertEquals("请输入完整信息", toast());
        assertFalse(add.isFinishing());
        // Only the seeded row remains, so the request never reached the server.
        assertEquals(1, server.store().table("problems").size());
    }
}
