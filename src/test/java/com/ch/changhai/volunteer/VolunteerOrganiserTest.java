/*
 * Covers the organiser's side: approving a waiting volunteer application with a reason, publishing
 * a project through the form's popups and pickers, and republishing an existing project. Setup
 * resets the store, signs in user 1 and stores DEPART_FLAG "1" in preferences. The tests move from
 * screen to screen with follow(), and then read the results back from the store by id or by title.
 */
package com.ch.changhai.volunteer;

import static com.ch.changhai.volunteer.VolunteerScreens.await;
import static com.ch.changhai.volunteer.VolunteerScreens.click;
import static com.ch.changhai.volunteer.VolunteerScreens.clickItem;
import static com.ch.changhai.volunteer.VolunteerScreens.follow;
import static com.ch.changhai.volunteer.VolunteerScreens.loaded;
import static com.ch.changhai.volunteer.VolunteerScreens.ok;
import static com.ch.changhai.volunteer.VolunteerScreens.pickFromPopup;
import static com.ch.changhai.volunteer.VolunteerScreens.returnResult;
import static com.ch.changhai.volunteer.VolunteerScreens.rowText;
import static com.ch.changhai.volunteer.VolunteerScreens.signIn;
import static com.ch.changhai.volunteer.VolunteerScreens.start;
import static com.ch.changhai.volunteer.VolunteerScreens.text;
import static com.ch.changhai.volunteer.VolunteerScreens.toast;
import static com.ch.changhai.volunteer.VolunteerScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.AddZhiYZFWProjActivity;
import com.ch.changhai.activity.ZhiYZFWExamActivity;
import com.ch.changhai.activity.ZhiYZFWMyProjActivity;
import com.ch.changhai.util.PrefrenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The one who runs an organisation: reviewing an application, publishing a project. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerOrganiserTest extends ServerTestBase {

    @Before
    public void signedIn() {
        server.store().reset();
        signIn(1);
        // saved by the project tab from the project list's answer: user 1 runs organisation 1
        PrefrenceUtils.saveUser("DEPART_FLAG", "1", RuntimeEnvironment.getApplication());
    }

    @Test
    public void reviewAnApplication() {
        Activity list = start(ZhiYZFWExamActivity.class);
        // the organisation's members: 张三 (passed) and 李四's waiting application
        ListView rows = loaded((ListView) list.findViewById(R.id.lv_message), 2);
        assertEquals("审核通过", rowText(rows, 0, R.id.tv_state));
        assertEquals("李四", rowText(rows, 1, R.id.tv_title));
        assertEquals("待审核", rowText(rows, 1, R.id.tv_state));
        clickItem(rows, 1);
        Activity detail = follow(list);
        click(detail, R.id.tv_agree);
        Activity reason = follow(detail);
        click(reason, R.id.tv_submit);
        assertEquals("内容不能为空！", toast());
        // The empty reason is refused on the click itself, so application 2 keeps EXAM "W".
        assertEquals("W", server.store().byId("vol_volunteers", 2).get("EXAM"));

        type(reason, R.id.et_content, "资料齐全，同意加入");
        click(reason, R.id.tv_submit);
        await("the answer", reason::isFinishing);
        Map<String, Object> application = server.store().byId("vol_volunteers", 2);
        assertEquals("Y", application.get("EXAM"));
        assertEquals("资料齐全，同意加入", application.get("REASON"));
        // Handing the reason screen's result back to the detail screen must hide its agree button
        // once the application is decided.
        returnResult(reason, detail);
        assertFalse(detail.findViewById(R.id.tv_agree).isShown());
    }

    @Test
    public void publishAProject() {
        // The form reads the organisation from the DEPART_FLAG extra, and this extra is what gives
        // the new project its DEPARTID of "1".
        Intent fab = new Intent(RuntimeEnvironment.getApplication(), AddZhiYZFWProjActivity.class).putExtra("DEPART_FLAG", "1");
        Activity form = start(AddZhiYZFWProjActivity.class, fab);
        type(form, R.id.et_proj_name, "植树活动");
        click(form, R.id.tv_submit);
        // With only a name filled in, the form refuses at once, before any request.
        assertEquals("请完善信息！", toast());

        await("the organisations", () -> {
            // The organisation options come from the server, so the popup is retried inside await
            // until picking the first option fills tv_origin.
            click(form, R.id.rel_origin);
            pickFromPopup(0);
            return "长海社区志愿服务队".equals(text(form, R.id.tv_origin));
        });
        type(form, R.id.et_address, "滨海公园");
        for (int id : new int[]{R.id.rel_start_date, R.id.rel_end_date, R.id.rel_deadline}) {
            click(form, id);
            // Each date row opens a picker, and ok() accepts the value it offers.
            ok();
        }
        type(form, R.id.et_contact, "张三");
        type(form, R.id.et_contact_tel, "13800000001");
        type(form, R.id.et_number_limit, "20");
        click(form, R.id.rel_organization);
        pickFromPopup(0);
        click(form, R.id.rel_age);
        // The first option is taken both for the organisation and for the age range.
        pickFromPopup(0);
        type(form, R.id.et_introduction, "春季植树");
        click(form, R.id.tv_submit);
        await("the answer", () -> "发布成功".equals(toast()));
        List<Map<String, Object>> projects = server.store().where("vol_programs", "TITLE", "植树活动");
        assertEquals(1, projects.size());
        // String.valueOf lets DEPARTID match "1" whether it is stored as a number or as text.
        assertEquals("1", String.valueOf(projects.get(0).get("DEPARTID")));
        assertEquals("Y", projects.get(0).get("STATE"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void republishedProjectKeepsItsOrganisation() {
        // user 1 also runs the youth association (not as its volunteer) and published its cleaning day
        server.store().byId("vol_departs", 2).put("ADMINID", 1);
        // USERID 1 makes project 1 user 1's own, so it shows among "my projects".
        server.store().byId("vol_programs", 1).put("USERID", 1);
        ZhiYZFWMyProjActivity mine = start(ZhiYZFWMyProjActivity.class);
        ListView rows = loaded((ListView) mine.findViewById(R.id.lv_message), 2);
        assertEquals("社区环境清洁日", rowText(rows, 1, R.id.tv_title));
        clickItem(rows, 1);
        Activity form = follow(mine);
        // When the form is opened from an existing project, its submit button reads as
        // republishing.
        assertEquals("重新发布", text(form, R.id.tv_submit));
        click(form, R.id.tv_submit);
        await("the answer", () -> "发布成功".equals(toast()));
        // DEPARTID stays 2, the project's own organisation, rather than becoming the "1" from
        // DEPART_FLAG.
        assertEquals("2", String.valueOf(server.store().byId("vol_programs", 1).get("DEPARTID")));
    }
}
