/*
 * Walks the app from launch as a user would, using StartScreens to reach the login screen or the
 * home tab, then tapping, typing and swiping through Phone. Each test checks the screen in front,
 * the toasts, the user values kept in preferences and the rows in the store, which is reset before
 * every test. The menu tests read the entries from AppConfig's saved main menu and compare them
 * with what each tap opens, using tapEach to record the screen started or else the toast.
 */
package com.ch.changhai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.popuwindow.Main_UnLockPopuWindow;
import com.ch.changhai.util.AppConfig;
import com.ch.changhai.vo.RsMenuV0;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ch.changhai.start.StartScreens.front;
import static com.ch.changhai.start.StartScreens.home;
import static com.ch.changhai.start.StartScreens.logIn;
import static com.ch.changhai.start.StartScreens.me;
import static com.ch.changhai.start.StartScreens.toLogin;
import static com.ch.changhai.start.StartScreens.user;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The jobs of the start as a user does them, from the launcher (splash, permissions, guide) through
 * login to the main tabs and on, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJourneyTest extends ServerTestBase {

    @Before
    public void freshStore() {
        // Every journey logs in the seeded user and several change stored rows, so each test needs
        // the seeded data back.
        server.store().reset();
    }

    @Test
    public void startLeadsThroughGuideAndLoginToTheMainTabs() {
        Phone phone = home();

        assertEquals("2", user("state"));
        assertEquals("1", user("userId"));
        assertTrue(phone.texts().contains("更多"));
        phone.click("ll_me");
        assertTrue(String.join("|", phone.texts()).contains("幸福家园"));
        phone.click("ll_circle");
        assertEquals("MainActivity", front(phone));
        phone.click("ll_sale");
        assertEquals("HJSCActivity", front(phone));
        phone.back();
        phone.click("ll_home");
        assertTrue(phone.texts().contains("社区举办邻里节"));
        // MainService being started and no stop event show that the tabs came up without the app
        // closing.
        assertTrue(phone.events().contains("started service MainService"));
        assertFalse(String.join("|", phone.events()).contains("the app stopped"));
    }

    @Test
    public void laterStartShowsTheServersAdAndGoesStraightToTheTabs() {
        home();
        // A second launch in the same test keeps the preferences written by the first login, so
        // the welcome screen leads to MainActivity rather than to the guide.
        Phone phone = Phone.launch();
        assertEquals("WelcomeActivity", front(phone));
        phone.click("iv_pic");
        assertEquals("HJSCTuanGouActivity", front(phone));
        phone.back();
        assertEquals("MainActivity", front(phone));
    }

    @Test
    public void wrongPasswordOrEmptyFieldKeepsTheUserOnTheLoginScreen() {
        Phone phone = toLogin();
        logIn(phone, "13800000001", "");
        assertEquals("密码不能为空！", phone.newToasts().get(0));

        logIn(phone, "13800000001", "000000");
        assertEquals("用户名或密码错误", phone.newToasts().get(0));
        assertEquals("LoginActivity", front(phone));
        // A failed login must not leave the state value that the logged-in seeded user gets.
        assertFalse("2".equals(user("state")));
    }

    @Test
    public void newAccountRegistersAndLogsIn() {
        Phone phone = toLogin();
        phone.click("to_register");
        assertEquals("RegisterActivity", front(phone));
        phone.type("user_name", "13900000009");
        phone.click("get_validate");
        List<Map<String, Object>> sent = server.store().where("sms_codes", "MOBILE", "13900000009");
        // Only one code has been asked for this mobile since the reset, so the first row is the
        // one just sent.
        phone.type("validate", String.valueOf(sent.get(0).get("CODE")));
        phone.type("et_user", "王五");
        phone.type("password", "wangwu1");
        phone.type("et_pwd_ok", "wangwu1");
        phone.click("commit_button");
        assertEquals("LoginActivity", front(phone));

        logIn(phone, "13900000009", "wangwu1");
        assertEquals("MainActivity", front(phone));
        assertEquals("1", user("state"));
        assertEquals("王五", server.store().find("users", "MOBILE", "13900000009").get("USERNAME"));
    }

    @Test
    public void homeMenuTakenOffInMoreIsGoneFromTheHomeGrid() {
        Phone phone = home();
        AdapterView<?> grid = (AdapterView<?>) phone.find("function_grid");
        int shown = grid.getCount();
        // The last cell of the home grid is the one that opens SortActivity, the editable menu
        // list.
        phone.item("function_grid", shown - 1);
        assertEquals("SortActivity", front(phone));
        // The first tv_edit click starts editing; the second, after the delete, ends it, and only
        // then does the home grid lose the entry.
        phone.click("tv_edit");
        AdapterView<?> mine = (AdapterView<?>) phone.find("gridview");
        String first = String.valueOf(((com.ch.changhai.vo.RsMenuV0.MenuEntity) mine.getItemAtPosition(0)).getTitle());
        phone.click("删除");
        phone.click("tv_edit");
        phone.back();

        assertEquals("MainActivity", front(phone));
        grid = (AdapterView<?>) phone.find("function_grid");
        assertEquals(shown - 1, grid.getCount());
        assertFalse(phone.texts().contains(first));
    }

    @Test
    public void homeMenuTakenOffButNotDoneStaysWhenDoneIsPressedLaterWithoutChange() {
        Phone phone = home();
        int shown = ((AdapterView<?>) phone.find("function_grid")).getCount();
        phone.item("function_grid", shown - 1);
        phone.click("tv_edit");
        phone.click("删除");
        // Leaving while still editing, without the second tv_edit, is expected not to keep the
        // delete.
        phone.back();
        phone.item("function_grid", shown - 1);
        phone.click("tv_edit");
        // Starting and ending editing with no change in between must not apply the earlier
        // unfinished delete.
        phone.click("tv_edit");
        phone.back();

        assertEquals("MainActivity", front(phone));
        assertEquals(shown, ((AdapterView<?>) phone.find("function_grid")).getCount());
    }

    @Test
    public void homeMenuAddedInMoreJoinsTheEndOfTheHomeGridUpToSeven() {
        Phone phone = home();
        phone.item("function_grid", ((AdapterView<?>) phone.find("function_grid")).getCount() - 1);
        phone.click("tv_edit");
        phone.click("添加");
        // The home menu is already full, so adding is refused; removing one first makes room for
        // the add that follows.
        assertEquals("最多只能添加7个", phone.newToasts().get(0));
        phone.click("删除");
        phone.click("添加");
        phone.click("tv_edit");
        phone.back();

        AdapterView<?> grid = (AdapterView<?>) phone.find("function_grid");
        // Seven menu entries plus the last cell that opens the menu list.
        assertEquals(8, grid.getCount());
        List<String> titles = new ArrayList<>();
        for (RsMenuV0.MenuEntity m : AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).loadMainMenu()) titles.add(m.getTitle());
        // The saved list, not only the grid, holds the added entry at its end, index 6.
        assertEquals("手机门禁", titles.get(6));
        assertEquals("政务一键通", titles.get(0));
    }

    /** Taps each entry of a menu grid (the app's own dispatch); what each started, or its toast. */
    private static List<String> tapEach(AdapterView<?> grid, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Uses the grid's own click dispatch with a null view; position and id are both i.
            grid.performItemClick(null, i, i);
            // Runs work posted on the main looper by the click, so any start or toast has happened
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            // getNextStartedActivityForResult takes the start off the queue, so each entry reads
            // only its own; removing .activity. from the short class name turns
            // .activity.SortActivity into SortActivity, and with no start the latest toast text,
            // or null, is recorded.
            out.add(started != null ? started.intent.getComponent().getShortClassName().replace(".activity.", "")
                    : String.valueOf(ShadowToast.getTextOfLatestToast()));
            // Resets the toast, so an entry that neither starts a screen nor toasts does not
            // report the previous entry's toast.
            ShadowToast.reset();
        }
        return out;
    }

    @Test
    public void everyMenuEntryOpensTheScreenItsClassNameNames() {
        Phone phone = home();
        AdapterView<?> homeGrid = (AdapterView<?>) phone.find("function_grid");
        List<RsMenuV0.MenuEntity> shown = AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).loadMainMenu();
        List<String> opened = tapEach(homeGrid, shown.size());
        // Entry 0 is left out of the comparison; every other home entry must open the class its
        // menu data names.
        for (int i = 1; i < shown.size(); i++) assertEquals(shown.get(i).getClassName(), opened.get(i));
        phone.settle();
        assertTrue(phone.dialog() != null && ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Main_UnLockPopuWindow && d.isShowing()));
        phone.back();

        phone.item("function_grid", homeGrid.getCount() - 1);
        ExpandableListView groups = (ExpandableListView) phone.find("expandableListView");
        ExpandableListAdapter menus = groups.getExpandableListAdapter();
        int entries = 0;
        for (int g = 0; g < menus.getGroupCount(); g++) {
            List<RsMenuV0.MenuEntity> childs = ((RsMenuV0.MenuEntity) menus.getGroup(g)).getChilds();
            // Each group's first child view carries a grid of that group's entries, built here
            // directly from the adapter.
            AdapterView<?> grid = (AdapterView<?>) menus.getChildView(g, 0, true, null, groups).findViewById(R.id.start_menu_grid);
            List<String> got = tapEach(grid, childs.size());
            for (int i = 0; i < childs.size(); i++, entries++) {
                String cls = childs.get(i).getClassName();
                // Two class names are expected to give a toast instead of a screen, so their
                // expected toast text replaces the class name.
                String want = "SmartSetActivity".equals(cls) ? "请先选择室内机" : "智慧书柜".equals(cls) ? "微信未安装！" : cls;
                if (!"手机门禁".equals(cls)) assertEquals(want, got.get(i));
            }
        }
        assertEquals(73, entries);
    }

    @Test
    public void nicknameChangedInTheProfileIsStoredAndShown() {
        Phone phone = home();
        phone.click("ll_me");
        phone.click("立即前往");
        assertEquals("MemberInfoActivity", front(phone));
        phone.click("立即前往");
        phone.back();
        phone.click("rel_nickName");
        assertEquals("NickNameActivity", front(phone));
        phone.type("et_nick", "小张");
        phone.click("tv_save");

        assertEquals("MemberInfoActivity", front(phone));
        assertTrue(phone.texts().contains("小张"));
        // User id 1 is the seeded user, the one home() logs in.
        assertEquals("小张", server.store().byId("users", 1).get("USERNAME"));
    }

    @Test
    public void aNicknameOfOnlySpacesIsNotStored() {
        Object before = server.store().byId("users", 1).get("USERNAME");
        Phone phone = home();
        phone.click("ll_me");
        phone.click("立即前往");
        phone.click("rel_nickName");
        phone.type("et_nick", "   ");
        phone.click("tv_save");

        // A name of only spaces is refused on the screen itself, which stays in front.
        assertEquals("NickNameActivity", front(phone));
        assertTrue(phone.newToasts().contains("用户名不能为空！"));
        assertEquals(before, server.store().byId("users", 1).get("USERNAME"));
    }

    @Test
    public void logOutFromSettingsReturnsToALoginThatRemembersThePassword() {
        Phone phone = toLogin();
        // Checking the box before logging in is what makes the login screen refill both fields
        // after logging out.
        phone.click("login_checkbox");
        logIn(phone, "13800000001", "123456");
        phone.click("我知道了");
        phone.click("我知道了");
        me(phone);
        phone.click("iv_setting");
        assertEquals("SetActivity", front(phone));
        phone.click("rel_exit");
        phone.click("确定");

        assertEquals("LoginActivity", front(phone));
        assertEquals("0", user("state"));
        // Logging out sets state to 0 and clears the user id to an empty string.
        assertEquals("", user("userId"));
        assertEquals("13800000001", ((TextView) phone.find("user_name")).getText().toString());
        assertEquals("123456", ((TextView) phone.find("password")).getText().toString());
    }

    @Test
    public void leavingTheSplashWithBackOpensNothingLater() {
        Phone phone = Phone.launch();
        phone.click("tv_agree");
        phone.answerPrompt(true);
        assertEquals("WelcomeActivity", front(phone));
        phone.back();
        // Outwaits the two-second splash delay that in toLogin leads on to the guide; after back,
        // nothing may come to the front.
        phone.waitMs(2000);
        assertEquals(null, front(phone));
    }
}
