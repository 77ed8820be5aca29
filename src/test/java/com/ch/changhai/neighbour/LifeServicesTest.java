/*
 * Checks the read-only information and service screens of the home menu against the seeded server
 * data. Each test resets the store and signs in, then starts a screen and compares list rows, or
 * the activity it launches, with the expected values. The helper text inflates one list row
 * through the adapter, and page finds the view of a hosted fragment by its class. The two
 * city-service tests differ only in whether a package with the map app's name is installed in the
 * shadow package manager. That switches the same click between showing a toast and starting an
 * intent.
 */
package com.ch.changhai.neighbour;

import static com.ch.changhai.neighbour.NeighbourScreens.click;
import static com.ch.changhai.neighbour.NeighbourScreens.follow;
import static com.ch.changhai.neighbour.NeighbourScreens.loaded;
import static com.ch.changhai.neighbour.NeighbourScreens.signIn;
import static com.ch.changhai.neighbour.NeighbourScreens.start;
import static com.ch.changhai.neighbour.NeighbourScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.BianminActivity;
import com.ch.changhai.activity.CitySericeActivity;
import com.ch.changhai.activity.CommunityActivity;
import com.ch.changhai.activity.CommunityInformation;
import com.ch.changhai.activity.CommunityIntroduce;
import com.ch.changhai.activity.CommunityServiceActivity;
import com.ch.changhai.activity.ComplainActivity;
import com.ch.changhai.activity.HappyTipListctivity;
import com.ch.changhai.activity.LifeServiceActivity;
import com.ch.changhai.activity.MRYHListActivity;
import com.ch.changhai.activity.MainActivity;
import com.ch.changhai.activity.MaintainList;
import com.ch.changhai.activity.WebViewContentActivity;
import com.ch.changhai.fragment.BianminFragment;
import com.ch.changhai.fragment.CommunityFragment;
import com.ch.changhai.fragment.HappyTipFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The information and service screens of the home menu: numbers, city and life services, news, the community, tips. */
@RunWith(RobolectricTestRunner.class)
public class LifeServicesTest extends ServerTestBase {

    @Before
    public void signedIn() {
        server.store().reset();
        signIn();
    }

    /**
     * Builds a fresh row through getView with no recycled view, so a row can be read even when it
     * is not laid out on screen; the view at id must be a TextView.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Returns the view of the first fragment of that class that has one. Fragments whose view has
     * not been created yet are skipped, so a pager page must be selected first. The screen must be
     * a support FragmentActivity.
     */
    private static View page(Activity screen, Class<? extends Fragment> kind) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null) return f.getView();
        }
        // Fails the test and names the missing fragment class.
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    @Test
    public void convenienceNumbers() {
        // The standalone numbers screen is expected to list three entries from the seed.
        ListView list = loaded((ListView) start(BianminActivity.class).findViewById(R.id.lv_bianmin), 3);
        assertEquals("社区居委会", text(list, 0, R.id.tv_name));
        assertEquals("0411-80000101", text(list, 0, R.id.tv_phone));

        Activity life = start(LifeServiceActivity.class);
        ((ViewPager) life.findViewById(R.id.pager)).setCurrentItem(3);
        ListView tab = loaded((ListView) page(life, BianminFragment.class).findViewById(R.id.lv_bianmin), 3);
        // The tab shows the same three numbers as the standalone screen; index 2 is the third.
        assertEquals("派出所", text(tab, 2, R.id.tv_name));
    }

    @Test
    public void cityServicesNeedTheMapApp() {
        Activity city = start(CitySericeActivity.class);
        click(city, R.id.ll_hospital);
        // With no map package installed, the hospital entry only shows this toast and starts
        // nothing.
        assertEquals("您还没有安装高德地图客户端", toast());
    }

    @Test
    public void cityServicesOpenTheInstalledMapApp() {
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Registering a PackageInfo with that package name is enough for the package manager to
        // report the map app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        Activity city = start(CitySericeActivity.class);
        click(city, R.id.ll_hospital);
        // The click now starts an intent whose data URI has the androidamap scheme.
        assertEquals("androidamap", shadowOf(city).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void communityNewsOpenAsWebPages() {
        CommunityActivity news = start(CommunityActivity.class);
        ListView list = loaded((ListView) news.findViewById(R.id.lv_message), 2);
        assertEquals("幸福家园开展冬季消防安全检查", text(list, 0, R.id.tv_title));
        assertEquals(View.VISIBLE, news.findViewById(R.id.banner_home).getVisibility());
        // Clicks the second news item (position 1, id 1) on a row freshly built by the adapter.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // getNextStartedActivity takes the intent the click queued, which targets the web-page
        // screen.
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewContentActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void newsPagesFromTheHomeScreen() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_news_more);
        Activity news = follow(main);
        assertEquals(CommunityInformation.class, news.getClass());
        ViewPager pager = (ViewPager) news.findViewById(R.id.pager);
        // The "more news" link opens the news screen at page index 2, not at the first page.
        assertEquals(2, pager.getCurrentItem());
        // Page 1 is selected so that its CommunityFragment creates a view before page looks it up.
        pager.setCurrentItem(1);
        ListView list = loaded((ListView) page(news, CommunityFragment.class).findViewById(R.id.lv_message), 2);
        assertEquals("幸福家园开展冬季消防安全检查", text(list, 0, R.id.tv_title));
    }

    @Test
    public void communityIntroductionAndServices() {
        CommunityIntroduce intro = start(CommunityIntroduce.class);
        ListView staff = loaded((ListView) intro.findViewById(R.id.lv_message), 2);
        assertEquals("王书记", text(staff, 0, R.id.tv_name));
        // Only the opening of the introduction text is compared, so a longer seeded text still
        // matches.
        assertEquals(true, ((TextView) intro.findViewById(R.id.tv_message)).getText().toString().startsWith("幸福家园社区"));

        CommunityServiceActivity services = start(CommunityServiceActivity.class);
        click(services, R.id.ll_repair);
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // intent from the complaint click.
        assertEquals(MaintainList.class.getName(), shadowOf(services).getNextStartedActivity().getComponent().getClassName());
        click(services, R.id.ll_complain);
        assertEquals(ComplainActivity.class.getName(), shadowOf(services).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tipsAndDailyWisdom() {
        Activity tips = start(HappyTipListctivity.class);
        // The tips screen hosts its list in a HappyTipFragment, read here through page.
        ListView health = loaded((ListView) page(tips, HappyTipFragment.class).findViewById(R.id.lv_message), 1);
        assertEquals("冬季养生：早睡晚起", text(health, 0, R.id.tv_title));

        ListView wisdom = loaded((ListView) start(MRYHListActivity.class).findViewById(R.id.lv_message), 2);
        // A second row exists, so both seeded sayings are loaded and not just the first.
        assertNotNull(wisdom.getAdapter().getItem(1));
        assertEquals("每日一慧：多喝温水", text(wisdom, 0, R.id.tv_title));
    }
}
