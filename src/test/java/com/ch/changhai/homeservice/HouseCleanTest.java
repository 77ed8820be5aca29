/*
 * Checks three service lists reached from different screens. Each test starts an activity, waits
 * for its list to hold an exact number of rows, clicks one row, follows the intent that the click
 * started to the details activity and compares its text views. signIn runs before each test, so
 * every screen opens with the user's preferences already saved. The row counts and expected texts
 * depend on what the test server returns.
 */
package com.ch.changhai.homeservice;

import static com.ch.changhai.homeservice.HouseServiceScreens.clickItem;
import static com.ch.changhai.homeservice.HouseServiceScreens.follow;
import static com.ch.changhai.homeservice.HouseServiceScreens.open;
import static com.ch.changhai.homeservice.HouseServiceScreens.start;
import static com.ch.changhai.homeservice.HouseServiceScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.HouseCleanDetails;
import com.ch.changhai.activity.HouseKeepDetails;
import com.ch.changhai.activity.JiadianDetails;
import com.ch.changhai.activity.LifeServiceActivity;
import com.ch.changhai.activity.HouseCleanActivity;
import com.ch.changhai.activity.HouseKeeperActivity;
import com.ch.changhai.activity.JiadianActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cleaning (from the life-service screen's house service tab), housekeeper and appliances (home menu entries): each list shows its own services (by TYPE) and opens the chosen one's details. */
@RunWith(RobolectricTestRunner.class)
public class HouseCleanTest extends ServerTestBase {

    @Before
    public void signIn() {
        // Runs before each test, so every activity started below already finds the signed-in
        // user's values saved.
        HouseServiceScreens.signIn();
    }

    @Test
    public void cleaningListOpensTheChosenService() {
        LifeServiceActivity life = start(LifeServiceActivity.class);
        // open waits for the entry view, clicks it and follows the started intent; the class check
        // makes sure this entry leads to the cleaning list.
        Activity clean = open(life, R.id.ll_baojie);
        assertEquals(HouseCleanActivity.class, clean.getClass());
        ListView list = (ListView) clean.findViewById(R.id.lv_message);
        // clickItem waits until the adapter holds exactly 2 rows and then clicks position 1, the
        // second row; any other count from the server keeps the wait going instead of clicking.
        clickItem(list, 2, 1);
        // follow turns the intent that the click started into the next activity, so details is the
        // screen the app asked for, not one built by the test.
        Activity details = follow(clean);
        assertEquals(HouseCleanDetails.class, details.getClass());
        assertEquals("新居开荒", text(details, R.id.tv_title));
        assertEquals("海滨保洁服务部", text(details, R.id.tv_company));
        assertEquals("0411-80000052", text(details, R.id.tv_phone));
    }

    @Test
    public void housekeeperListOpensItsDetails() {
        Activity keeper = start(HouseKeeperActivity.class);
        // This list must hold exactly one row, and the click goes to position 0.
        clickItem((ListView) keeper.findViewById(R.id.lv_message), 1, 0);
        Activity details = follow(keeper);
        assertEquals(HouseKeepDetails.class, details.getClass());
        assertEquals("住家保姆", text(details, R.id.tv_title));
        assertEquals("4500元/月", text(details, R.id.tv_price));
    }

    @Test
    public void applianceListOpensItsDetails() {
        Activity appliances = start(JiadianActivity.class);
        clickItem((ListView) appliances.findViewById(R.id.lv_message), 1, 0);
        Activity details = follow(appliances);
        assertEquals(JiadianDetails.class, details.getClass());
        assertEquals("长海家电维修部", text(details, R.id.tv_company));
    }
}
