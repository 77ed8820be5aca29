/*
 * Checks "my organisations" for two users: user 1 sees the one organisation that accepted them,
 * with its joined label, and opens its detail; user 2, whose application is still waiting, gets
 * the empty state. The store is reset before the test, and signing in inside the test lets it
 * switch users partway through.
 */
package com.ch.changhai.volunteer;

import static com.ch.changhai.volunteer.VolunteerScreens.await;
import static com.ch.changhai.volunteer.VolunteerScreens.clickItem;
import static com.ch.changhai.volunteer.VolunteerScreens.follow;
import static com.ch.changhai.volunteer.VolunteerScreens.loaded;
import static com.ch.changhai.volunteer.VolunteerScreens.rowText;
import static com.ch.changhai.volunteer.VolunteerScreens.signIn;
import static com.ch.changhai.volunteer.VolunteerScreens.start;
import static com.ch.changhai.volunteer.VolunteerScreens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.ZhiYZFWMyOrgctivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "My organisations" lists only those whose volunteer the user is, and opens one. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerListsTest extends ServerTestBase {

    @Before
    public void reset() {
        server.store().reset();
    }

    @Test
    public void myOrganisationsAreThoseThatAcceptedMe() {
        signIn(1);
        Activity mine = start(ZhiYZFWMyOrgctivity.class);
        ListView list = loaded((ListView) mine.findViewById(R.id.lv_message), 1);
        // The count is exactly one, so organisations the user has not been accepted by must not
        // appear.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("长海社区志愿服务队", rowText(list, 0, R.id.tv_name));
        assertEquals("已加入", rowText(list, 0, R.id.tv_state));
        clickItem(list, 0);
        Activity detail = follow(mine);
        assertEquals("长海社区志愿服务队", text(detail, R.id.tv_org_name));

        // 李四's application to the same organisation is still waiting: not a member yet
        signIn(2);
        Activity theirs = start(ZhiYZFWMyOrgctivity.class);
        // There is no row to wait for, so the test waits for the no-data image to become visible
        // instead.
        await("the empty list", () -> theirs.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) theirs.findViewById(R.id.lv_message)).getAdapter().getCount());
    }
}
