/*
 * Drives the forgotten-password and change-password screens through Phone and checks each outcome
 * three ways: the first new toast, the screen left in front, and the PASSWORD column of the seeded
 * user's row in the store. Codes are read from the store's sms_codes rows rather than from the
 * screen. Every test starts from a reset store so the seeded password holds.
 */
package com.ch.changhai.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.ForgetActivity;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Forgotten password (SMS code) and change of password, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends ServerTestBase {

    private static final String MOBILE = "13800000001";

    @Before
    public void freshStore() {
        // Without this, a password changed by one test would become the starting password of the
        // next, and the checks on the seeded value would fail.
        server.store().reset();
    }

    private String password() {
        // Looks the user up by mobile on each call, so it reflects what the screens wrote; a
        // missing value comes back as the text null.
        return String.valueOf(server.store().find("users", "MOBILE", MOBILE).get("PASSWORD"));
    }

    private String lastCode() {
        List<Map<String, Object>> sent = server.store().where("sms_codes", "MOBILE", MOBILE);
        // Takes the newest row, since a code may be asked for more than once; with no row at all
        // the get throws.
        return String.valueOf(sent.get(sent.size() - 1).get("CODE"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToTheMobile() {
        Phone phone = StartScreens.toLogin();
        phone.click("forget_pwd");
        phone.type("user_phone", MOBILE);
        phone.click("get_validate");
        assertEquals("验证码已发送", phone.newToasts().get(0));
        phone.type("et_validate", lastCode());
        phone.type("et_pwd", "newpass1");
        phone.type("et_pwd_ok", "newpass1");
        phone.click("commit_button");

        assertEquals("密码已重置", phone.newToasts().get(0));
        assertEquals("LoginActivity", StartScreens.front(phone));
        assertEquals("newpass1", password());
    }

    @Test
    public void forgottenPasswordIsRefusedWithoutTheRightCodeOrAFilledForm() {
        Phone phone = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), ForgetActivity.class));
        phone.type("user_phone", MOBILE);
        phone.click("commit_button");
        assertEquals("提交信息不能为空！", phone.newToasts().get(0));

        phone.click("get_validate");
        phone.newToasts();
        // Picks a code that cannot match: if the sent code is 000000 the guess is 111111,
        // otherwise it is 000000.
        String wrong = lastCode().equals("000000") ? "111111" : "000000";
        phone.type("et_validate", wrong);
        phone.type("et_pwd", "newpass1");
        phone.type("et_pwd_ok", "newpass1");
        phone.click("commit_button");

        assertEquals("验证码错误", phone.newToasts().get(0));
        assertTrue(phone.foreground() instanceof ForgetActivity);
        assertEquals("123456", password());
    }

    @Test
    public void passwordIsChangedOnlyWithTheCurrentOneAndTwoEqualNewOnes() {
        Phone phone = StartScreens.me(StartScreens.home());
        phone.click("iv_setting");
        phone.click("rel_pwd");

        phone.type("old_pwd", "123456");
        phone.type("new_pwd", "abcdef");
        phone.type("new_pwd_ok", "abcdeg");
        phone.click("tv_submit");
        assertEquals("两次输入的密码不一致！", phone.newToasts().get(0));

        // new_pwd still holds abcdef from the first attempt, so fixing only the confirmation
        // leaves the wrong current password as the one fault.
        phone.type("old_pwd", "654321");
        phone.type("new_pwd_ok", "abcdef");
        phone.click("tv_submit");
        assertEquals("原密码错误", phone.newToasts().get(0));
        assertEquals("123456", password());

        // Both new fields still hold abcdef, so correcting the current password alone lets the
        // change through.
        phone.type("old_pwd", "123456");
        phone.click("tv_submit");
        assertEquals("修改成功", phone.newToasts().get(0));
        assertEquals("SetActivity", StartScreens.front(phone));
        assertEquals("abcdef", password());
    }
}
