/*
 * Drives the domestic-services screens on a Phone opened by DomesticScreens.household after a
 * store reset, so each test starts from the seeded companies, members, orders and notes. Most
 * steps go through DomesticScreens.tap, which waits out the loading dialog after each tap. Checks
 * read either the phone's visible texts or rows of the stub server's store. The worker test
 * follows one order through its states: a worker is chosen, the order is confirmed done, then
 * evaluated, each step read from the same stored map. Other tests cover filtering by scope and
 * distance, a second page of card notes, the member filter clearing its list, and a training
 * application with a picked photo.
 */
package com.ch.changhai.homeservice;

import static com.ch.changhai.homeservice.DomesticScreens.assertShows;
import static com.ch.changhai.homeservice.DomesticScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.Screens;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.JZFWCompanyDetailActivity;
import com.ch.changhai.activity.JZFWMyTrainActivity;
import com.ch.changhai.ratingbar.BaseRatingBar;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Domestic services from their entry screen: industry and companies, members, news, card, worker choice, evaluation, training. */
@RunWith(RobolectricTestRunner.class)
public class DomesticServicesTest extends ServerTestBase {

    /**
     * A fresh phone is opened for each test in open(), so no test sees another's screens.
     */
    private Phone phone;

    @Before
    public void open() {
        server.store().reset();
        phone = DomesticScreens.household();
    }

    @Test
    public void industryShowsItsArticlesAndTheCompaniesOfAScope() {
        tap(phone, "家政行业");
        assertShows(phone, "长海家政简介");
        // Each forward swipe of the pager moves one page: the second article, then the companies.
        phone.swipe("pager", true);
        assertShows(phone, "家政服务标准");
        phone.swipe("pager", true);
        assertShows(phone, "长海家政服务公司 长海县  4.5");
        tap(phone, "spinner_bussiness_scope");
        tap(phone, "月嫂");
        // Choosing a business scope drops the company that lacks it from the rows; the first row
        // left is then opened.
        assertFalse(phone.texts().contains("长海家政服务公司 长海县  4.5"));
        phone.item("recycler_view", 0);
        assertEquals(JZFWCompanyDetailActivity.class, phone.foreground().getClass());
        assertShows(phone, "海岛母婴护理中心");
    }

    /** With the phone's GPS at a position (AMap hands it on, GCJ-02), a company shows how far it is, and a chosen distance keeps those within it. */
    @Test
    public void companiesWithinTheChosenDistanceShowHowFar() {
        // The GPS position is set before the companies' page asks for it, so the first fix is
        // already this one.
        phone.gps(39.25, 122.58);
        tap(phone, "家政行业");
        phone.swipe("pager", true);
        phone.answerPrompt(true); // the companies' page asks for the location
        phone.waitMs(2000); // AMap hands the fix on
        // The second swipe reaches the companies only after the fix has been handed on, so their
        // distances are computed from it.
        phone.swipe("pager", true);
        DomesticScreens.loaded(phone);
        tap(phone, "spinner_distance");
        tap(phone, "2000米");
        // With the 2000 m filter, the company beyond that distance disappears from the rows.
        assertFalse(phone.texts().contains("海岛母婴护理中心 长海县  4.8"));
        phone.item("recycler_view", 0);
        assertShows(phone, "1.5km");
    }

    @Test
    public void membersNewsAndCardNotesAreShown() {
        // The three tabs are one bar: side by side on one line.
        View local = phone.find("ll_local"), member = phone.find("ll_member"), me = phone.find("ll_me");
        // The three bottom tabs must share one top edge and run left to right without overlapping,
        // with a real width.
        assertTrue(local.getWidth() > 0 && local.getTop() == member.getTop() && member.getTop() == me.getTop()
                && local.getRight() <= member.getLeft() && member.getRight() <= me.getLeft());
        tap(phone, "成员服务");
        phone.item("lv_message", 0);
        assertShows(phone, "擅长日常保洁");
        phone.back();
        tap(phone, "ll_local");
        tap(phone, "动态");
        assertShows(phone, "家政服务进社区");
        phone.back();
        tap(phone, "信用卡代还");
        tap(phone, "question_mark");
        assertShows(phone, "诚信卡记录家政服务人员的身份、技能和服务评价。");
    }

    /** Card notes past one page of 15: pulling up adds the next page, not the first again. */
    @Test
    public void cardNotesLoadTheirNextPage() {
        // Fifteen notes are added, numbered 2 to 16; together with the seeded one they make 16,
        // one more than a page of 15.
        for (int i = 2; i <= 16; i++) {
            Map<String, Object> note = new HashMap<>();
            note.put("PARAMVALUE", "诚信卡说明" + i);
            note.put("REMARKS", "<p>说明" + i + "</p>");
            server.store().insert("jzfw_card_notes", note);
        }
        tap(phone, "信用卡代还");
        tap(phone, "question_mark");
        ListView notes = (ListView) phone.find("lv_message");
        // Dragging from y 800 up to 10 is a pull-up, which asks for the next page.
        Screens.drag(phone.find("smart_refresh"), 800, 10);
        DomesticScreens.loaded(phone);
        // Sixteen rows means page two added its single note; a repeated first page would give 30.
        assertEquals(16, notes.getCount());
    }

    /** A filter chosen on the members' page empties the list at once: no old row is left to tap before its answer comes. */
    @Test
    public void memberFilterEmptiesTheListAtOnce() {
        tap(phone, "成员服务");
        ListView members = (ListView) phone.find("lv_message");
        assertTrue(members.getCount() > 0);
        tap(phone, "不限性别");
        View row = phone.find("不限性别#1"); // in the open menu
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ((ListView) row.getParent()).performItemClick(row, 1, 1); // 男, not settled: the answer is still to come
        // The count is read right after the item click with no settle, so the list must already be
        // empty before the server answers.
        assertEquals(0, members.getCount());
    }

    @Test
    public void chosenWorkerServesAndIsEvaluated() {
        tap(phone, "我的");
        tap(phone, "我的预约");
        // A freshly assigned order waits for a worker choice and offers no payment.
        assertShows(phone, "日常保洁  2026-12-20 09:00 长海路8号 状态：已指派，待选择服务人员");
        assertFalse(phone.texts().contains("去支付"));
        tap(phone, "选择服务人员");
        tap(phone, "tv_submit");
        // Submitting before a worker is chosen is refused on the phone with a toast.
        assertTrue(phone.newToasts().contains("请选择服务人员！"));
        tap(phone, "王阿姨  45");
        tap(phone, "tv_submit");
        // The order and its detail are read as live store maps, so the later state checks need no
        // new lookup.
        Map<String, Object> order = server.store().byId("jzfw_orders", 1);
        // Choosing the worker sets the order to "4" and its detail to "1"; confirming completion
        // then moves the order to "5".
        assertEquals("4", order.get("STATE"));
        assertEquals("1", server.store().byId("jzfw_order_details", 1).get("STATE"));
        tap(phone, "确认完成");
        assertEquals("5", order.get("STATE"));

        tap(phone, "去评价");
        tap(phone, "tv_submit");
        // Submitting the evaluation before the worker's ratings are set is refused, naming the
        // worker.
        assertTrue(phone.newToasts().contains("王阿姨还有评分未评哦!"));
        Activity evaluation = phone.foreground();
        ListView workers = (ListView) evaluation.findViewById(R.id.lv_worker);
        // The worker's three ratings are set to 5 on the first row of the worker list; the company
        // rating is set to 4 on the next line.
        for (int id : new int[]{R.id.rb_server_attitude, R.id.rb_server_quality, R.id.rb_success}) {
            ((BaseRatingBar) workers.getChildAt(0).findViewById(id)).setRating(5);
        }
        ((BaseRatingBar) evaluation.findViewById(R.id.lv_company).findViewById(R.id.rb_zh_server)).setRating(4);
        phone.type("et_content", "打扫得很干净");
        tap(phone, "tv_submit");
        // A complete evaluation moves the order to "6" and stores a comment carrying the worker's
        // name and the company score as the string "4".
        assertEquals("6", order.get("STATE"));
        Map<String, Object> comment = server.store().find("jzfw_comments", "CONTENT", "打扫得很干净");
        assertEquals("王阿姨", comment.get("WORKERNAME"));
        assertEquals("4", comment.get("COMPANYSCORE"));
        phone.back();
        tap(phone, "我的评价");
        assertShows(phone, "打扫得很干净");
    }

    @Test
    public void trainingApplicationIsStoredAndListed() throws IOException {
        tap(phone, "培训");
        tap(phone, "tv_submit");
        assertTrue(phone.newToasts().contains("请选择照片！"));
        tap(phone, "rel_head_image");
        // The picked photo is a small temporary file written here; its path is returned below as
        // the picker's result.
        File photo = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker screen is given a result and finished as a user's choice would do, and settle
        // delivers that result to the training form.
        phone.foreground().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        phone.foreground().finish();
        phone.settle();
        tap(phone, "rel_sex");
        tap(phone, "女");
        tap(phone, "rel_gongzhong");
        tap(phone, "高级保洁员");
        phone.type("et_stature", "160");
        phone.type("et_address", "长海路8号");
        phone.type("et_relIdCard", "210224198506010028");
        tap(phone, "cb_protocal");
        tap(phone, "tv_submit");
        // The application is found by the signed-in user's saved real name, which the form sends.
        Map<String, Object> apply = server.store().find("jzfw_train_applies", "NAME", "张三");
        assertEquals("102", apply.get("TID"));
        assertEquals("1", apply.get("EXAMSTATE"));

        tap(phone, "我的");
        tap(phone, "我的培训");
        // My trainings lists the application under its chosen job type.
        assertEquals(JZFWMyTrainActivity.class, phone.foreground().getClass());
        assertShows(phone, "高级保洁员");
    }
}
