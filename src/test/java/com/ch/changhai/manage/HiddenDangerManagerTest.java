/*
 * Follows a report from review to dispatch with the Phone driver, which taps views by id or by
 * visible text, then checks the handler's order list. The manager reviews seeded report 1 by
 * picking a type and approving it; the dispatch screen refuses to submit without a main handler,
 * and then stores the main handler on the report and the helper in hd_helps. Signing in as user 2
 * then shows the report in the to-do list.
 */
package com.ch.changhai.manage;

import static com.ch.changhai.manage.ManageScreens.loaded;
import static com.ch.changhai.manage.ManageScreens.service;
import static com.ch.changhai.manage.ManageScreens.signIn;
import static com.ch.changhai.manage.ManageScreens.start;
import static com.ch.changhai.manage.ManageScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.GetHandleActivity;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/**
 * The street manager (金点子管理 in the home grid's "more") reviews a new report and dispatches it;
 * the handler then has the order.
 */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerManagerTest extends ServerTestBase {

    @Before
    public void setUp() {
        server.store().reset();
    }

    @Test
    public void reviewAndDispatchGiveTheHandlerAnOrder() {
        // service opens the named entry from the home grid's "more".
        Phone phone = service("金点子管理");
        phone.item("lv_message", 0);
        assertEquals("HiddenDangerExamActivity", front(phone));
        phone.click("tv_jdz_type");
        phone.click("建议意见");
        phone.click("tv_shenhe");
        phone.click("审核通过");
        assertEquals("审核成功", toast());
        // report is the store's live map, so the later checks see the dispatch's changes without
        // reading the row again.
        Map<String, Object> report = server.store().byId("hiddendangers", 1);
        assertEquals("Y", report.get("EXAM"));
        // TYPE 3 follows from choosing 建议意见 in the type list.
        assertEquals("3", report.get("TYPE"));

        assertEquals("HiddenDangerZhiPaiActivity", front(phone));
        phone.click("tv_tijiao");
        // Submitting without a main handler is refused, and STATE stays W.
        assertEquals("a main handler is needed", "主办人不能为空", toast());
        assertEquals("W", report.get("STATE"));
        choose(phone, "tv_zhuban", 0);
        assertTrue(phone.texts().contains("李四"));
        choose(phone, "tv_xieban", 1);
        phone.click("tv_tijiao");
        assertEquals("提交成功", toast());
        assertEquals("Y", report.get("STATE"));
        // The person ticked at row 0 of the main-handler sheet is stored with a mobile, and the
        // one at row 1 of the helper sheet goes into hd_helps.
        assertEquals("13800000002", report.get("RMOBILE"));
        assertEquals("王五", server.store().table("hd_helps").get(0).get("RNAME"));

        // signIn(2) switches to the user whose to-do list, the first fragment of
        // GetHandleActivity, should now show the order.
        signIn(2);
        GetHandleActivity orders = start(GetHandleActivity.class);
        ListView todo = (ListView) orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_message);
        assertEquals("路灯不亮", ((TextView) ManageScreens.row(loaded(todo, 1), 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** Ticks a person in the sheet that the field opens (each row named), and confirms. */
    private static void choose(Phone phone, String field, int person) {
        phone.click(field);
        // Both seeded people must be listed before one is ticked.
        assertTrue(phone.texts().containsAll(Arrays.asList("李四", "王五")));
        phone.item("lv_menu", person);
        // btn_cancel closes the sheet; the tick made by item stays, as the later submit shows.
        phone.click("btn_cancel");
    }

    private static String front(Phone phone) {
        // Screens are compared by the simple class name of the foreground activity.
        return phone.foreground().getClass().getSimpleName();
    }
}
