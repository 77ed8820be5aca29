/*
 * Takes a user through binding a house with a Phone helper that taps views by their text or id
 * name, then checks the stub server's housings and blocks tables and the "state" value the app
 * saves. User 2 starts unbound (state 1), picks city, community, block and room, and submits the
 * resident's details. Submitting sets the saved state to 3 while the stored row waits with STATE
 * P, and an approval push later sets it to 2. Each test resets the store first because every one
 * adds rows.
 */
package com.ch.changhai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ch.changhai.ServerTestBase;
import com.ch.changhai.receiver.MyMessageReceiver;
import com.ch.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Binding a house (city, community, block, room, then the resident's details sent for checking) and my houses. */
@RunWith(RobolectricTestRunner.class)
public class HouseBindingTest extends ServerTestBase {

    @Test
    public void chosenHouseIsSentForCheckingWithAValidIdCardOnly() {
        server.store().reset();
        Phone phone = StartScreens.home("13800000002", "654321");
        assertEquals("1", StartScreens.user("state"));
        StartScreens.me(phone);
        phone.click("您尚未认证 (点击房屋认证)");
        assertEquals("HouseAuthority2Activity", StartScreens.front(phone));

        phone.click("大连市");
        phone.click("幸福家园");
        phone.click("1号楼");
        phone.click("102");
        assertEquals("HousingAuthorityDetailsActivity", phone.foreground().getClass().getSimpleName());
        assertTrue(String.join("|", phone.texts()).contains("大连市幸福家园1号楼102"));

        phone.type("et_name", "李四");
        // This ID card differs from the accepted one only in its last digit; the app refuses it
        // itself, so the table keeps only its one existing row.
        phone.type("et_idcard", "210200199003150023");
        phone.click("bt_commit");
        assertEquals("身份证无效，不是合法的身份证号码", phone.newToasts().get(0));
        assertEquals(1, server.store().table("housings").size());

        phone.type("et_idcard", "210200199003150022");
        phone.click("tv_status");
        phone.click("bt_commit");
        // The stored row is pending (P) for unit 2, room 102, with USERTYPE 2, and the app moves
        // its saved state to 3.
        List<Map<String, Object>> mine = server.store().where("housings", "USERID", "2");
        assertEquals(1, mine.size());
        assertEquals("P", mine.get(0).get("STATE"));
        assertEquals("2", String.valueOf(mine.get(0).get("UNITID")));
        assertEquals("2", String.valueOf(mine.get(0).get("USERTYPE")));
        assertEquals("3", StartScreens.user("state"));
    }

    @Test
    public void aBlockMissingFromTheCommunityCanBeAdded() {
        server.store().reset();
        Phone phone = StartScreens.me(StartScreens.home());
        phone.click("ll_housing");
        phone.click("add_housing");
        phone.click("大连市");
        phone.click("幸福家园");
        // A block that is not listed can be added from the community step; its typed name is
        // stored in the blocks table.
        phone.click("tv_add");
        phone.type("et_house", "B8");
        phone.click("sure");
        assertTrue(server.store().table("blocks").stream().anyMatch(b -> "B8".equals(b.get("BLOCKNAME"))));
    }

    /**
     * User 1 already has one house, so a second binding needs no typing: the name and ID card come
     * from the login values, leaving two rows.
     */
    @Test
    public void myHousesListsTheUsersHouseAndLeadsToBindingAnotherWithTheSavedIdCard() {
        server.store().reset();
        Phone phone = StartScreens.me(StartScreens.home());
        phone.click("ll_housing");
        assertEquals("MyHouseActivity", StartScreens.front(phone));
        assertTrue(String.join("|", phone.texts()).contains("幸福家园"));
        phone.click("add_housing");
        assertEquals("HouseAuthority2Activity", StartScreens.front(phone));

        phone.click("大连市");
        phone.click("幸福家园");
        phone.click("1号楼");
        phone.click("102");
        phone.click("bt_commit"); // the name and ID card as the login saved them
        assertEquals(2, server.store().where("housings", "USERID", "1").size());
    }

    @Test
    public void aHouseApprovedThroughItsPushIsMadeCurrentWithItsCompany() {
        server.store().reset();
        Phone phone = StartScreens.home("13800000002", "654321");
        StartScreens.me(phone);
        phone.click("您尚未认证 (点击房屋认证)");
        phone.click("大连市");
        phone.click("幸福家园");
        phone.click("1号楼");
        phone.click("102");
        phone.type("et_name", "李四");
        phone.type("et_idcard", "210200199003150022");
        phone.click("tv_status");
        phone.click("bt_commit");
        assertEquals("3", StartScreens.user("state"));

        // Approves the row directly in the store, then opens a type 2 push as the push service
        // would; the app fetches the house again and saves state 2 with the company and operator
        // ids.
        server.store().where("housings", "USERID", "2").get(0).put("STATE", "Y");
        new MyMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "房屋审核", "已通过", "{\"type\":\"2\"}");
        phone.settle();
        assertEquals("2", StartScreens.user("state"));
        assertEquals("1", StartScreens.user("COMPANYID"));
        assertEquals("1", StartScreens.user("OPERID"));
    }
}
