/*
 * Checks the rules the department forms and online tables depend on, against the stub server
 * behind ServerTestBase. A required question left blank is caught on the phone. A submit the
 * server refuses leaves the form open. A user whose saved state is not "2" is stopped at a dialog.
 * A guide with no forms hides its table button. Each test signs in through GovScreens.signIn with
 * a state value and walks the screens with its helpers, and freshStore resets the store first, so
 * tests that delete rows or count results start from the same seeded data.
 */
package com.ch.changhai.gov;

import static com.ch.changhai.gov.GovScreens.answerAll;
import static com.ch.changhai.gov.GovScreens.await;
import static com.ch.changhai.gov.GovScreens.click;
import static com.ch.changhai.gov.GovScreens.clickItem;
import static com.ch.changhai.gov.GovScreens.follow;
import static com.ch.changhai.gov.GovScreens.loadedList;
import static com.ch.changhai.gov.GovScreens.openDepartmentForm;
import static com.ch.changhai.gov.GovScreens.signIn;
import static com.ch.changhai.gov.GovScreens.start;
import static com.ch.changhai.gov.GovScreens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.GuideActivity;
import com.ch.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the department and online-table jobs rest on: required answers, refused submits, who may fill a table. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest extends ServerTestBase {

    /**
     * The refusal test deletes a form row from the shared store, so every test starts again from
     * the seeded rows.
     */
    @Before
    public void freshStore() {
        server.store().reset();
    }

    @Test
    public void unansweredRequiredQuestionIsNotSent() {
        signIn("2");
        // openDepartmentForm returns the details screen and the form screen in that order; only
        // the form, index 1, is used here.
        Activity form = openDepartmentForm(R.id.ll_huji, R.id.lv_huji)[1];
        View root = form.getWindow().getDecorView();
        // Tapping commit before the questions are built would leave nothing to check, so wait
        // until at least one answer row exists.
        await("the questions", () -> !views(root, R.id.ll_answer).isEmpty());
        // Nothing is answered, so the phone's own check stops at question 1, and the empty results
        // table shows nothing reached the server.
        click(form, R.id.tv_commit);

        assertEquals("您第1题没有填写答案", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(server.store().table("gov_form_results").isEmpty());
    }

    @Test
    public void refusedSubmitShowsTheServersMessageAndStaysOnTheForm() {
        signIn("2");
        Activity form = openDepartmentForm(R.id.ll_minzheng, R.id.lv_minzheng)[1];
        answerAll(form, "张三");
        Store store = server.store();
        // The form row is removed after the form screen has loaded, matched on FORMNAME against
        // the screen's title, so the server refuses the submit with its own message.
        store.remove("gov_forms", store.find("gov_forms", "FORMNAME", form.getTitle().toString()));
        click(form, R.id.tv_commit);

        // The refusal arrives asynchronously, so the test waits for its toast instead of reading
        // the latest toast at once.
        await("the refusal", () -> "表单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(store.table("gov_form_results").isEmpty());
    }

    @Test
    public void onlyAUserWithAnApprovedHouseGetsToTheForms() {
        // State "1" instead of "2" saves a user without an approved house.
        signIn("1");
        Activity guide = start(GuideActivity.class);
        click(guide, R.id.ll_zongzhi);
        Activity list = follow(guide);
        clickItem(loadedList(list, R.id.lv_zongzhi), 0);
        Activity details = follow(list);
        click(details, R.id.tv_table);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您尚未认证房屋，是否前往认证？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog only asks; no screen is started until it is answered, so no next activity has
        // been recorded.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void guideWithoutFormsOffersNoTable() {
        signIn("2");
        Activity guide = start(GuideActivity.class);
        click(guide, R.id.ll_minzheng);
        Activity list = follow(guide);
        ListView guides = loadedList(list, R.id.lv_minzheng);
        // The last guide in the list is the one picked; its title is checked below.
        clickItem(guides, guides.getAdapter().getCount() - 1);
        Activity details = follow(list);

        assertEquals("婚姻登记须知", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.tv_table).getVisibility());
    }
}
