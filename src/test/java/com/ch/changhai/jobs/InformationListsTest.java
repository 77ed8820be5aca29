/*
 * Checks lists that the app fills from the server. Each test opens a screen directly or through
 * its entry view, waits with loaded for an exact row count, then checks a row's title and what a
 * click opens. Some clicks lead to a details activity followed with follow; others are checked
 * only by the class name of the next started intent, which is the web view screen. The last test
 * empties the news table, runs a refresh by calling the layout's stored listener, and checks that
 * the banner still opens its item.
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
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.DaiBiaoWeiYuanActivity;
import com.ch.changhai.activity.GuideActivity;
import com.ch.changhai.activity.MinshiMediateActivity;
import com.ch.changhai.activity.TrainActivity;
import com.ch.changhai.activity.ZhenceActivity;
import com.ch.changhai.activity.ZhengwuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The information lists: training courses and one course; the deputies of one kind as the home menu opens them;
 * the mediators; united front guides (one-stop guide); policy news (smart government).
 */
@RunWith(RobolectricTestRunner.class)
public class InformationListsTest extends ServerTestBase {

    @Before
    public void signedIn() {
        // Each test starts from the reset store, so counts such as two courses and one deputy are
        // not raised by earlier tests.
        server.store().reset();
        signIn();
    }

    @Test
    public void aTrainingCourseAndItsDetails() {
        Activity trainings = start(TrainActivity.class);
        ListView list = loaded((ListView) trainings.findViewById(R.id.lv_message), 2);
        assertEquals("家政服务技能培训（免费）", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        clickItem(list, 0);
        Activity course = follow(trainings);
        // Company and phone belong to the course clicked at row 0 and are read from the details
        // activity that follow returns.
        assertEquals("长海街道就业服务站", text(course, R.id.tv_company));
        assertEquals("0411-80000021", text(course, R.id.tv_phone));
    }

    @Test
    public void theDeputiesOfTheKindTheMenuAsksFor() {
        // Only the one row of the TYPE 4 kind is expected in the list built from this intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaiBiaoWeiYuanActivity.class).putExtra("TYPE", "4");
        Activity deputies = Robolectric.buildActivity(DaiBiaoWeiYuanActivity.class, intent).setup().get();
        ListView list = loaded((ListView) deputies.findViewById(R.id.lv_message), 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("党代表赵某某", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        clickItem(list, 0);
        // getNextStartedActivity takes the intent the click started without launching it, so only
        // the target class is checked, not the page it would show.
        assertEquals("com.ch.changhai.activity.WebViewContentActivity",
                org.robolectric.Shadows.shadowOf(deputies).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCommunitysMediators() {
        ListView list = loaded((ListView) start(MinshiMediateActivity.class).findViewById(R.id.lv_message), 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("周调解员", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aUnitedFrontGuideFromTheOneStopGuide() {
        Activity guide = start(GuideActivity.class);
        click(guide, R.id.ll_tongzhan);
        Activity guides = follow(guide);
        ListView list = loaded((ListView) guides.findViewById(R.id.lv_yibao), 1);
        assertEquals(1, list.getAdapter().getCount());
        clickItem(list, 0);
        Activity details = follow(guides);
        assertEquals("统战工作简介", text(details, R.id.tv_title));
    }

    @Test
    public void policyNewsFromSmartGovernment() {
        Activity government = start(ZhengwuActivity.class);
        click(government, R.id.ll_policy);
        Activity policies = follow(government);
        ListView list = loaded((ListView) policies.findViewById(R.id.lv_message), 1);
        assertEquals("街道开展政务服务进社区活动", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        clickItem(list, 0);
        assertEquals("com.ch.changhai.activity.WebViewContentActivity",
                org.robolectric.Shadows.shadowOf(policies).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBannerStillOpensItsNewsAfterARefreshFindsNone() {
        ZhenceActivity news = start(ZhenceActivity.class);
        loaded((ListView) news.findViewById(R.id.lv_message), 1);
        // The table is emptied after the first load, so the refresh finds no rows; the banner
        // loaded before is what the click below depends on.
        server.store().table("gov_news").clear();
        // The listener is read from the layout's refreshListener field by reflection and called
        // directly, in place of a pull gesture.
        SmartRefreshLayout pull = (SmartRefreshLayout) news.findViewById(R.id.smart_refresh);
        ((OnRefreshListener) ReflectionHelpers.getField(pull, "refreshListener")).onRefresh(pull);
        // Taken as the newest dialog right after the refresh call, so its closing marks the moment
        // the refresh's answer has arrived.
        Dialog asking = ShadowDialog.getLatestDialog();
        await("the refresh's answer", () -> !asking.isShowing());
        // Calls the banner click handler for position 0 directly; it must still start the web view
        // screen although the list's data is gone.
        news.OnBannerClick(0);
        assertEquals("com.ch.changhai.activity.WebViewContentActivity",
                org.robolectric.Shadows.shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }
}
