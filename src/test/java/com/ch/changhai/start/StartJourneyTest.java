package com.ch.changhai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.ch.changhai.ServerTestBase;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        server.store().reset();
    }

    private static String front(Phone phone) {
        return phone.foreground() == null ? null : phone.foreground().getClass().getSimpleName();
    }

    private static String user(String key) {
        return PrefrenceUtils.getStringUser(key, RuntimeEnvironment.getApplication());
    }

    /** Splash (allowing its permissions), the guide's pages, to the login screen. */
    private static Phone toLogin() {
        Phone phone = Phone.launch();
        assertEquals("WelcomeActivity", front(phone));
        phone.answerPrompt(true);
        phone.waitMs(2000);
        assertEquals("Guide_Activity", front(phone));
        phone.swipe("banner_guide", true);
        phone.swipe("banner_guide", true);
        phone.click("guideTv");
        assertEquals("LoginActivity", front(phone));
        return phone;
    }

    private static void logIn(Phone phone, String mobile, String password) {
        phone.type("user_name", mobile);
        phone.type("password", password);
        phone.click("commit_button");
    }

    /** Logged in as the seeded user, on the home tab with its first-use hints closed. */
    private static Phone home() {
        Phone phone = toLogin();
        logIn(phone, "13800000001", "123456");
        assertEquals("MainActivity", front(phone));
        phone.click("我知道了");
        phone.click("我知道了");
        return phone;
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
    }

    @Test
    public void wrongPasswordOrEmptyFieldKeepsTheUserOnTheLoginScreen() {
        Phone phone = toLogin();
        logIn(phone, "13800000001", "");
        assertEquals("密码不能为空！", phone.newToasts().get(0));

        logIn(phone, "13800000001", "000000");
        assertEquals("用户名或密码错误", phone.newToasts().get(0));
        assertEquals("LoginActivity", front(phone));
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
        phone.item("function_grid", shown - 1);
        assertEquals("SortActivity", front(phone));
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
        assertEquals("小张", server.store().byId("users", 1).get("USERNAME"));
    }

    @Test
    public void logOutFromSettingsReturnsToLogin() {
        Phone phone = home();
        phone.click("ll_me");
        phone.click("立即前往");
        phone.back();
        phone.click("iv_setting");
        assertEquals("SetActivity", front(phone));
        phone.click("rel_exit");
        phone.click("确定");

        assertEquals("LoginActivity", front(phone));
        assertEquals("0", user("state"));
        assertEquals("", user("userId"));
    }
}
