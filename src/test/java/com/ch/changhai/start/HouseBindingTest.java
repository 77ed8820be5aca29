package com.ch.changhai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.HouseAuthority2Activity;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Binding a house: city, community, block, room, then the resident's details sent for checking. */
@RunWith(RobolectricTestRunner.class)
public class HouseBindingTest extends ServerTestBase {

    @Test
    public void chosenHouseIsSentForCheckingWithAValidIdCardOnly() {
        server.store().reset();
        PrefrenceUtils.saveUser("userId", "2", RuntimeEnvironment.getApplication());
        PrefrenceUtils.saveUser("MOBILE", "13800000002", RuntimeEnvironment.getApplication());
        PrefrenceUtils.saveUser("state", "1", RuntimeEnvironment.getApplication());
        Phone phone = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), HouseAuthority2Activity.class));

        phone.click("大连市");
        phone.click("幸福家园");
        phone.click("1号楼");
        phone.click("102");
        assertEquals("HousingAuthorityDetailsActivity", phone.foreground().getClass().getSimpleName());
        assertTrue(String.join("|", phone.texts()).contains("大连市幸福家园1号楼102"));

        phone.type("et_name", "李四");
        phone.type("et_idcard", "210200199003150023");
        phone.click("bt_commit");
        assertEquals("身份证无效，不是合法的身份证号码", phone.newToasts().get(0));
        assertEquals(1, server.store().table("housings").size());

        phone.type("et_idcard", "210200199003150022");
        phone.click("tv_status");
        phone.click("bt_commit");
        List<Map<String, Object>> mine = server.store().where("housings", "USERID", "2");
        assertEquals(1, mine.size());
        assertEquals("P", mine.get(0).get("STATE"));
        assertEquals("2", String.valueOf(mine.get(0).get("UNITID")));
        assertEquals("2", String.valueOf(mine.get(0).get("USERTYPE")));
        assertEquals("3", PrefrenceUtils.getStringUser("state", RuntimeEnvironment.getApplication()));
    }
}
