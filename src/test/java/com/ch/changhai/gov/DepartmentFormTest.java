/*
 * Repeats one path for each of the nine departments. It opens the department's tile and guide
 * list, then a guide's details and its first form. It answers every question and submits. Then it
 * checks for the success toast and that exactly one new gov_form_results row was stored for the
 * user, with the form's title and the typed answers. All departments run in one test against the
 * same store, so each row count is taken just before its submit.
 */
package com.ch.changhai.gov;

import static com.ch.changhai.gov.GovScreens.answerAll;
import static com.ch.changhai.gov.GovScreens.await;
import static com.ch.changhai.gov.GovScreens.click;
import static com.ch.changhai.gov.GovScreens.openDepartmentForm;
import static com.ch.changhai.gov.GovScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The departments' job, one shape for all nine: guide screen tile, the department's guides, a
 * guide's details, its forms, filling the first form; the filled form is stored for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentFormTest extends ServerTestBase {

    /** Each department: its tile on the guide screen and the list of its guides. */
    private static final int[][] DEPARTMENTS = {
            {R.id.ll_huji, R.id.lv_huji}, {R.id.ll_minzheng, R.id.lv_minzheng}, {R.id.ll_yibao, R.id.lv_yibao},
            {R.id.ll_shebao, R.id.lv_shebao}, {R.id.ll_jiaoyu, R.id.lv_education}, {R.id.ll_wuzhuang, R.id.lv_wuzhuang},
            {R.id.ll_weiji, R.id.lv_weiji}, {R.id.ll_canlian, R.id.lv_canlian}, {R.id.ll_zongzhi, R.id.lv_zongzhi}};

    @Test
    public void eachDepartmentsFilledFormIsStoredForTheUser() {
        // Signs in through GovScreens with the argument 2, while the stored rows are checked below
        // for USERID 1.
        signIn("2");
        Store store = server.store();
        for (int[] department : DEPARTMENTS) {
            // openDepartmentForm returns the guide's details screen first and the form screen
            // second.
            Activity[] screens = openDepartmentForm(department[0], department[1]);
            Activity details = screens[0], form = screens[1];
            String guide = ((TextView) details.findViewById(R.id.tv_title)).getText().toString();
            // The title shown on the details screen must match a guide in gov_guides; the
            // assertion message names that guide.
            assertTrue(guide, store.find("gov_guides", "TITLE", guide) != null);

            // answerAll types 张三 into the form's answers.
            answerAll(form, "张三");
            // The row count is taken just before the submit, so the rows stored for earlier
            // departments do not affect the check.
            int before = store.table("gov_form_results").size();
            click(form, R.id.tv_commit);
            await("the answer to the filled form of " + guide, form::isFinishing);

            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            List<Map<String, Object>> rows = store.table("gov_form_results");
            // Each submit adds exactly one row; the failure message names the guide.
            assertEquals(guide, before + 1, rows.size());
            Map<String, Object> row = rows.get(rows.size() - 1);
            // Store.text turns the stored USERID into text before it is compared.
            assertEquals("1", Store.text(row.get("USERID")));
            assertEquals(form.getTitle().toString(), row.get("FORMNAME"));
            String result = Store.text(row.get("RESULT"));
            // The RESULT text must hold both the answer 张三 and the answer 男 as VALUE entries.
            assertTrue(guide + ": " + result, result.contains("\"VALUE\":\"张三\"") && result.contains("\"VALUE\":\"男\""));
        }
    }
}
