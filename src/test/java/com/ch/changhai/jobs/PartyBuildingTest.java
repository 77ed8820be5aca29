/*
 * Opens the party-building screen with a reset store and a signed-in user, then checks its parts:
 * the branch introduction, the articles tab, the meetings tab and a meeting's detail screen. The
 * tabs are fragments inside one activity, so the tests find their lists by walking the support
 * fragment manager. One test holds the store's lock while switching tabs, so the articles' answer
 * arrives only after their view is gone.
 */
package com.ch.changhai.jobs;

import static com.ch.changhai.jobs.JobsScreens.await;
import static com.ch.changhai.jobs.JobsScreens.click;
import static com.ch.changhai.jobs.JobsScreens.clickItem;
import static com.ch.changhai.jobs.JobsScreens.follow;
import static com.ch.changhai.jobs.JobsScreens.loaded;
import static com.ch.changhai.jobs.JobsScreens.row;
import static com.ch.changhai.jobs.JobsScreens.signIn;
import static com.ch.changhai.jobs.JobsScreens.start;
import static com.ch.changhai.jobs.JobsScreens.text;
import static com.ch.changhai.jobs.JobsScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.CommunityDangPatchActivity;
import com.ch.changhai.fragment.SanHuiYiKeFragment;
import com.ch.changhai.fragment.ZhiBuJianSheFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Community party building: the branch's introduction, its building articles, its meetings, joining one. */
@RunWith(RobolectricTestRunner.class)
public class PartyBuildingTest extends ServerTestBase {

    /**
     * The activity under test, started in setup.
     */
    private Activity party;
    /**
     * The meetings tab's list, found in setup; the test fails there if that fragment is not
     * present.
     */
    private ListView meetings;

    @Before
    public void openPartyBuilding() {
        server.store().reset();
        signIn();
        party = start(CommunityDangPatchActivity.class);
        // Only fragments that are already added appear here, and getView must be non-null for the
        // list to be found.
        for (Fragment f : ((AppCompatActivity) party).getSupportFragmentManager().getFragments()) {
            if (f instanceof SanHuiYiKeFragment) meetings = (ListView) f.getView().findViewById(R.id.lv_message);
        }
        assertNotNull("the meetings tab", meetings);
    }

    @Test
    public void theBranchIntroductionComesFromTheServer() {
        // The title is set when the server answers, so it is polled rather than read once.
        await("the branch", () -> "幸福家园社区党支部".equals(text(party, R.id.tv_introduce_title)));
        assertTrue(text(party, R.id.tv_introduce).contains("现有党员四十二名"));
    }

    @Test
    public void theBranchBuildingArticles() {
        ListView articles = null;
        // Same lookup as in setup; articles stays null if no such fragment is added, and loaded
        // then fails.
        for (Fragment f : ((AppCompatActivity) party).getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhiBuJianSheFragment) articles = (ListView) f.getView().findViewById(R.id.lv_message);
        }
        loaded(articles, 1);
        assertEquals("支部主题党日活动", ((TextView) row(articles, 0).findViewById(R.id.tv_title)).getText().toString());
        clickItem(articles, 0);
        // Clicking an article starts the web content activity; only the intent's target class is
        // checked, and that activity is not run.
        assertEquals("com.ch.changhai.activity.WebViewContentActivity",
                org.robolectric.Shadows.shadowOf(party).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheArticlesTabBeforeTheyArrive() {
        Fragment articles;
        // While this lock is held, any server work that synchronizes on the store cannot finish,
        // so the answer comes only after the tab change.
        synchronized (server.store()) {
            Activity again = start(CommunityDangPatchActivity.class);
            // get(0) is the first fragment added, which this test takes to be the articles tab.
            articles = ((AppCompatActivity) again).getSupportFragmentManager().getFragments().get(0);
            ((ViewPager) again.findViewById(R.id.pager)).setCurrentItem(3, false);
            // Jumping to page 3 without smooth scrolling destroys the first page's view, so the
            // fragment has no view when its data arrives.
            assertNull(articles.getView());
        }
        // ReflectionHelpers reads the private field that the fragment fills from the answer; a
        // non-null value shows the late answer was handled without a view.
        await("the articles", () -> ReflectionHelpers.getField(articles, "rsZhiBuJianSheList") != null);
    }

    @Test
    public void joinAnOpenMeeting() {
        // Two meetings are seeded: row 0 is open and row 1 has ended (see
        // anEndedMeetingCannotBeJoined).
        loaded(meetings, 2);
        assertEquals("十二月支部党员大会", ((TextView) row(meetings, 0).findViewById(R.id.tv_name)).getText().toString());
        clickItem(meetings, 0);
        Activity meeting = follow(party);
        // The signed-in user is first listed among those asked who have not yet joined.
        await("who is asked to come", () -> text(meeting, R.id.tv_unjoin_user).contains("张三"));
        assertTrue(meeting.findViewById(R.id.btn_cj).isEnabled());
        click(meeting, R.id.btn_cj);
        await("the answer", () -> "参加成功".equals(toast()));
        // STATE 1 on meeting_users row 1 records the join.
        assertEquals("1", server.store().byId("meeting_users", 1).get("STATE"));
        await("the member list to show it", () -> text(meeting, R.id.tv_join_user).contains("张三"));
        // The join button is disabled after joining, so the user cannot join twice.
        assertFalse(meeting.findViewById(R.id.btn_cj).isEnabled());
    }

    @Test
    public void anEndedMeetingCannotBeJoined() {
        loaded(meetings, 2);
        clickItem(meetings, 1);
        Activity meeting = follow(party);
        // The button is checked right after opening, with no wait, so the disabled state must be
        // set when the screen opens.
        assertFalse(meeting.findViewById(R.id.btn_cj).isEnabled());
        assertEquals("已结束", text(meeting, R.id.tv_meeting_progress));
    }
}
