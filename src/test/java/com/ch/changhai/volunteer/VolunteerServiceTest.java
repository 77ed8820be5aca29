/*
 * Robolectric tests of the volunteer screens against the server test base's store, which is reset
 * before each test with user 1 signed in. The application tests fill ApplyToBeZhiYZActivity field
 * by field and through its pop-ups, submit it, and then check the toast and the rows in
 * vol_volunteers. The project test searches the project list, signs up from the detail screen,
 * reopens the list to see the new state, and counts "my projects". Tests that need a clean start
 * remove user 1's seeded application first.
 */
package com.ch.changhai.volunteer;

import static com.ch.changhai.volunteer.VolunteerScreens.await;
import static com.ch.changhai.volunteer.VolunteerScreens.click;
import static com.ch.changhai.volunteer.VolunteerScreens.clickItem;
import static com.ch.changhai.volunteer.VolunteerScreens.follow;
import static com.ch.changhai.volunteer.VolunteerScreens.loaded;
import static com.ch.changhai.volunteer.VolunteerScreens.ok;
import static com.ch.changhai.volunteer.VolunteerScreens.pickFromPopup;
import static com.ch.changhai.volunteer.VolunteerScreens.rowText;
import static com.ch.changhai.volunteer.VolunteerScreens.signIn;
import static com.ch.changhai.volunteer.VolunteerScreens.start;
import static com.ch.changhai.volunteer.VolunteerScreens.text;
import static com.ch.changhai.volunteer.VolunteerScreens.toast;
import static com.ch.changhai.volunteer.VolunteerScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.ApplyToBeZhiYZActivity;
import com.ch.changhai.activity.ZhiYZFWMyProjActivity;
import com.ch.changhai.activity.ZhiYZFWProjActivity;
import com.ch.changhai.util.PrefrenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Volunteer service: applying to be a volunteer, and signing up for a project. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerServiceTest extends ServerTestBase {

    @Before
    public void signedIn() {
        // The reset comes before signIn, so each test starts from the seed data whatever the last
        // test changed.
        server.store().reset();
        signIn(1);
    }

    /** Answers the head-photo picker with a small PNG file. */
    private static void pickHeadPhoto(Activity form) throws IOException {
        // The tap must start an activity for result, because the next line takes it and answers
        // it. That answer carries the temp file's path under "select_result" with RESULT_OK.
        click(form, R.id.rel_head_image);
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // The photo is a seven-byte temp file. Only its path is handed to the form.
        File photo = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** The application form as the project tab's "成为志愿者" opens it, filled in for organisation 2. */
    private ApplyToBeZhiYZActivity filledApplication() throws IOException {
        ApplyToBeZhiYZActivity form = start(ApplyToBeZhiYZActivity.class);
        // Waiting until et_name shows 张三, the name signIn(1) saved, lets the later steps start
        // after the form shows its defaults.
        await("the form's defaults", () -> "张三".equals(text(form, R.id.et_name)));
        pickHeadPhoto(form);
        click(form, R.id.rel_sex);
        // The argument is a row position in each pop-up: row 0 here, row 2 for political status,
        // row 3 for education.
        pickFromPopup(0);
        click(form, R.id.rel_birthday);
        ok();
        type(form, R.id.et_nation, "汉族");
        click(form, R.id.rel_political);
        pickFromPopup(2);
        click(form, R.id.rel_education);
        pickFromPopup(3);
        click(form, R.id.rel_job);
        pickFromPopup(0);
        type(form, R.id.et_cur_residential_address, "长海路10号");
        type(form, R.id.et_relIdCard, "210200198506010019");
        type(form, R.id.et_emergency_contact, "王五");
        type(form, R.id.et_emergency_tel, "13800000009");
        type(form, R.id.et_introduction, "愿意参加社区服务");
        click(form, R.id.rel_organization);
        // The pick is repeated inside the wait until tv_organization reads the name in row 1,
        // because the organisation list may still be empty when the pop-up first opens.
        await("the organisations", () -> {
            pickFromPopup(1);
            return "长海青年志愿者协会".equals(text(form, R.id.tv_organization));
        });
        ((CheckBox) form.findViewById(R.id.cb_protocal)).setChecked(true);
        return form;
    }

    private List<Map<String, Object>> applications() {
        // USERID is compared as the string "1", the same form signIn stores.
        return server.store().where("vol_volunteers", "USERID", "1");
    }

    @Test
    public void applyToBeAVolunteer() throws IOException {
        // get(0) throws if the seed holds no application for user 1. Only that first row is
        // removed.
        server.store().remove("vol_volunteers", applications().get(0));
        ApplyToBeZhiYZActivity form = filledApplication();
        click(form, R.id.tv_submit);
        await("the answer", () -> "申请已提交！".equals(toast()));
        // After a successful submit the form closes itself.
        assertTrue(form.isFinishing());
        Map<String, Object> row = applications().get(0);
        // String.valueOf makes the check pass whether the store keeps DEPARTID as a number or a
        // string. A value of 2 means the organisation in pop-up row 1. EXAM "W" marks a new
        // application.
        assertEquals("2", String.valueOf(row.get("DEPARTID")));
        assertEquals("W", row.get("EXAM"));
        assertEquals("汉族", row.get("NATION"));
        // A non-empty HEAD_IMG shows that the picked photo went out with the application.
        assertFalse(String.valueOf(row.get("HEAD_IMG")).isEmpty());
    }

    @Test
    public void aReappliedApplicationKeepsItsPoliticalStatus() throws IOException {
        // This overrides the user 1 preferences that @Before saved.
        signIn(2);
        ApplyToBeZhiYZActivity form = start(ApplyToBeZhiYZActivity.class);
        // The wait ends only once the earlier application's 群众 has been loaded into the form. The
        // steps below never touch political status.
        await("the earlier application", () -> "群众".equals(text(form, R.id.tv_political)));
        pickHeadPhoto(form);
        click(form, R.id.rel_birthday);
        ok();
        type(form, R.id.et_nation, "汉族");
        type(form, R.id.et_relIdCard, "210200198506010019");
        click(form, R.id.rel_organization);
        pickFromPopup(1);
        ((CheckBox) form.findViewById(R.id.cb_protocal)).setChecked(true);
        click(form, R.id.tv_submit);
        await("the answer", () -> "申请已提交！".equals(toast()));
        List<Map<String, Object>> rows = server.store().where("vol_volunteers", "USERID", "2");
        // The newest application is taken to be the last row returned. POLITICAL "3" shows that
        // the loaded status was sent unchanged.
        assertEquals("3", String.valueOf(rows.get(rows.size() - 1).get("POLITICAL")));
    }

    @Test
    public void anEmptyFieldOrASecondApplicationIsRefused() throws IOException {
        server.store().remove("vol_volunteers", applications().get(0));
        ApplyToBeZhiYZActivity form = filledApplication();
        // With emergency contact empty, the form refuses locally. The toast is read without
        // waiting, and no row reaches the store.
        type(form, R.id.et_emergency_contact, "");
        click(form, R.id.tv_submit);
        assertEquals("紧急联系人不能为空！", toast());
        assertTrue(applications().isEmpty());

        type(form, R.id.et_emergency_contact, "王五");
        click(form, R.id.tv_submit);
        await("the first answer", () -> "申请已提交！".equals(toast()));
        // A second form for the same organisation passes the form's own checks. The server refuses
        // it, so the form stays open and only one row exists.
        ApplyToBeZhiYZActivity again = filledApplication();
        click(again, R.id.tv_submit);
        await("the refusal", () -> "已申请该组织，请勿重复申请".equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals(1, applications().size());
    }

    @Test
    public void signUpForAProject() {
        // the project tab saves these from the project list's answer (user 1 runs organisation 1 and is a volunteer)
        PrefrenceUtils.saveUser("DEPART_FLAG", "1", RuntimeEnvironment.getApplication());
        PrefrenceUtils.saveUser("VOLUNFLAG", "1", RuntimeEnvironment.getApplication());
        // The keyword extra limits the list to one matching project. The same intent is reused for
        // the second visit.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ZhiYZFWProjActivity.class).putExtra("keyword", "清洁");
        ZhiYZFWProjActivity list = start(ZhiYZFWProjActivity.class, search);
        ListView rows = loaded((ListView) list.findViewById(R.id.lv_message), 1);
        assertEquals(1, rows.getAdapter().getCount());
        // Before sign-up the row reads 招募中. After sign-up the same row reads 审核中.
        assertEquals("招募中", rowText(rows, 0, R.id.tv_state));
        clickItem(rows, 0);
        Activity detail = follow(list);
        assertEquals("立即报名", text(detail, R.id.tv_submit));
        click(detail, R.id.tv_submit);
        await("the answer", () -> "报名成功，待审核".equals(toast()));
        // Sign-up adds exactly one vol_program_users row for user 1.
        assertEquals(1, server.store().where("vol_program_users", "USERID", "1").size());

        // A new activity loads the list again, so the row state comes from the server after the
        // sign-up.
        ZhiYZFWProjActivity again = start(ZhiYZFWProjActivity.class, search);
        ListView shown = loaded((ListView) again.findViewById(R.id.lv_message), 1);
        assertEquals("审核中", rowText(shown, 0, R.id.tv_state));
        clickItem(shown, 0);
        Activity reopened = follow(again);
        assertEquals("审核中", text(reopened, R.id.tv_submit));
        // Besides showing 审核中, the button is disabled, so the user cannot sign up twice.
        assertFalse(reopened.findViewById(R.id.tv_submit).isEnabled());

        // "my projects": the one user 1 published and the one just joined, not the others
        server.store().insert("vol_programs", new java.util.LinkedHashMap<>(java.util.Collections.singletonMap("TITLE", "别人的项目")));
        ZhiYZFWMyProjActivity mine = start(ZhiYZFWMyProjActivity.class);
        ListView own = loaded((ListView) mine.findViewById(R.id.lv_message), 2);
        assertEquals(2, own.getAdapter().getCount());
    }
}
