/*
 * Drives the household-record screens through the Phone driver: adding a record with a new
 * resident, editing it, keeping a draft, and saving records offline to a JSON file, then sending
 * or deleting them. Online records go to the duties and duty_users tables, while offline ones stay
 * in a file in the app's external sqlz folder until they are sent. house and resident fill the
 * shared parts of the form. saveOffline writes that file directly, so the offline list can be
 * tested on its own.
 */
package com.ch.changhai.manage;

import static com.ch.changhai.manage.ManageScreens.click;
import static com.ch.changhai.manage.ManageScreens.loaded;
import static com.ch.changhai.manage.ManageScreens.service;
import static com.ch.changhai.manage.ManageScreens.signIn;
import static com.ch.changhai.manage.ManageScreens.start;
import static com.ch.changhai.manage.ManageScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.SQLZOfflineActivity;
import com.ch.changhai.widget.cropimage.utils.FileUtils;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The staff's household records (社区楼栋), from the home grid's "more": add, view, edit, offline. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdRecordTest extends ServerTestBase {

    @Before
    public void setUp() {
        server.store().reset();
    }

    @Test
    public void recordWithNewResidentIsStoredShownAndEdited() {
        Phone phone = service("社区楼栋");
        phone.click("添加");
        phone.click("tv_submit_complete");
        // Submitting with no flat chosen is refused first.
        assertEquals("房屋不能为空！", toast());
        house(phone, 0, 0);
        // Choosing a flat brings in its known resident.
        assertTrue("the flat's known resident", phone.texts().contains("张三"));
        phone.type("et_gas_cylinder", "长海燃气");
        phone.click("tv_zhuhu");
        resident(phone, "王小明", "租客", "210200198506010019");
        phone.click("tv_submit_complete");

        // After a complete submit, the records list SQLZActivity is in front again.
        assertEquals("SQLZActivity", phone.foreground().getClass().getSimpleName());
        Map<String, Object> duty = server.store().table("duties").get(0);
        // FINISHFLAG 1 marks a complete record; the tv_submit_uncomplete path below stores 2.
        assertEquals("1", duty.get("FINISHFLAG"));
        assertEquals("长海燃气", duty.get("ECOMPANY"));
        // A resident entered on this form is stored with USERTYPE R.
        assertEquals("R", server.store().find("duty_users", "REALNAME", "王小明").get("USERTYPE"));

        phone.item("lv_message", 0);
        // The record's view lists both residents and shows the gas entry as 罐装煤气 followed by the
        // typed name in brackets.
        assertTrue(phone.texts().containsAll(List.of("查看履职", "张三", "王小明", "罐装煤气(长海燃气)")));
        phone.click("tv_edit");
        phone.click("tv_zhuhu");
        resident(phone, "赵六", "家属", "210200199001010026");
        // A resident added during the edit is stored at once with the flat's UNITID 1, before the
        // record itself is submitted.
        assertEquals("1", String.valueOf(server.store().find("duty_users", "REALNAME", "赵六").get("UNITID")));
        phone.type("et_content", "已走访");
        phone.click("tv_submit_uncomplete");
        List<Map<String, Object>> duties = server.store().table("duties");
        // The edit adds a second duties row and leaves the first one in place.
        assertEquals(2, duties.size());
        assertEquals("已走访", duties.get(1).get("DETAIL"));
        assertEquals("2", duties.get(1).get("FINISHFLAG"));
    }

    @Test
    public void draftKeepsTheResidentsAddedToAnEmptyFlat() {
        Phone phone = service("社区楼栋");
        phone.click("添加");
        // Block position 1 leads to a flat with no known resident.
        house(phone, 1, 0);
        phone.click("tv_zhuhu");
        resident(phone, "王小明", "租客", "210200198506010019");
        phone.back();
        phone.click("添加");
        // After leaving with back and choosing 添加 again, the resident is still shown, so the draft
        // was kept.
        assertTrue(phone.texts().contains("王小明"));
    }

    @Test
    public void offlineRecordStaysOnThePhoneUntilSent() {
        Phone phone = service("社区楼栋");
        phone.click("添加");
        house(phone, 1, 0);
        phone.type("et_gas_cylinder", "2罐");
        phone.click("tv_submit_offline");
        // The wait gives the offline save time to finish before the toast is read.
        phone.waitMs(500);
        assertEquals("离线保存成功", toast());
        // An offline save sends nothing to the server.
        assertTrue(server.store().table("duties").isEmpty());

        phone.click("离线数据");
        phone.item("lv_message", 0);
        assertEquals("EditSQLZActivity", phone.foreground().getClass().getSimpleName());
        phone.click("tv_submit_complete");
        // The sent record belongs to the flat with UNITID 4.
        assertEquals("4", String.valueOf(server.store().table("duties").get(0).get("UNITID")));
        // Sending removes the record from the offline list, and going back shows it as one row in
        // the records list.
        assertEquals(0, ((AdapterView<?>) phone.find("lv_message")).getCount());
        phone.click("regis_back");
        assertEquals(1, ((AdapterView<?>) phone.find("lv_message")).getCount());
    }

    @Test
    public void offlineDeleteRemovesThePressedRecord() {
        Phone phone = service("社区楼栋");
        // Saves two offline records, block position 1 first and then 0; the final checks show that
        // the record held at row 1 was the 2号楼 one.
        for (int block = 1; block >= 0; block--) {
            phone.click("添加");
            house(phone, block, 0);
            phone.type("et_gas_cylinder", "2罐");
            phone.click("tv_submit_offline");
            phone.waitMs(500);
        }
        phone.click("离线数据");
        // hold long-presses row 1, and 确定 confirms the delete.
        phone.hold("lv_message", 1);
        phone.click("确定");
        phone.back();
        // Going back and reopening the offline list shows what is left.
        phone.click("离线数据");
        List<String> texts = phone.texts();
        assertTrue(texts.contains("【街道】  桂林 幸福家园 1号楼 1单元 101"));
        assertFalse(texts.contains("【街道】  桂林 幸福家园 2号楼 1单元 301"));
    }

    @Test
    public void offlineListCountsOnlyTheRecordsItHolds() {
        signIn(1);
        // One record is in the file before the list opens.
        saveOffline("{\"COMPANYNAME\":\"街道\",\"HOUSENAME\":\"1号楼 1单元 101\",\"TYPE\":\"1\"}");
        SQLZOfflineActivity offline = start(SQLZOfflineActivity.class);
        ListView list = loaded((ListView) offline.findViewById(R.id.lv_message), 1);
        // tv_add starts the form for a result; instead of running it, the test rewrites the file
        // with two records and delivers RESULT_OK directly.
        click(offline, R.id.tv_add);
        // what the form's 离线保存 leaves on the phone before it closes
        saveOffline("{\"COMPANYNAME\":\"街道\",\"HOUSENAME\":\"1号楼 1单元 101\",\"TYPE\":\"1\"},"
                + "{\"COMPANYNAME\":\"街道\",\"HOUSENAME\":\"2号楼 1单元 301\",\"TYPE\":\"1\"}");
        shadowOf(offline).receiveResult(shadowOf(offline).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // After the result, the ListView's count must match its adapter's, and two rows must load.
        assertEquals("rows of the list", list.getAdapter().getCount(), list.getCount());
        loaded(list, 2);
    }

    /** The offline records of the signed-in 张三, as the screens save them. */
    private static void saveOffline(String records) {
        Context c = RuntimeEnvironment.getApplication();
        // The records are wrapped in brackets to form the JSON array that the screens read back.
        FileUtils.saveStr2File(c, c.getExternalFilesDir("sqlz").getAbsolutePath(), "13800000001.json", "[" + records + "]");
    }

    /** Picks 幸福家园, then the block and the cell at those places, then the first flat. */
    private static void house(Phone phone, int block, int cell) {
        // Each step is a tap in the same lv_choose list: the community at 0, then the block, then
        // the cell, then the first flat.
        phone.click("ll_house_choose");
        phone.item("lv_choose", 0);
        phone.item("lv_choose", block);
        phone.item("lv_choose", cell);
        phone.item("lv_choose", 0);
    }

    /** Fills the resident form in front and saves it. */
    private static void resident(Phone phone, String name, String kind, String idCard) {
        phone.type("et_name", name);
        phone.type("et_huji_address", "长海路10号");
        phone.type("et_contact_phone", "13900000008");
        // Sex and the resident kind are chosen by tapping their visible text after opening each
        // picker row.
        phone.click("rl_sex");
        phone.click("女");
        phone.click("rb_here");
        phone.click("rl_shenfen");
        phone.click(kind);
        phone.type("et_idcard", idCard);
        phone.click("tv_save");
    }
}
