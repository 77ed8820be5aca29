/*
 * Checks the veterans' volunteer-activity and assistance-request screens against the in-process
 * test server, then checks what its store holds and what the "my applications" tabs list. Each
 * test starts from a reset store with user 1 signed in and an identity already marked as checked
 * in preferences. The helpers open "my applications" on a chosen tab, seed sixteen rows of each
 * kind to probe the page size of 15, and read a tab's list out of a running phone after swipes.
 * Submissions are followed by await() until the screen is finishing or the expected toast appears.
 */
package com.ch.changhai.volunteer;

import static com.ch.changhai.volunteer.VolunteerScreens.await;
import static com.ch.changhai.volunteer.VolunteerScreens.click;
import static com.ch.changhai.volunteer.VolunteerScreens.clickItem;
import static com.ch.changhai.volunteer.VolunteerScreens.loaded;
import static com.ch.changhai.volunteer.VolunteerScreens.rowText;
import static com.ch.changhai.volunteer.VolunteerScreens.signIn;
import static com.ch.changhai.volunteer.VolunteerScreens.start;
import static com.ch.changhai.volunteer.VolunteerScreens.toast;
import static com.ch.changhai.volunteer.VolunteerScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.TyAddBfjkActivity;
import com.ch.changhai.activity.TyMyApplyActivity;
import com.ch.changhai.activity.TyZhiYuanActivity;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** Veterans' volunteer activities and assistance requests, and where they show in "my applications". */
@RunWith(RobolectricTestRunner.class)
public class VeteransApplicationsTest extends ServerTestBase {

    @Before
    public void verified() {
        // Resetting first keeps rows from an earlier test, such as an earlier sign-up in
        // ty_vplan_users, from changing the counts and the second-submit refusal below.
        server.store().reset();
        signIn(1);
        // what the veterans' home saves once the identity was checked
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("TY_NAME", "张三", c);
        PrefrenceUtils.saveUser("TY_MOBILE", "13800000001", c);
        PrefrenceUtils.saveUser("TY_IDCARD", "210200198506010019", c);
        // This is the same "1" that VeteransTest waits for in TY_STATE after an ID card matches
        // the register.
        PrefrenceUtils.saveUser("TY_STATE", "1", c);
    }

    /** "My applications" with the given tab on screen. */
    private static ListView myApplications(int tab) {
        // Each call starts a new activity, so the tab always loads anew rather than reusing an
        // earlier instance.
        Activity mine = start(TyMyApplyActivity.class);
        ViewPager pager = mine.findViewById(R.id.pager);
        pager.setCurrentItem(tab);
        // Idling the main looper runs the work the page switch posted, so the tab's fragment has a
        // view before it is read below.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return loaded((ListView) page.getView().findViewById(R.id.lv_message), 1);
    }

    @Test
    public void joinAnActivityOnce() {
        Activity plans = start(TyZhiYuanActivity.class);
        ListView list = loaded((ListView) plans.findViewById(R.id.lv_message), 1);
        assertEquals("老兵进校园", rowText(list, 0, R.id.tv_title));
        clickItem(list, 0);
        // The detail screen is opened for a result, so its intent is taken from the
        // started-for-result record and the activity is built by hand from it.
        Intent open = shadowOf(plans).getNextStartedActivityForResult().intent;
        Activity plan = Robolectric.buildActivity(com.ch.changhai.activity.TyZhiYuanDetails.class, open).setup().get();
        click(plan, R.id.tv_submit);
        await("the answer", plan::isFinishing);
        // The sign-up row carries the NAME saved in preferences in verified().
        assertEquals("张三", server.store().table("ty_vplan_users").get(0).get("NAME"));

        // A second detail screen is built from the same intent; the server already holds this
        // user's sign-up, so submitting again must bring the refusal toast and leave the table at
        // one row.
        Activity again = Robolectric.buildActivity(com.ch.changhai.activity.TyZhiYuanDetails.class, open).setup().get();
        click(again, R.id.tv_submit);
        await("the refusal", () -> "已报名该活动".equals(toast()));
        assertEquals(1, server.store().table("ty_vplan_users").size());
        // Tab 2 of "my applications" is where joined activities show.
        assertEquals("老兵进校园", rowText(myApplications(2), 0, R.id.tv_title));
    }

    @Test
    public void askForAssistance() {
        Activity form = start(TyAddBfjkActivity.class);
        type(form, R.id.et_content, "家中老人住院，生活困难");
        click(form, R.id.tv_submit);
        // This is asserted without await, so the empty-title check runs on the click itself,
        // before anything reaches the server; the table stays empty.
        assertEquals("申请事项不能为空！", toast());
        assertTrue(server.store().table("ty_poors").isEmpty());

        type(form, R.id.et_title, "生活困难补助");
        click(form, R.id.tv_submit);
        await("the answer", form::isFinishing);
        // A new assistance request is stored with STATE "0", which tab 1 then shows as its pending
        // label.
        assertEquals("0", server.store().table("ty_poors").get(0).get("STATE"));
        ListView mine = myApplications(1);
        assertEquals("生活困难补助", rowText(mine, 0, R.id.tv_title));
        assertEquals("待处理", rowText(mine, 0, R.id.tv_state));
    }

    /** A row of user 1 in the table. */
    private Map<String, Object> row(String table, String column, Object value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("USERID", 1);
        row.put(column, value);
        // The row the store returns is used by sixteenOfEach, which reads the RID the store
        // assigned.
        return server.store().insert(table, row);
    }

    /** 16 activities, all joined by user 1, and 16 of the user's rights and assistance requests. */
    private void sixteenOfEach() {
        // Plan 1 is joined without being inserted here; with the 15 added below, user 1 has 16
        // sign-ups, one more than a page.
        row("ty_vplan_users", "VID", 1);
        for (int i = 1; i <= 15; i++) {
            // The %02d day gives each of the 15 plans its own STARTTIME: day 1 becomes "01", day
            // 15 "15".
            Map<String, Object> plan = row("ty_vplans", "STARTTIME", String.format("2026-11-%02d 09:00", i));
            // The sign-up points at the RID the store gave the plan just inserted.
            row("ty_vplan_users", "VID", plan.get("RID"));
        }
        for (int i = 1; i <= 16; i++) {
            row("ty_quanyis", "TITLE", "权益" + i);
            row("ty_poors", "TITLE", "帮扶" + i);
        }
    }

    @Test
    public void activitiesAndMyApplicationsShowPagesOf15() {
        sixteenOfEach();
        ListView plans = loaded((ListView) start(TyZhiYuanActivity.class).findViewById(R.id.lv_message), 1);
        // 16 rows exist, so 15 proves the list shows only its first page.
        assertEquals(15, plans.getCount());
        // The tab number goes into the message so a failure names the tab that broke.
        for (int tab = 0; tab < 3; tab++) assertEquals("tab " + tab, 15, myApplications(tab).getCount());
    }

    /** The list of a tab of "my applications" on the phone. */
    private static ListView tabList(Phone phone, int tab) {
        // foreground() is the screen on top, which here stays "my applications" through the
        // swipes.
        ViewPager pager = phone.foreground().findViewById(R.id.pager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.lv_message);
    }

    @Test
    public void aTabShownAgainListsFromItsFirstPage() {
        sixteenOfEach();
        Phone phone = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), TyMyApplyActivity.class));
        phone.swipe("pager", true);
        phone.swipe("pager", true); // the rights tab's view goes
        phone.swipe("pager", false);
        phone.swipe("pager", false); // the activities tab's view goes
        // Tab 0's view was dropped and rebuilt, so it must load from its first page again: 15
        // rows, not a second page appended to the earlier one.
        assertEquals(15, tabList(phone, 0).getCount());
        phone.swipe("pager", true);
        assertEquals(15, tabList(phone, 2).getCount());
    }
}
