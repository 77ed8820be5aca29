package com.ch.changhai.start;

import static org.junit.Assert.assertEquals;

import com.ch.changhai.util.PrefrenceUtils;
import com.ch.host.Phone;

import org.robolectric.RuntimeEnvironment;

/** The start as a user goes through it: launcher, permissions, guide, login, the main tabs. */
final class StartScreens {

    private StartScreens() {
    }

    static String front(Phone phone) {
        return phone.foreground() == null ? null : phone.foreground().getClass().getSimpleName();
    }

    static String user(String key) {
        return PrefrenceUtils.getStringUser(key, RuntimeEnvironment.getApplication());
    }

    /** The user agreement (accepted), the splash (allowing its permissions), the guide's pages, to the login screen. */
    static Phone toLogin() {
        Phone phone = Phone.launch();
        assertEquals("UserAgreement", front(phone));
        phone.click("tv_disagree");
        assertEquals("必须同意才能继续使用本软件", phone.newToasts().get(0));
        phone.click("tv_agree");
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

    static void logIn(Phone phone, String mobile, String password) {
        phone.type("user_name", mobile);
        phone.type("password", password);
        phone.click("commit_button");
    }

    /** Logged in, on the home tab with its first-use hints closed. */
    static Phone home(String mobile, String password) {
        Phone phone = toLogin();
        logIn(phone, mobile, password);
        assertEquals("MainActivity", front(phone));
        phone.click("我知道了");
        phone.click("我知道了");
        phone.newToasts();
        return phone;
    }

    /** The seeded user with a checked house (state 2). */
    static Phone home() {
        return home("13800000001", "123456");
    }

    /** On the "me" tab, its first-use hint closed. */
    static Phone me(Phone phone) {
        phone.click("ll_me");
        phone.click("立即前往");
        phone.back();
        assertEquals("MainActivity", front(phone));
        return phone;
    }
}
