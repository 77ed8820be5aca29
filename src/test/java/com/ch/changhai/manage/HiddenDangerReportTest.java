/*
 * Reports, views and edits hidden dangers as a signed-in resident, checking both the screens and
 * the rows and files the server stores. chooseStreetAndType picks the street first and the type
 * only after that street's types have loaded. last reads a table's newest row, since new reports
 * are added at the end. The edit test sets a report's STATE directly in the store to show that the
 * server refuses edits once the report is taken up.
 */
package com.ch.changhai.manage;

import static com.ch.changhai.manage.ManageScreens.await;
import static com.ch.changhai.manage.ManageScreens.click;
import static com.ch.changhai.manage.ManageScreens.clickItem;
import static com.ch.changhai.manage.ManageScreens.follow;
import static com.ch.changhai.manage.ManageScreens.loaded;
import static com.ch.changhai.manage.ManageScreens.pick;
import static com.ch.changhai.manage.ManageScreens.pickPhoto;
import static com.ch.changhai.manage.ManageScreens.returnResult;
import static com.ch.changhai.manage.ManageScreens.row;
import static com.ch.changhai.manage.ManageScreens.signIn;
import static com.ch.changhai.manage.ManageScreens.start;
import static com.ch.changhai.manage.ManageScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.HiddenDangerActivity;
import com.ch.changhai.activity.HiddenDangerAddActivity;
import com.ch.changhai.activity.HiddenDangerDetails;
import com.ch.changhai.activity.MyHandleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Reporting a hidden danger with a photo from the list of reports, its details, and one's own reports. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerReportTest extends ServerTestBase {

    @Before
    public void setUp() {
        // Reset, then sign in as user 1; a test that needs another user signs in again.
        server.store().reset();
        signIn(1);
    }

    @Test
    public void reportWithPhotoShowsInMyUntreatedReports() throws Exception {
        HiddenDangerActivity reports = start(HiddenDangerActivity.class);
        click(reports, R.id.tv_submit);
        Activity add = follow(reports);
        // follow returns the activity that was started; checking its class catches a wrong screen
        // early.
        assertEquals(HiddenDangerAddActivity.class, add.getClass());
        ((EditText) add.findViewById(R.id.et_title)).setText("井盖松动");
        ((EditText) add.findViewById(R.id.et_content)).setText("2号楼门口井盖踩上去会晃");
        // The name field is filled in advance from the signed-in user.
        assertEquals("login's name comes in", "张三", ((EditText) add.findViewById(R.id.et_name)).getText().toString());
        chooseStreetAndType(add);
        // pickPhoto adds a picture through the image grid, and the picture is sent with the
        // report.
        pickPhoto(add, (GridView) add.findViewById(R.id.gd_add_img));
        click(add, R.id.tv_commit);
        await("the report to be sent", add::isFinishing);
        // The success toast is read after the form has closed.
        assertEquals("发布一键金点子成功", toast());

        Map<String, Object> stored = last(server.store().table("hiddendangers"));
        // STREETID 2 and TYPE 2 are what the street and type picked in chooseStreetAndType store.
        assertEquals("2", stored.get("STREETID"));
        assertEquals("2", stored.get("TYPE"));
        // PATH names the uploaded file, and store().file finds that file by it.
        assertNotNull("the photo is stored", server.store().file(String.valueOf(stored.get("PATH"))));
        // The add screen's result is passed back to the list, which then loads two reports with
        // the new one at row 0.
        returnResult(add, reports);
        ListView all = loaded((ListView) reports.findViewById(R.id.lv_message), 2);
        clickItem(all, 0);
        Activity details = follow(reports);
        assertEquals(HiddenDangerDetails.class, details.getClass());
        assertEquals("井盖松动", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("环境卫生", ((TextView) details.findViewById(R.id.tv_jdz_type)).getText().toString());

        MyHandleActivity mine = start(MyHandleActivity.class);
        // The first fragment of MyHandleActivity is the untreated tab; it must hold only the new
        // report, marked 待审.
        Fragment untreated = mine.getSupportFragmentManager().getFragments().get(0);
        ListView list = loaded((ListView) untreated.getView().findViewById(R.id.lv_message), 1);
        assertEquals("井盖松动", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("待审", ((TextView) row(list, 0).findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void reportKeepsTheTypedAddress() {
        HiddenDangerAddActivity add = start(HiddenDangerAddActivity.class);
        ((EditText) add.findViewById(R.id.et_title)).setText("井盖松动");
        ((EditText) add.findViewById(R.id.et_content)).setText("井盖踩上去会晃");
        ((EditText) add.findViewById(R.id.et_address)).setText("幸福家园2号楼门口");
        chooseStreetAndType(add);
        click(add, R.id.tv_commit);
        await("the report to be sent", add::isFinishing);
        assertEquals("幸福家园2号楼门口", last(server.store().table("hiddendangers")).get("ADDRESS"));
    }

    /** Picks 丽君街道办 as the street, then 环境卫生 once its three types have come. */
    private static void chooseStreetAndType(Activity add) {
        click(add, R.id.tv_ssjdb);
        pick(R.id.listview1, "丽君街道办");
        // The type list fills only after the street's types arrive, so each poll reopens the popup
        // and counts its three entries.
        await("the types", () -> {
            click(add, R.id.tv_jdz_type);
            // popupList finds the list with that id in the popup that is shown.
            return ManageScreens.popupList(R.id.listview1).getCount() == 3;
        });
        pick(R.id.listview1, "环境卫生");
    }

    @Test
    public void reportWithoutTitleIsNotSent() {
        HiddenDangerAddActivity add = start(HiddenDangerAddActivity.class);
        ((EditText) add.findViewById(R.id.et_content)).setText("没有标题");
        click(add, R.id.tv_commit);
        // With no title, the toast shows and nothing with this content reaches the store.
        assertEquals("请输入完整信息", toast());
        assertFalse(add.isFinishing());
        assertTrue(server.store().table("hiddendangers").stream().noneMatch(r -> "没有标题".equals(r.get("CONTENT"))));
    }

    @Test
    public void ownUntreatedReportIsEditedUntilTakenUp() {
        // User 2 owns seeded report 1, which is still untreated.
        signIn(2);
        MyHandleActivity mine = start(MyHandleActivity.class);
        ListView list = loaded((ListView) mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_message), 1);
        clickItem(list, 0);
        Activity details = follow(mine);
        click(details, R.id.tv_edit);
        Activity edit = follow(details);
        assertEquals("路灯不亮", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_title)).setText("路灯不亮（两盏）");
        click(edit, R.id.tv_commit);
        await("the edit", edit::isFinishing);
        // The first edit goes through because the report is still untreated.
        assertEquals("路灯不亮（两盏）", server.store().byId("hiddendangers", 1).get("TITLE"));

        // taken up by the manager meanwhile: the server refuses a further edit
        server.store().byId("hiddendangers", 1).put("STATE", "Y");
        // The details screen stays open under the edit screen, so it can start a second edit.
        click(details, R.id.tv_edit);
        Activity again = follow(details);
        ((EditText) again.findViewById(R.id.et_title)).setText("再改");
        click(again, R.id.tv_commit);
        // The server's refusal shows as a toast, and the title keeps the first edit.
        await("the refusal", () -> "编辑一键金点子失败".equals(toast()));
        assertEquals("路灯不亮（两盏）", server.store().byId("hiddendangers", 1).get("TITLE"));
    }

    private static Map<String, Object> last(List<Map<String, Object>> rows) {
        // Throws on an empty list; it is called only after a row has been added.
        return rows.get(rows.size() - 1);
    }
}
