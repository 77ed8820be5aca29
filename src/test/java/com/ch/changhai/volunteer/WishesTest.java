/*
 * Robolectric tests of the 微公益 screens. Each either hosts one fragment or drives GoodActivity
 * through Phone, which keeps a back stack and records events. They seed or inspect the store's
 * welfares, welfare_users, welfare_likes, welfare_comments and vol_departs tables, switching
 * between users 1 and 2 with signIn where a step needs the other user. Before each test the store
 * is reset and the static WXYFragment.moreData is set back to true. The Phone tests end by
 * checking that no screen step threw, because Phone records any exception as an event containing
 * "stopped".
 */
package com.ch.changhai.volunteer;

import static com.ch.changhai.volunteer.VolunteerScreens.await;
import static com.ch.changhai.volunteer.VolunteerScreens.click;
import static com.ch.changhai.volunteer.VolunteerScreens.drag;
import static com.ch.changhai.volunteer.VolunteerScreens.follow;
import static com.ch.changhai.volunteer.VolunteerScreens.host;
import static com.ch.changhai.volunteer.VolunteerScreens.loaded;
import static com.ch.changhai.volunteer.VolunteerScreens.ok;
import static com.ch.changhai.volunteer.VolunteerScreens.rowText;
import static com.ch.changhai.volunteer.VolunteerScreens.signIn;
import static com.ch.changhai.volunteer.VolunteerScreens.start;
import static com.ch.changhai.volunteer.VolunteerScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.GoodActivity;
import com.ch.changhai.activity.MyWxyActivity;
import com.ch.changhai.fragment.VolunteerFragment;
import com.ch.changhai.fragment.WXYFragment;
import com.ch.changhai.fragment.WxyPointChartsFragment;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** Wishes (the "more" menu's 微公益): the teams and a wish's details; signing up for one, the one who made it agreeing, and the point chart after; liking, commenting on and deleting one's own wish. */
@RunWith(RobolectricTestRunner.class)
public class WishesTest extends ServerTestBase {

    @Before
    public void reset() {
        server.store().reset();
        // moreData is static, so without this line a value left by one test would carry into the
        // next test in the same JVM.
        WXYFragment.moreData = true;
    }

    @Test
    public void signUpThenTheOwnerAgreesAndPointsCount() {
        signIn(1);
        FragmentActivity wishes = host(new WXYFragment());
        ListView list = loaded((ListView) wishes.findViewById(R.id.lv_message), 1);
        ListAdapter rows = list.getAdapter();
        // The row is built fresh by the adapter. Its sign-up button is tapped through click(View),
        // which idles the main looper afterwards.
        click(rows.getView(0, null, (ViewGroup) list).findViewById(R.id.tv_sign_up));
        await("the answer", () -> "已提交，请等待发布者审核".equals(toast()));
        // The seeded wish has WID 1. Its new sign-up row starts with EXAM "W".
        Map<String, Object> signUp = server.store().where("welfare_users", "WID", "1").get(0);
        assertEquals("W", signUp.get("EXAM"));

        // From here on, user 2 acts as the wish's maker and answers the sign-up.
        signIn(2);
        Activity mine = start(MyWxyActivity.class);
        ListView started = loaded((ListView) mine.findViewById(R.id.lv_message), 1);
        click(started.getAdapter().getView(0, null, started).findViewById(R.id.ll_signing_info));
        Activity signing = follow(mine);
        ListView people = loaded((ListView) signing.findViewById(R.id.lv_message), 1);
        assertEquals("张三", rowText(people, 0, R.id.tv_name));
        click(people.getAdapter().getView(0, null, people).findViewById(R.id.tv_permit));
        ok();
        // The wait reads the map fetched earlier, so it passes only if the store changes that
        // row's EXAM to "Y" in place.
        await("the agreement", () -> "Y".equals(signUp.get("EXAM")));

        FragmentActivity chart = host(new WxyPointChartsFragment());
        // Two rows means the heading plus one ranked person.
        ListView ranks = loaded((ListView) chart.findViewById(R.id.lv_message), 2);
        // row 0 is the chart's heading
        assertEquals("张三", rowText(ranks, 1, R.id.tv_name));
        // One agreed sign-up gives 张三 "1" point.
        assertEquals("1", rowText(ranks, 1, R.id.tv_points));
    }

    @Test
    public void likeCommentAndDeleteMyWishButNotAnothers() {
        signIn(1);
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("USERID", "1");
        mine.put("TITLE", "帮忙修自行车");
        mine.put("CONTENTINFO", "周末帮忙修自行车");
        mine.put("ENDDATE", "2099-12-31");
        mine.put("CREATEDATE", "2026-12-10 09:00:00");
        // insert returns the stored row, and its RID was assigned by the store. The likes and the
        // deletion are checked against that RID.
        Object rid = server.store().insert("welfares", mine).get("RID");
        Phone phone = Phone.startAt(new android.content.Intent(RuntimeEnvironment.getApplication(), GoodActivity.class));
        // One swipe forward from GoodActivity's first page reaches the wish list.
        phone.swipe("viewpager", true);
        // the list's first row is mine: a like is counted, a second tap takes it back
        phone.click("ckAgree");
        // Phone.texts renders a checked CompoundButton as "[x] " followed by its text. "[x] 1" is
        // therefore the ticked like box with a count of 1.
        assertTrue(phone.texts().contains("[x] 1"));
        assertEquals(1, server.store().where("welfare_likes", "WID", rid).size());
        phone.click("ckAgree");
        assertFalse(phone.texts().contains("[x] 1"));
        assertTrue(server.store().where("welfare_likes", "WID", rid).isEmpty());

        // another's wish offers no delete, and the server refuses one
        phone.item("lv_message", 1);
        // find skips views that are not VISIBLE, so null means the delete button is hidden. The
        // view still exists, so the next line taps it directly to send a delete that the server
        // must refuse.
        assertNull(phone.find("tv_delete"));
        phone.foreground().findViewById(R.id.tv_delete).performClick();
        phone.click("删除");
        // The detail screen stays open, and the seeded wish with RID 1 is still stored.
        assertEquals("WxyDetailActivity", phone.foreground().getClass().getSimpleName());
        assertEquals(1, server.store().where("welfares", "RID", 1).size());
        phone.back();

        phone.item("lv_message", 0);
        phone.click("ivComment");
        phone.type("etComment", "我来帮忙");
        phone.click("btnSendComment");
        phone.back();
        // Reopening the wish after going back shows the comment as loaded again, not just the text
        // typed in the field.
        phone.item("lv_message", 0);
        assertTrue(phone.texts().contains("我来帮忙"));
        ListView comments = (ListView) phone.find("lvComments");
        // The first comment's long-press listener is called directly, with position 0 and id 0.
        comments.getOnItemLongClickListener().onItemLongClick(comments, comments.getChildAt(0), 0, 0);
        phone.click("删除");
        assertTrue(server.store().table("welfare_comments").isEmpty());
        phone.click("tv_delete");
        phone.click("删除");
        // Deleting one's own wish closes the detail screen, so GoodActivity is in front again.
        assertEquals("GoodActivity", phone.foreground().getClass().getSimpleName());
        assertTrue(server.store().where("welfares", "RID", rid).isEmpty());
        // events() returns and clears what Phone recorded. The text is also the failure message,
        // so a failure shows where the app stopped.
        String events = phone.events().toString();
        assertFalse(events, events.contains("stopped"));
    }

    @Test
    public void publicGoodScreenListsTheTeamsAndOpensAWish() {
        signIn(1);
        Phone phone = Phone.startAt(new android.content.Intent(RuntimeEnvironment.getApplication(), GoodActivity.class));
        // GoodActivity's first page lists the seeded teams.
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("长海社区志愿服务队", "长海青年志愿者协会")));
        phone.swipe("viewpager", true);
        phone.item("lv_message", 0);
        assertEquals("WxyDetailActivity", phone.foreground().getClass().getSimpleName());
        assertTrue(phone.texts().contains("帮独居老人买菜"));
        String events = phone.events().toString();
        assertFalse(events, events.contains("stopped"));
    }

    @Test
    public void theTeamsAndThePointChartStartAtTheTopAgainAfterTheirTabsWereLeft() {
        signIn(1);
        // Sixteen agreed members of wish 1 are added, USERID 101 to 116, with VOLUNTEERSVAL from
        // 99 (i = 1) down to 84 (i = 16). The chart therefore needs more than one page of fifteen.
        for (int i = 1; i <= 16; i++) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("WID", 1);
            member.put("USERID", 100 + i);
            member.put("EXAM", "Y");
            member.put("VOLUNTEERSVAL", 100 - i);
            server.store().insert("welfare_users", member);
        }
        String firstTeam = (String) server.store().table("vol_departs").get(0).get("NAME");
        for (int i = 3; i <= 17; i++) {
            // Each copy of the first team loses its RID, so the store assigns a new one. This adds
            // fifteen teams named 志愿服务队3 to 志愿服务队17.
            Map<String, Object> team = new LinkedHashMap<>(server.store().table("vol_departs").get(0));
            team.remove("RID");
            team.put("NAME", "志愿服务队" + i);
            server.store().insert("vol_departs", team);
        }
        Phone phone = Phone.startAt(new android.content.Intent(RuntimeEnvironment.getApplication(), GoodActivity.class));
        phone.swipe("viewpager", true);
        // Two swipes forward pass the wish list and reach the point chart.
        phone.swipe("viewpager", true);
        // row 0 is the chart's heading; the first page is the top fifteen
        assertEquals("99", rowText(loaded((ListView) phone.find("lv_message"), 16), 1, R.id.tv_points));
        phone.swipe("viewpager", false);
        phone.swipe("viewpager", false);
        // the teams' tab lost its view too
        assertEquals(firstTeam, rowText(loaded((ListView) phone.find("lv_message"), 2), 1, R.id.tv_name));
        phone.swipe("viewpager", true);
        phone.swipe("viewpager", true);
        // Coming back to the chart, row 1 is again the top score, not a later page.
        assertEquals("99", rowText(loaded((ListView) phone.find("lv_message"), 2), 1, R.id.tv_points));
    }

    @Test
    public void pullingUpTheTeamsLoadsThoseAfterTheFirstFifteen() {
        signIn(1);
        for (int i = 3; i <= 17; i++) {
            Map<String, Object> team = new LinkedHashMap<>(server.store().table("vol_departs").get(0));
            team.remove("RID");
            team.put("NAME", "志愿服务队" + i);
            server.store().insert("vol_departs", team);
        }
        FragmentActivity teams = host(new VolunteerFragment());
        // row 0 is the list's heading
        ListView list = loaded((ListView) teams.findViewById(R.id.lv_message), 16);
        // Sixteen rows are the heading plus the first fifteen teams.
        assertEquals(16, list.getAdapter().getCount());
        View scroll = teams.findViewById(R.id.scrollView_showMessages);
        // The offset is far beyond the content, so the scroll view ends at its bottom before the
        // pull-up.
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        View refresh = teams.findViewById(R.id.smart_refresh);
        drag(refresh, 800, 10);
        // Eighteen rows are the heading, fifteen teams and two more, so the second page holds the
        // last two teams. Row 17 is the last one inserted.
        loaded(list, 18);
        assertEquals("志愿服务队17", rowText(list, 17, R.id.tv_name));
    }
}
