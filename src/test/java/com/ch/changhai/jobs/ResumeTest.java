/*
 * Fills the new-resume form with a reset store and a signed-in user, then checks validation and
 * what the server stores. pick opens a choice dialog from its row and clicks one item; the city
 * comes from a separate region screen whose result is handed back to the form. The seeded resumes
 * table holds two rows, and the validation tests check that this number does not change.
 */
package com.ch.changhai.jobs;

import static com.ch.changhai.jobs.JobsScreens.await;
import static com.ch.changhai.jobs.JobsScreens.click;
import static com.ch.changhai.jobs.JobsScreens.clickItem;
import static com.ch.changhai.jobs.JobsScreens.follow;
import static com.ch.changhai.jobs.JobsScreens.loaded;
import static com.ch.changhai.jobs.JobsScreens.returnResult;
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
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.AddResume;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** A new resume: its fields, the pickers, the city from the region list; a resume without a name. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest extends ServerTestBase {

    /**
     * The form under test, started fresh before each test.
     */
    private Activity add;

    @Before
    public void openForm() {
        server.store().reset();
        signIn();
        add = start(AddResume.class);
    }

    /**
     * row is a view id and item a list position; clicking the row opens an AlertDialog, and the
     * latest one shown is used.
     */
    private void pick(int row, int item) {
        click(add, row);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick gets a null view and the position passed again as the id.
        d.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void typeTheTexts() {
        type(add, R.id.et_jl_name, "维修简历");
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_age, "41");
        type(add, R.id.et_callphone, "13800000001");
        type(add, R.id.et_email, "zhangsan@example.com");
        type(add, R.id.et_introduce, "电工证齐全");
    }

    @Test
    public void addAResumeWithTheCityFromTheRegionList() {
        typeTheTexts();
        pick(R.id.rel_sex, 0);
        pick(R.id.rel_education, 3);
        pick(R.id.rel_work, 0);
        pick(R.id.rel_experience, 2);
        pick(R.id.rel_qiuzhi, 0);
        pick(R.id.rel_saraly, 1);
        click(add, R.id.rel_city);
        Activity regions = follow(add);
        // The region list loads two rows; the first click at row 0 opens the next level in the
        // same list, and the second click picks row 0 there.
        ListView list = loaded((ListView) regions.findViewById(R.id.lv_message), 2);
        clickItem(list, 0);
        clickItem(list, 0);
        await("the city to be chosen", regions::isFinishing);
        // returnResult hands the region screen's result to the form, which fills et_city.
        returnResult(regions, add);
        assertEquals("北京市", text(add, R.id.et_city));

        click(add, R.id.tv_save);
        await("the resume to be stored", add::isFinishing);
        List<Map<String, Object>> rows = server.store().where("resumes", "RESUMENAME", "维修简历");
        assertEquals(1, rows.size());
        assertEquals("1", String.valueOf(rows.get(0).get("USERID")));
        assertEquals("北京市", rows.get(0).get("CITY"));
        // The stored sex must equal whatever text the dialog put in et_sex.
        assertEquals(text(add, R.id.et_sex), rows.get(0).get("SEX"));
    }

    @Test
    public void aResumeWithoutANameIsNotSent() {
        type(add, R.id.et_name, "张三");
        click(add, R.id.tv_save);
        // Only the person's name is filled, so validation stops the send: a toast, the form stays
        // open, and the table keeps its two seeded rows.
        assertEquals("请输入完整信息！", toast());
        assertFalse(add.isFinishing());
        assertEquals(2, server.store().table("resumes").size());
    }

    @Test
    public void aResumeWithoutItsChoicesIsNotSent() {
        typeTheTexts();
        // The texts and the sex are set but the other pickers are not, which also fails
        // validation.
        pick(R.id.rel_sex, 0);
        click(add, R.id.tv_save);
        assertEquals("请输入完整信息！", toast());
        assertFalse(add.isFinishing());
        assertEquals(2, server.store().table("resumes").size());
    }
}
