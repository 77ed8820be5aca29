/*
 * Drives the screens for jobs the user posted and for resumes received: editing a job across its
 * two forms, deleting it, rejecting an empty name, and inviting an applicant. Each test resets the
 * store, signs in and sets the static isRefresh flags of both list activities. Results are checked
 * in the store (jobs row 3, job_deliveries row 1) and by building the list screens again.
 */
package com.ch.changhai.jobs;

import static com.ch.changhai.jobs.JobsScreens.await;
import static com.ch.changhai.jobs.JobsScreens.click;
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.GetResumeActivity;
import com.ch.changhai.activity.SendJobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import android.content.Intent;

import java.util.Map;

/** The jobs the user posted: editing one in its two steps; the resumes sent to them, inviting one, which then has no answer buttons. */
@RunWith(RobolectricTestRunner.class)
public class PostedJobsTest extends ServerTestBase {

    @Before
    public void signedIn() {
        server.store().reset();
        signIn();
        // isRefresh is static and can keep a value an earlier test left, so it is set here to give
        // every test the same start.
        SendJobActivity.isRefresh = true;
        GetResumeActivity.isRefresh = true;
    }

    /** My posted jobs, the first one, its menu's "编辑": step one of the edit, filled in. */
    private Activity editFirstJob() {
        Activity mine = start(SendJobActivity.class);
        ListView list = loaded((ListView) mine.findViewById(R.id.lv_send_job), 1);
        // The seed holds exactly one job posted by user 1; after loaded, the count is checked to
        // be exactly one.
        assertEquals(1, list.getAdapter().getCount());
        clickItem(list, 0);
        Activity details = follow(mine);
        assertEquals("物业维修工", text(details, R.id.tv_jobName));
        click(details, R.id.iv_list);
        // The job menu is a PopupMenu; its listener is called directly with the edit item instead
        // of tapping the shown menu.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit_job));
        // Step one opens filled in with the job's current values, which the name check confirms.
        Activity step1 = follow(details);
        assertEquals("物业维修工", text(step1, R.id.et_job));
        return step1;
    }

    @Test
    public void editAPostedJobInTwoSteps() {
        Activity step1 = editFirstJob();
        type(step1, R.id.et_job, "水电维修工");
        click(step1, R.id.tv_next);
        Activity step2 = follow(step1);
        assertEquals("长海路10号", text(step2, R.id.et_address));
        click(step2, R.id.rel_salary);
        AlertDialog salaries = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 in the salary dialog's list; the next check expects it to read 5K-8K.
        salaries.getListView().performItemClick(null, 2, 2);
        // Idling runs anything the item click posted before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5K-8K", text(step2, R.id.et_salary));
        click(step2, R.id.tv_commit);
        await("the job to be stored", step2::isFinishing);

        // The edited job keeps id 3, so the edit updated that row rather than adding a new one.
        Map<String, Object> job = server.store().byId("jobs", 3);
        assertEquals("水电维修工", job.get("JOB"));
        assertEquals("5K-8K", job.get("SALARY"));
        assertEquals("1", String.valueOf(job.get("USERID")));
        // A new SendJobActivity, built with its intent and set up, loads the list again and must
        // show the new name.
        ActivityController<SendJobActivity> again = Robolectric.buildActivity(SendJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendJobActivity.class)).setup();
        ListView list = loaded((ListView) again.get().findViewById(R.id.lv_send_job), 1);
        assertEquals("水电维修工", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void deletingTheOnlyPostedJobEmptiesTheList() {
        Activity mine = start(SendJobActivity.class);
        ListView list = loaded((ListView) mine.findViewById(R.id.lv_send_job), 1);
        // The long-click listener is called directly for row 0; ok() then confirms the dialog it
        // opens.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        ok();
        await("the list to empty", () -> list.getAdapter().getCount() == 0);
        // byId returns null once row 3 is gone from the store.
        assertEquals(null, server.store().byId("jobs", 3));
    }

    @Test
    public void aJobWithoutItsNameGoesNoFurther() {
        Activity step1 = editFirstJob();
        // An empty name fails validation on step one: a toast appears and no next activity is
        // started.
        type(step1, R.id.et_job, "");
        click(step1, R.id.tv_next);
        assertEquals("请输入完整信息！", toast());
        assertEquals(null, shadowOf(step1).getNextStartedActivity());
    }

    @Test
    public void seeWhoAppliedAndInviteThem() {
        // Built with a controller so the test can later pause and resume this same instance.
        ActivityController<GetResumeActivity> received = Robolectric.buildActivity(GetResumeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetResumeActivity.class)).setup();
        ListView list = loaded((ListView) received.get().findViewById(R.id.lv_getResume), 1);
        // The seeded delivery starts in the 已投递 state.
        assertEquals("已投递", ((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString());
        clickItem(list, 0);
        Activity resume = follow(received.get());
        assertEquals("李四", text(resume, R.id.tv_name));
        click(resume, R.id.tv_invitation);
        // The resume screen closes once the server has answered the invitation; the delivery's
        // STATE is then Y.
        await("the answer", resume::isFinishing);
        assertEquals("Y", server.store().byId("job_deliveries", 1).get("STATE"));

        // pause().resume() runs the activity's pause and resume callbacks on the same instance;
        // the await below waits for the row to change.
        received.pause().resume();
        // The adapter can be null while the list reloads, so it is checked before the row is read.
        await("the list to show the invitation", () -> list.getAdapter() != null
                && "邀请面试".equals(((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString()));
        assertFalse(server.store().table("job_deliveries").isEmpty());
        clickItem(list, 0);
        Activity answered = follow(received.get());
        // Once the resume is invited, both the invite button and the refuse row are hidden.
        assertEquals(View.GONE, answered.findViewById(R.id.tv_invitation).getVisibility());
        assertEquals(View.GONE, answered.findViewById(R.id.rel_refuse).getVisibility());
    }
}
