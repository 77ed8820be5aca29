package com.ch.changhai.gov;

import static com.ch.changhai.gov.GovScreens.await;
import static com.ch.changhai.gov.GovScreens.click;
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
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.CommunityInformation;
import com.ch.changhai.activity.ZhengwuActivity;
import com.ch.changhai.fragment.ZhengWuFragment;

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
        View first = guides.getAdapter().getView(0, null, guides);
        assertEquals("政务一键通服务指南", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void newsTabListsTheGovernmentNewsNewestFirst() {
        signIn("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityInformation.class).putExtra("selectPos", 1);
        AppCompatActivity news = Robolectric.buildActivity(CommunityInformation.class, intent).setup().get();
        ((TabLayout) news.findViewById(R.id.tabs)).getTabAt(0).select();

        ZhengWuFragment tab = null;
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZhengWuFragment) tab = (ZhengWuFragment) f;
        }
        ListView list = (ListView) tab.getView().findViewById(R.id.lv_message);
        await("the news", () -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("街道开展政务服务进社区活动", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-05", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
    }
}
