/*
 * Covers two ways into government affairs: ZhengwuActivity's guide entry, which leads to the guide
 * list, and the government-news tab of CommunityInformation. The news tests find the tab by
 * scanning the support fragment manager for a ZhengWuFragment and read its list's adapter
 * directly. The banner test runs a whole Phone and empties the news table so that a
 * pull-to-refresh returns nothing. It then restores the store in a finally block, so later tests
 * see the seeded news again, before checking that a banner image still opens
 * WebViewContentActivity.
 */
package com.ch.changhai.gov;

import static com.ch.changhai.gov.GovScreens.await;
import static com.ch.changhai.gov.GovScreens.click;
import static com.ch.changhai.gov.GovScreens.drag;
import static com.ch.changhai.gov.GovScreens.follow;
import static com.ch.changhai.gov.GovScreens.loadedList;
import static com.ch.changhai.gov.GovScreens.signIn;
import static com.ch.changhai.gov.GovScreens.start;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.CommunityInformation;
import com.ch.changhai.activity.WebViewContentActivity;
import com.ch.changhai.activity.ZhengwuActivity;
import com.ch.changhai.fragment.ZhengWuFragment;
import com.ch.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The government-affairs home (from the "more" menu) and the government news tab of the news screen (from the home page). */
@RunWith(RobolectricTestRunner.class)
public class GovHomeTest extends ServerTestBase {

    @Test
    public void homeOpensTheGuideScreenWithTheServersGuides() {
        signIn("2");
        Activity home = start(ZhengwuActivity.class);
        assertEquals("智慧政务", home.getTitle().toString());
        click(home, R.id.ll_guide);
        Activity guide = follow(home);
        ListView guides = loadedList(guide, R.id.lv_guide);
        // getView(0, null, list) builds row 0 straight from the adapter, so the check does not
        // depend on the row having been laid out.
        View first = guides.getAdapter().getView(0, null, guides);
        assertEquals("政务一键通服务指南", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void newsTabListsTheGovernmentNewsNewestFirst() {
        signIn("2");
        // The screen opens with its selectPos extra set to 1; the test then selects tab 0 itself
        // before it looks for the fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityInformation.class).putExtra("selectPos", 1);
        AppCompatActivity news = Robolectric.buildActivity(CommunityInformation.class, intent).setup().get();
        ((TabLayout) news.findViewById(R.id.tabs)).getTabAt(0).select();

        // If several ZhengWuFragments are attached, the last one found wins; if none is, tab stays
        // null and the list lookup below throws.
        ZhengWuFragment tab = null;
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhengWuFragment) tab = (ZhengWuFragment) f;
        }
        ListView list = (ListView) tab.getView().findViewById(R.id.lv_message);
        // The news loads asynchronously; waiting for the full count of two ensures the first row
        // read is the sorted newest.
        await("the news", () -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("街道开展政务服务进社区活动", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-05", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void bannerStillOpensItsNewsAfterARefreshFindsNone() {
        signIn("2");
        // Phone.startAt runs the screen as the phone would, so settle() can later drain both the
        // refresh and the banner's click.
        Phone phone = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), CommunityInformation.class).putExtra("selectPos", 0));
        ZhengWuFragment tab = null;
        for (Fragment f : ((AppCompatActivity) phone.foreground()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhengWuFragment) tab = (ZhengWuFragment) f;
        }
        // Both news rows are already loaded before the table is cleared, so the banner was filled
        // by the first load.
        assertEquals(2, ((ListView) tab.getView().findViewById(R.id.lv_message)).getAdapter().getCount());
        // The finally block puts the seeded news back even if the drag or settle fails, so no
        // later test sees an empty table.
        try {
            server.store().table("gov_news").clear();
            // the frame a phone draws ends the screen's opening scroll, which would hold the pull
            ((ScrollView) tab.getView().findViewById(R.id.scrollView_showMessages)).computeScroll();
            View refresh = tab.getView().findViewById(R.id.smart_refresh);
            // Dragging from y 10 down to 800 is a downward pull, which starts the refresh against
            // the now-empty table.
            drag(refresh, 10, 800);
            phone.settle();
        } finally {
            server.store().reset();
        }
        // Asking for View.NO_ID gathers every view without an id inside the banner, which is how
        // its images are reached; only those with a click listener are clicked.
        for (View v : GovScreens.views(tab.getView().findViewById(R.id.banner_home), View.NO_ID)) {
            if (v instanceof ImageView && v.hasOnClickListeners()) v.performClick();
        }
        phone.settle();
        // The foreground screen proves the banner still held its news after the refresh came back
        // empty.
        assertEquals(WebViewContentActivity.class, phone.foreground().getClass());
    }
}
