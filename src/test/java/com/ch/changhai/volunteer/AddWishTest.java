/*
 * Signs in user 1 with VolunteerScreens, fills the add-wish screen field by field and publishes
 * it, checking the toast and the welfares table in the store. It then opens the wish list with
 * Phone to see the new entry's date and its detail text.
 */
package com.ch.changhai.volunteer;

import static com.ch.changhai.volunteer.VolunteerScreens.await;
import static com.ch.changhai.volunteer.VolunteerScreens.click;
import static com.ch.changhai.volunteer.VolunteerScreens.signIn;
import static com.ch.changhai.volunteer.VolunteerScreens.start;
import static com.ch.changhai.volunteer.VolunteerScreens.toast;
import static com.ch.changhai.volunteer.VolunteerScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.AddWXYActivity;
import com.ch.changhai.activity.GoodActivity;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Publishing a wish: stored under the user, listed with its date, its detail showing the text; an empty field is not sent. */
@RunWith(RobolectricTestRunner.class)
public class AddWishTest extends ServerTestBase {

    @Before
    public void reset() {
        // The welfares table is counted as a whole, so it must start from its one seeded row.
        server.store().reset();
    }

    @Test
    public void publishedWishIsStoredAndEmptyFieldIsNotSent() {
        signIn(1);
        Activity add = start(AddWXYActivity.class);
        type(add, R.id.et_title, "帮忙修自行车");
        type(add, R.id.et_num, "2");
        type(add, R.id.et_end_date, "2026-12-31");
        click(add, R.id.tv_publish);
        assertEquals("请输入完整信息", toast());
        assertEquals(1, server.store().table("welfares").size());

        type(add, R.id.et_content, "周末帮忙修自行车");
        click(add, R.id.tv_publish);
        // The save is waited for rather than assumed immediate; the seeded row is the first, and
        // the new one makes two.
        await("the wish stored", () -> server.store().table("welfares").size() == 2);
        // Only the new row belongs to user 1, so the seeded row is another user's.
        List<Map<String, Object>> mine = server.store().where("welfares", "USERID", "1");
        assertEquals(1, mine.size());
        assertEquals("帮忙修自行车", mine.get(0).get("TITLE"));
        // String.valueOf lets the check pass whether the count is stored as text or as a number.
        assertEquals("2", String.valueOf(mine.get(0).get("RPERNUM")));
        await("the screen closes", add::isFinishing);

        // the list shows its date, its detail the text
        Phone phone = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), GoodActivity.class));
        // Swiping the pager forward reaches the list that holds the wish, dated with today's date
        // in yyyy-MM-dd form.
        phone.swipe("viewpager", true);
        assertTrue(phone.texts().contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        phone.item("lv_message", 0);
        assertTrue(phone.texts().contains("周末帮忙修自行车"));
    }
}
