/*
 * Drives the job board against the test server: a job's details, sending a resume through the
 * picker dialog, the delivery records, paging, deleting a job, editing a resume and the two-step
 * posting form. Each test starts from a reset store with the user signed in and TY_STATE saved,
 * and checks the jobs, job_deliveries and resumes tables. Choice rows open an AlertDialog list;
 * pick clicks the row, clicks an item in the newest dialog and idles the main looper before the
 * next step. Popup menus and dialogs are reached through Robolectric's shadows.
 */
package com.ch.changhai.jobs;

import static com.ch.changhai.jobs.JobsScreens.await;
import static com.ch.changhai.jobs.JobsScreens.click;
import static com.ch.changhai.jobs.JobsScreens.drag;
import static com.ch.changhai.jobs.JobsScreens.clickItem;
import static com.ch.changhai.jobs.JobsScreens.follow;
import static com.ch.changhai.jobs.JobsScreens.loaded;
import static com.ch.changhai.jobs.JobsScreens.ok;
import static com.ch.changhai.jobs.JobsScreens.row;
import static com.ch.changhai.jobs.JobsScreens.signIn;
import static com.ch.changhai.jobs.JobsScreens.start;
import static com.ch.changhai.jobs.JobsScreens.text;
import static com.ch.changhai.jobs.JobsScreens.toast;
import static com.ch.changhai.jobs.JobsScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.AddJobNextActivity;
import com.ch.changhai.activity.JobActivity;
import com.ch.changhai.activity.MyResume;
import com.ch.changhai.util.PrefrenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The job board: a job and sending a resume to it, the delivery records, editing a resume, posting a job in two steps. */
@RunWith(RobolectricTestRunner.class)
public class JobBoardTest extends ServerTestBase {

    @Before
    public void signedIn() {
        server.store().reset();
        signIn();
        // Saved on top of signIn's values for every test in this class, with 1 as its value.
        PrefrenceUtils.saveUser("TY_STATE", "1", RuntimeEnvironment.getApplication());
    }

    /**
     * row is the id of the view that opens the choice and item is a position in the dialog's list;
     * the newest dialog is taken to be the one that click opened.
     */
    private void pick(Activity a, int row, int item) {
        click(a, row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // Idling the main looper lets the dialog's click handling finish before the next pick or
        // click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendAResumeToAJobThenSeeTheRecord() {
        Activity jobs = start(JobActivity.class);
        // Three jobs are awaited; the title of row 0 is checked on the details screen next.
        ListView list = loaded((ListView) jobs.findViewById(R.id.lv_message), 3);
        clickItem(list, 0);
        Activity job = follow(jobs);
        assertEquals("社区网格员", text(job, R.id.tv_jobName));
        click(job, R.id.tv_job_send);
        // The wait is for a dialog that holds lv_resume, not just any dialog, so the picker's list
        // is there before it is read.
        await("my resumes", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_resume) != null);
        Dialog pickResume = ShadowDialog.getLatestDialog();
        ListView resumes = loaded((ListView) pickResume.findViewById(R.id.lv_resume), 1);
        clickItem(resumes, 0);
        // The toast is the on-screen sign that the delivery went through; the store is checked
        // next.
        await("the answer", () -> "投递成功".equals(toast()));
        List<Map<String, Object>> sent = server.store().where("job_deliveries", "JID", 1);
        assertEquals(1, sent.size());
        // RESUMEID must be 1, the one resume listed in the picker.
        assertEquals("1", String.valueOf(sent.get(0).get("RESUMEID")));

        // Sending the same resume to the same job again must be refused and leave the delivery
        // count at one.
        click(job, R.id.tv_job_send);
        // Waiting for a dialog other than pickResume makes sure the new picker is read, not the
        // one already used.
        await("my resumes again", () -> ShadowDialog.getLatestDialog() != pickResume);
        clickItem(loaded((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_resume), 1), 0);
        await("the refusal", () -> "您已投递过该职位".equals(toast()));
        assertEquals(1, server.store().where("job_deliveries", "JID", 1).size());

        // Started fresh; its right-hand icon opens the delivery records, which must list the job
        // sent to above.
        Activity mine = start(MyResume.class);
        click(mine, R.id.iv_right);
        Activity records = follow(mine);
        ListView done = loaded((ListView) records.findViewById(R.id.lv_message), 1);
        assertEquals("社区网格员", ((TextView) row(done, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The list asks for pages of 15: a full first page, then the rest when pulled up. */
    @Test
    public void jobsComeInPagesOfFifteen() {
        // Adds thirteen jobs numbered 4 to 16 to the three already in the store, 16 in all, one
        // more than a page of 15.
        for (int i = 4; i <= 16; i++) {
            Map<String, Object> job = new HashMap<>();
            job.put("USERID", 2);
            job.put("JOB", "职位" + i);
            job.put("CREATEDATE", "2026-11-01 09:00:00");
            server.store().insert("jobs", job);
        }
        Activity jobs = start(JobActivity.class);
        // The first load must stop at 15 rows, so the 16th can only appear after more are loaded.
        ListView list = loaded((ListView) jobs.findViewById(R.id.lv_message), 15);
        assertEquals(15, list.getCount());
        // Scrolls by one list height per check until the list cannot move down any further, so the
        // drag below starts at the bottom.
        await("the end of the list", () -> {
            list.scrollListBy(list.getHeight());
            return !list.canScrollVertically(1);
        });
        // Dragging the refresh layout at the end of the list asks for the next page; loaded then
        // waits for 16 rows, 15 plus the one left over.
        drag(jobs.findViewById(R.id.smart_refresh), 800, 10);
        assertEquals(16, loaded(list, 16).getCount());
    }

    @Test
    public void deleteMyJobFromItsDetails() {
        Activity jobs = start(JobActivity.class);
        // Row 2 is expected to be job 3, which the test later checks is gone from the store.
        clickItem(loaded((ListView) jobs.findViewById(R.id.lv_message), 3), 2);
        Activity job = follow(jobs);
        assertEquals("物业维修工", text(job, R.id.tv_jobName));
        click(job, R.id.iv_list);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called with the delete item directly, reached through the shadow
        // without showing the menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_job));
        ok();
        await("the job to be deleted", job::isFinishing);
        assertNull(server.store().byId("jobs", 3));
        // isRefresh is a static flag on JobActivity, and the delete must leave it true.
        assertTrue(JobActivity.isRefresh);
    }

    @Test
    public void editMyResume() {
        Activity mine = start(MyResume.class);
        ListView list = loaded((ListView) mine.findViewById(R.id.lv_resume), 1);
        clickItem(list, 0);
        Activity details = follow(mine);
        assertEquals("我的简历", text(details, R.id.tv_title));
        click(details, R.id.tv_edit);
        Activity edit = follow(details);
        // The edit form opens already filled from the stored resume, shown by the name field
        // holding the signed-in user's real name.
        assertEquals("张三", text(edit, R.id.et_name));
        type(edit, R.id.et_jl_name, "工程师简历");
        click(edit, R.id.tv_save);
        await("the resume to be stored", edit::isFinishing);
        // Only the resume name is changed, and RESUMENAME of resume 1 must hold the new value.
        assertEquals("工程师简历", server.store().byId("resumes", 1).get("RESUMENAME"));
    }

    @Test
    public void postAJobInTwoSteps() {
        Activity step1 = start(AddJobNextActivity.class);
        type(step1, R.id.et_job, "保洁员");
        type(step1, R.id.et_company_name, "幸福家园物业");
        type(step1, R.id.et_company_introduce, "小区物业服务。");
        // Each choice on this step takes item 0 of its dialog; the salary on the next step takes
        // item 1 instead.
        pick(step1, R.id.rel_sex, 0);
        pick(step1, R.id.rel_experience, 0);
        pick(step1, R.id.rel_character, 0);
        pick(step1, R.id.rel_education, 0);
        click(step1, R.id.tv_next);
        Activity step2 = follow(step1);
        pick(step2, R.id.rel_salary, 1);
        pick(step2, R.id.rel_city, 0);
        type(step2, R.id.et_address, "长海路10号");
        type(step2, R.id.et_people, "2");
        type(step2, R.id.et_concart, "张三");
        type(step2, R.id.et_concart_phone, "13800000001");
        type(step2, R.id.et_evaluation, "小区日常保洁。");
        click(step2, R.id.tv_commit);
        // The stored row is awaited by its JOB title before its fields are read.
        await("the job to be stored", () -> server.store().where("jobs", "JOB", "保洁员").size() == 1);
        List<Map<String, Object>> rows = server.store().where("jobs", "JOB", "保洁员");
        assertEquals(1, rows.size());
        // USERID 1 is the signed-in user, so the job is posted under that account.
        assertEquals("1", String.valueOf(rows.get(0).get("USERID")));
        assertEquals("幸福家园物业", rows.get(0).get("COMPANYNAME"));
        // peekNextStartedActivity only looks, so the intent is still there for
        // getNextStartedActivity to take and check below.
        await("my posted jobs", () -> shadowOf(step2).peekNextStartedActivity() != null);
        assertEquals("com.ch.changhai.activity.SendJobActivity", shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
    }
}
