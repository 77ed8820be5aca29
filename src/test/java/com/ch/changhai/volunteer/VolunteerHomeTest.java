/*
 * Drives the volunteer service home through the Phone host: the projects and organisations tabs,
 * project search, the age and date filter, and the encouragement guides. Each test resets the
 * store, signs in user 1 and opens the home into a fresh phone. front() gives the simple class
 * name of the screen on top, so navigation is asserted by name.
 */
package com.ch.changhai.volunteer;

import static com.ch.changhai.volunteer.VolunteerScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.ZhiYZFWActivity;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/** The volunteer service's home (the home grid's "志愿服务"): its tabs, the project search and filter, and the guides. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerHomeTest extends ServerTestBase {

    private Phone phone;

    @Before
    public void home() {
        server.store().reset();
        signIn(1);
        phone = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), ZhiYZFWActivity.class));
    }

    private String front() {
        return phone.foreground().getClass().getSimpleName();
    }

    @Test
    public void projectsTabThenOrganisationsTabOpensAnOrganisation() {
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("敬老院陪伴", "社区环境清洁日")));
        // Swiping the pager forward shows the organisations tab, whose rows carry a membership
        // label.
        phone.swipe("viewpager", true);
        assertTrue(phone.texts().contains("未加入"));
        phone.item("lv_message", 1);
        assertEquals("ZhiYZFWOrgDetailActivity", front());
        assertTrue(phone.texts().contains("长海青年志愿者协会"));
    }

    @Test
    public void searchShowsOnlyTheMatchingProjects() {
        phone.click("rl_search");
        phone.type("et_search", "清洁");
        phone.click("tv_search");
        // Search results open on their own project screen and show only the matching titles.
        assertEquals("ZhiYZFWProjActivity", front());
        assertTrue(phone.texts().contains("社区环境清洁日"));
        assertFalse(phone.texts().contains("敬老院陪伴"));
    }

    @Test
    public void filterByAgeAndDateListsOnlyThoseProjects() {
        // The days are counted from today, so the "within three days" filter gives the same answer
        // on any run date.
        project("青年读书会", LocalDate.now().plusDays(1));
        project("青年长跑", LocalDate.now().plusDays(10));
        // Each filter opens by its current label and then takes the chosen option.
        phone.click("不限年龄");
        phone.click("18-35岁");
        phone.click("日期");
        phone.click("3天内");
        assertTrue(phone.texts().contains("青年读书会"));
        // the seeded projects take any age; the run is 10 days away
        assertFalse(phone.texts().contains("社区环境清洁日") || phone.texts().contains("青年长跑"));
    }

    /** A project for 18-35岁 (CONDITIONAGE 2, as the publish form stores it) on that day. */
    private static void project(String title, LocalDate day) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TITLE", title);
        row.put("DEPARTID", 1);
        // STATE "Y" is the value a freshly published project gets in publishAProject.
        row.put("STATE", "Y");
        row.put("PERNUM", 10);
        row.put("CONDITIONAGE", 2);
        // LocalDate prints as year-month-day, and the time of day is appended to that.
        row.put("STARTDATE", day + " 09:00");
        row.put("ENDDATE", day + " 17:00");
        server.store().insert("vol_programs", row);
    }

    @Test
    public void encouragementGuidesListTheirKindAndOpenTheText() {
        phone.click("ll_zhiyzfw_encourage");
        assertTrue(phone.texts().contains("志愿服务激励办法"));
        assertFalse(phone.texts().contains("志愿者服务指南"));
        phone.item("lv_message", 0);
        // The detail screen is identified by its title rather than by its class.
        assertEquals("联合激励详情", phone.foreground().getTitle().toString());
        WebView page = phone.foreground().findViewById(R.id.show);
        // The guide's text reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // loaded data must contain it.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("积分与表彰"));
    }
}
