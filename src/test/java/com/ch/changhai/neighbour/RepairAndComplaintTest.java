/*
 * Repairs and complaints share one add form and one troubles table, told apart by TYPE: the
 * complaint is stored as "2" and the repair as "1". Each report test fills the form, waits for it
 * to finish, checks the stored row, and hands the form's result back to its list screen with
 * returnResult. It then expects one more row and opens the first one's details. The rating tests
 * open the seeded repair with id 1, which has a result. A rating of 4 stores MARK "4" and moves
 * STATE from "W" to "D", while saving with no stars shows a toast and leaves STATE at "W".
 */
package com.ch.changhai.neighbour;

import static com.ch.changhai.neighbour.NeighbourScreens.await;
import static com.ch.changhai.neighbour.NeighbourScreens.click;
import static com.ch.changhai.neighbour.NeighbourScreens.clickItem;
import static com.ch.changhai.neighbour.NeighbourScreens.follow;
import static com.ch.changhai.neighbour.NeighbourScreens.loaded;
import static com.ch.changhai.neighbour.NeighbourScreens.pickPhoto;
import static com.ch.changhai.neighbour.NeighbourScreens.returnResult;
import static com.ch.changhai.neighbour.NeighbourScreens.signIn;
import static com.ch.changhai.neighbour.NeighbourScreens.start;
import static com.ch.changhai.neighbour.NeighbourScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.ComplainActivity;
import com.ch.changhai.activity.MaintainList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Repairs ("在线报修") and complaints ("物业投诉") from the home menu: report one with a photo, list, details, rating. */
@RunWith(RobolectricTestRunner.class)
public class RepairAndComplaintTest extends ServerTestBase {

    @Before
    public void signedIn() {
        server.store().reset();
        signIn();
        // Both list screens' static refresh flags are set, because they would otherwise keep an
        // earlier test's values.
        MaintainList.isRefresh = true;
        ComplainActivity.isRefresh = true;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void complainWithAPhotoAndSeeItListed() throws Exception {
        ComplainActivity complaints = start(ComplainActivity.class);
        click(complaints, R.id.add_maintain);
        Activity add = follow(complaints);
        // This label shows that the shared form opened in complaint mode; the repair form shows
        // "故障标题" instead.
        assertEquals("投诉标题", ((TextView) add.findViewById(R.id.tv_title1)).getText().toString());
        type(add, R.id.et_title, "楼道灯不亮");
        type(add, R.id.et_content, "3号楼2单元楼道灯坏了一周");
        pickPhoto(add, (GridView) add.findViewById(R.id.gd_add_img));
        click(add, R.id.lv_sumbut);
        // Submitting is asynchronous; the form finishing marks the point at which the row is in
        // the store.
        await("the complaint to be stored", add::isFinishing);
        List<Map<String, Object>> rows = server.store().where("troubles", "TROUBLETITLE", "楼道灯不亮");
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).get("TYPE"));
        // IMAGES holds the name under which the server kept the picked photo, and that file must
        // exist.
        assertNotNull(server.store().file((String) rows.get(0).get("IMAGES")));

        // The form's result is delivered to the complaints screen, which then reloads and shows
        // the single complaint.
        returnResult(add, complaints);
        ListView list = loaded((ListView) complaints.findViewById(R.id.lv_content), 1);
        clickItem(list, 0);
        Activity details = follow(complaints);
        assertEquals("楼道灯不亮", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.gridView_maintain).getVisibility());
    }

    @Test
    public void reportARepairAndSeeItOnTop() {
        MaintainList repairs = start(MaintainList.class);
        // One seeded repair is listed before the new report.
        loaded((ListView) repairs.findViewById(R.id.lv_weixiu), 1);
        click(repairs, R.id.add_maintain);
        Activity add = follow(repairs);
        assertEquals("故障标题", ((TextView) add.findViewById(R.id.tv_title1)).getText().toString());
        type(add, R.id.et_title, "单元门锁坏了");
        type(add, R.id.et_content, "2单元门禁锁打不开");
        click(add, R.id.lv_sumbut);
        await("the repair to be stored", add::isFinishing);
        assertEquals("1", server.store().where("troubles", "TROUBLETITLE", "单元门锁坏了").get(0).get("TYPE"));

        returnResult(add, repairs);
        // Two rows after the report, and position 0 is the one just made, so the newest repair is
        // on top.
        ListView list = loaded((ListView) repairs.findViewById(R.id.lv_weixiu), 2);
        clickItem(list, 0);
        Activity details = follow(repairs);
        assertEquals("单元门锁坏了", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void rateAFinishedRepair() {
        MaintainList repairs = start(MaintainList.class);
        clickItem(loaded((ListView) repairs.findViewById(R.id.lv_weixiu), 1), 0);
        Activity details = follow(repairs);
        // The seeded repair already has a result, which is why the score layout is visible.
        assertEquals("已更换水管接口", ((TextView) details.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_score).getVisibility());
        ((RatingBar) details.findViewById(R.id.ratingbar)).setProgress(4);
        click(details, R.id.tv_save);
        await("the rating to be stored", details::isFinishing);
        Map<String, Object> row = server.store().byId("troubles", 1);
        assertEquals("4", row.get("MARK"));
        assertEquals("D", row.get("STATE"));
    }

    @Test
    public void aRatingWithoutStarsIsRefused() {
        MaintainList repairs = start(MaintainList.class);
        clickItem(loaded((ListView) repairs.findViewById(R.id.lv_weixiu), 1), 0);
        Activity details = follow(repairs);
        click(details, R.id.tv_save);
        // The toast is awaited, and the details screen must stay open with the row unchanged.
        await("the refusal", () -> "请先评分".equals(toast()));
        assertFalse(details.isFinishing());
        assertEquals("W", server.store().byId("troubles", 1).get("STATE"));
    }

    @Test
    public void aRepairWithoutATitleIsNotSent() {
        MaintainList repairs = start(MaintainList.class);
        click(repairs, R.id.add_maintain);
        Activity add = follow(repairs);
        // Only the content is filled in, leaving the title empty.
        type(add, R.id.et_content, "门锁坏了");
        click(add, R.id.lv_sumbut);
        assertEquals("标题不能为空", toast());
        // The table still holds just the one seeded row, so nothing was sent.
        assertEquals(1, server.store().table("troubles").size());
    }
}
