/*
 * Walks the online-table path against the stub server. It goes from GuideActivity's first guide to
 * its form list and fills the second form with GovScreens.answerAll. It then opens the filled form
 * under my tables and checks that the stored answers are drawn again. The second test inserts a
 * filled-table row straight into gov_form_results, deletes it with a long press and the dialog's
 * confirm button, and checks both the store and the list. Each screen is reached with follow,
 * which takes the activity the previous one started, so the steps must run in this order.
 */
package com.ch.changhai.gov;

import static com.ch.changhai.gov.GovScreens.answerAll;
import static com.ch.changhai.gov.GovScreens.await;
import static com.ch.changhai.gov.GovScreens.click;
import static com.ch.changhai.gov.GovScreens.clickItem;
import static com.ch.changhai.gov.GovScreens.follow;
import static com.ch.changhai.gov.GovScreens.loadedList;
import static com.ch.changhai.gov.GovScreens.signIn;
import static com.ch.changhai.gov.GovScreens.start;
import static com.ch.changhai.gov.GovScreens.views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Online tables from the guide screen: a guide, its forms, filling one; then my tables, the filled table's details, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTableTest extends ServerTestBase {

    @Test
    public void filledOnlineTableShowsInMyTablesWithItsAnswers() {
        signIn("2");
        Activity guide = start(GuideActivity.class);
        // Here a row of the guide screen's own list is tapped, not a department tile.
        clickItem(loadedList(guide, R.id.lv_guide), 0);
        Activity item = follow(guide);
        assertEquals("政务一键通服务指南", text(item, R.id.tv_title));
        click(item, R.id.tv_table);
        Activity forms = follow(item);
        ListView formList = loadedList(forms, R.id.lv_table);
        assertEquals(2, formList.getAdapter().getCount());
        // Row 1 is the second of the two forms; its title is checked next.
        clickItem(formList, 1);
        Activity form = follow(forms);
        assertEquals("参保登记表", form.getTitle().toString());
        // answerAll types the text into each text question and taps the first option of each
        // choice question.
        answerAll(form, "张三");
        click(form, R.id.tv_commit);
        // After a successful submit the form closes itself, so waiting on isFinishing covers the
        // asynchronous answer.
        await("the answer to the filled form", form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The guide screen stayed open beneath the others, so its my-tables entry is still
        // reachable.
        click(guide, R.id.tv_my_table);
        Activity mine = follow(guide);
        ListView mineList = loadedList(mine, R.id.lv_message);
        assertEquals(1, mineList.getAdapter().getCount());
        View row = mineList.getAdapter().getView(0, null, mineList);
        assertEquals("参保登记表", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        clickItem(mineList, 0);
        Activity detail = follow(mine);
        View root = detail.getWindow().getDecorView();
        // Three answer rows, one per question of the submitted form, mark the redrawn details as
        // complete.
        await("the filled table's answers", () -> views(root, R.id.ll_answer).size() == 3);
        // The detail screen shows the typed answer as the field's hint, not as its text.
        assertEquals("张三", ((EditText) views(root, R.id.et_name).get(0)).getHint().toString());
        // The second answer row is a choice question; its option letters carry the selection in
        // their backgrounds.
        List<View> letters = views(views(root, R.id.ll_answer).get(1), R.id.tv_menu);
        // The first option, the one answerAll tapped, is drawn red, while the next stays white.
        assertEquals(R.drawable.shap_red, shadowOf(letters.get(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_white, shadowOf(letters.get(1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void longPressInMyTablesDeletesTheFilledTable() {
        signIn("2");
        // USERID 1 matches the userId that signIn saves, so the inserted row appears under the
        // signed-in user's tables.
        java.util.Map<String, Object> row = new java.util.LinkedHashMap<>();
        row.put("USERID", 1);
        row.put("FORMNAME", "居住登记表");
        row.put("DATE", "1796000000000");
        server.store().insert("gov_form_results", row);
        Activity guide = start(GuideActivity.class);
        click(guide, R.id.tv_my_table);
        Activity mine = follow(guide);
        ListView list = loadedList(mine, R.id.lv_message);
        // The long-click listener is called directly with position 0, which brings up the delete
        // confirmation dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.views_hint_sure).performClick();
        // Deletion is answered asynchronously, so the test waits for the success toast before
        // checking the store.
        await("the deletion", () -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store().table("gov_form_results").size());
        // The list reloads after the deletion, so its emptying is awaited too.
        await("the emptied list", () -> list.getAdapter().getCount() == 0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
