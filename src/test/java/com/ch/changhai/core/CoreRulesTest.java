/*
 * Checks branching rules of the app's shared classes under Robolectric: parsing a server answer
 * into a model, with null for anything that is not JSON; ID-number validation in both the 18- and
 * 15-character forms; the home menu's first load and its later persistence through AppConfig; and
 * module-use reports limited to one per interval. Only the last test reaches the server. It counts
 * the user_active rows it adds against the count taken before it starts, so rows left by earlier
 * tests in the class do not affect it.
 */
package com.ch.changhai.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.ch.changhai.ServerTestBase;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.AppConfig;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.UserActionUpload;
import com.ch.changhai.util.Util;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.vo.RsMenuV0;
import com.ch.changhai.vo.UserUpload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The rules with branches that the shared classes add: answer parsing, ID check, menus, reports. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest extends ServerTestBase {

    @Test
    public void answerThatIsNotJsonParsesToNull() {
        // Null, empty and an HTML error page must all come back as null rather than throw, so a
        // caller can treat every unreadable answer the same way.
        assertNull(DataPaser.json2Bean(null, BaseModel.class));
        assertNull(DataPaser.json2Bean("", BaseModel.class));
        assertNull(DataPaser.json2Bean("<html>502 Bad Gateway</html>", BaseModel.class));
        // A minimal JSON object with only code and msg is enough to fill the model, so fields the
        // answer lacks are not required.
        BaseModel ok = DataPaser.json2Bean("{\"code\":\"101\",\"msg\":\"成功\"}", BaseModel.class);
        assertEquals("101", ok.getCode());
    }

    @Test
    public void idCardCheckDigitAndBirthDateAreChecked() {
        // The last of the 18 characters is a check digit over the first 17, and the test expects
        // an upper- or lower-case X to be accepted as the same digit.
        assertEquals("true", Util.IDCardValidate("11010519491231002X"));
        assertEquals("true", Util.IDCardValidate("11010519491231002x"));
        // Only the final character differs from the valid number above, so this refusal shows that
        // the check digit really is compared.
        assertFalse("true".equals(Util.IDCardValidate("110105194912310021")));  // wrong check digit
        assertFalse("true".equals(Util.IDCardValidate("110105194902300028"))); // 30 February
        assertFalse("true".equals(Util.IDCardValidate("1101051949123100")));   // 16 characters
        // The older 15-digit form has no check digit, and the test expects it to pass on its
        // digits and date alone.
        assertEquals("true", Util.IDCardValidate("110105491231002"));          // 15 digits, 1949-12-31
    }

    @Test
    public void homeMenuStartsFromShippedFileAndThenKeepsTheUsersChoice() {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig config = AppConfig.getAppConfig(context);

        // The first load is expected to come from the menu file shipped with the app: seven
        // entries, with the one whose class name is checked below in first place.
        List<RsMenuV0.MenuEntity> first = config.loadMainMenu();
        assertEquals(7, first.size());
        assertEquals("手机门禁", first.get(0).getClassName());
        // The first load also stores the full catalogue under "all_menu": groups of children, none
        // of them selected yet.
        @SuppressWarnings("unchecked")
        List<RsMenuV0.MenuEntity> all = (List<RsMenuV0.MenuEntity>) config.readObject("all_menu");
        assertNotNull(all);
        assertTrue(all.get(0).getChilds().size() > 1);
        for (RsMenuV0.MenuEntity group : all) {
            for (RsMenuV0.MenuEntity child : group.getChilds()) {
                assertFalse(child.getTitle(), child.isSelect());
            }
        }

        // subList returns a view that need not be Serializable, so it is copied into an ArrayList
        // before the cast; the chosen entry is the one at index 2.
        List<RsMenuV0.MenuEntity> chosen = new ArrayList<>(first.subList(2, 3));
        config.saveObject((Serializable) chosen, "main_menu");
        config.saveObject(null, "main_menu"); // nothing staged: the choice stays
        // A fresh AppConfig lookup followed by a reload must return just the one saved entry, not
        // the seven shipped ones.
        List<RsMenuV0.MenuEntity> again = AppConfig.getAppConfig(context).loadMainMenu();
        assertEquals(1, again.size());
        assertEquals(first.get(2).getTitle(), again.get(0).getTitle());
    }

    @Test
    public void moduleUseIsReportedOncePerInterval() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The reports carry a user, so a user id is stored before the request is built.
        PrefrenceUtils.saveUser("userId", "1", activity);
        // The listener ignores every answer, because the test checks only the rows the server
        // stores.
        C2BHttpRequest request = new C2BHttpRequest(activity, new HttpListener() {
            @Override
            public void OnResponse(String result, int requestCode) {
            }
        });
        // The class's store is reset only once, so earlier tests may have left rows; the
        // assertions count from this size.
        int before = server.store().table("user_active").size();

        // Within ONEHOURMILLIS the same module reports once, so the repeated call adds nothing,
        // while a different module reports on its own: two new rows in all.
        UserActionUpload.activeUpload(activity, request, UserUpload.邻里圈, Util.ONEHOURMILLIS, 1);
        UserActionUpload.activeUpload(activity, request, UserUpload.邻里圈, Util.ONEHOURMILLIS, 1);
        UserActionUpload.activeUpload(activity, request, UserUpload.教育, Util.ONEHOURMILLIS, 1);

        // Polls for up to five seconds, idling the main looper on each pass because the answers
        // arrive on it.
        long end = System.currentTimeMillis() + 5000;
        while (server.store().table("user_active").size() < before + 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Waits a little longer after the two rows appear, so that a third report, if one were
        // sent, would land before the exact count is asserted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 2, server.store().table("user_active").size());
        // The two new rows are read by position, but their order is not assumed, so the test
        // checks only that both module names are present.
        List<String> modules = new ArrayList<>();
        for (int i = before; i < before + 2; i++) {
            modules.add(String.valueOf(server.store().table("user_active").get(i).get("MODULETYPE")));
        }
        assertTrue(modules.toString(), modules.contains("邻里圈") && modules.contains("教育"));
    }
}
