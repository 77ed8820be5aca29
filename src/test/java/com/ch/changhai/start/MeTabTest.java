/*
 * Drives the "me" tab, the settings and the home page's points and notices through the Phone
 * helper, comparing screens, toasts and sent intents with rows in the stub server's store. Each
 * test starts from a reset store and mostly from user 1 signed in and on the home page. Pushes are
 * simulated by calling MyMessageReceiver directly or by starting PopupPushActivity with a title
 * and type, and results from other apps are faked through Robolectric shadows. Shared helpers read
 * user 1's row live, join the on-screen texts, and find a WebView inside a dialog.
 */
package com.ch.changhai.start;

import static com.ch.changhai.start.StartScreens.front;
import static com.ch.changhai.start.StartScreens.home;
import static com.ch.changhai.start.StartScreens.me;
import static com.ch.changhai.start.StartScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.Screens;
import com.ch.changhai.ServerTestBase;
import com.ch.changhai.activity.PopupPushActivity;
import com.ch.changhai.fragment.HomeFragment;
import com.ch.changhai.receiver.MyMessageReceiver;
import com.ch.host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The "me" tab's jobs and the home page's points and notices, from a signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends ServerTestBase {

    @Before
    public void freshStore() {
        // Tests add addresses, feedback, versions and points, so the store is reset before each
        // one.
        server.store().reset();
    }

    private static Map<String, Object> me1() {
        // Reads user 1's row from the store on each call, so the values the app has just sent are
        // seen.
        return server.store().byId("users", 1);
    }

    private static String shown(Phone phone) {
        // Joins the screen's texts with "|" so that neighbouring texts can be matched in order as
        // one substring, such as "5|/200".
        return String.join("|", phone.texts());
    }

    /**
     * Depth-first search for the first WebView at or under v; returns null when there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void avatarAndSexChosenInTheProfileAreStored() throws Exception {
        Phone phone = me(home());
        phone.click("iv_edit_person_info");
        assertEquals("MemberInfoActivity", front(phone));
        phone.click("立即前往");
        phone.back();

        phone.click("rel_sex");
        phone.click("女");
        // Choosing a sex writes it straight to user 1's SEX column.
        assertEquals("女", me1().get("SEX"));

        phone.click("rel_head_image");
        Activity picker = phone.foreground();
        assertEquals("ImageSelectorActivity", front(phone));
        // Fakes the picker's answer: a 40 by 40 PNG is written to the cache and its file Uri is
        // returned with RESULT_OK.
        File photo = new File(picker.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(new Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        phone.settle();

        assertEquals("MemberInfoActivity", front(phone));
        assertEquals("上传成功", phone.newToasts().get(0));
        // The upload stores a path under upload/images/, and the app saves the same path as its
        // "photo" value.
        String stored = String.valueOf(me1().get("HEADIMGURL"));
        assertTrue(stored.startsWith("upload/images/"));
        assertEquals(stored, user("photo"));
    }

    @Test
    public void settingsOpenTheAgreementAndPrivacyPagesAndAboutOffersTheHotline() {
        Phone phone = me(home());
        phone.click("iv_setting");
        assertTrue(phone.texts().contains("版本升级(当前V1.0)"));
        phone.click("rel_versions");
        // With no newer version stored, the version check only shows a toast.
        assertEquals("当前已是最新版本了", phone.newToasts().get(0));
        phone.click("rel_privacy");
        assertEquals("PrivacyGuideActivity", front(phone));
        phone.click("《慧居社区用户协议》");
        // Both agreement pages open in one dialog holding a WebView, so the URL is read from the
        // WebView's last load.
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        assertEquals("http://203.0.113.10:8080/user/protocol.html", shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        phone.back();
        phone.click("《慧居社区隐私政策》");
        assertEquals("http://203.0.113.10:8080/user/private.html", shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        phone.back();
        // Three backs close the dialog and the privacy and settings screens, returning to the "me"
        // tab.
        phone.back();
        phone.back();

        phone.click("ll_synopsis");
        assertEquals("SynopsisActivity", front(phone));
        assertTrue(shown(phone).contains("长海街道|服务电话|0411-80000002|长海街道社区服务中心|用户协议及隐私政策|长海社区服务"));
        phone.click("rel_phone");
        assertTrue(phone.dialog().contains("客服热线: 0411-80000002"));
        phone.click("确定");
        // Confirming the hotline dialog sends a DIAL intent, seen among the phone's recorded
        // events.
        assertTrue(String.join("|", phone.events()).contains("act=android.intent.action.DIAL"));
    }

    @Test
    public void anOfferedUpdateIsFetchedIntoTheAppsOwnFilesFolder() {
        Map<String, Object> newer = new HashMap<>();
        newer.put("TYPE", "3");
        newer.put("VERSIONNUMBER", "99");
        newer.put("URL", "changhai.apk");
        Phone phone = me(home());
        phone.click("iv_setting");
        // The newer version is added after the settings screen is open so that the version check
        // sees it; mounted external storage lets the download start.
        server.store().insert("versions", newer);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        phone.click("rel_versions");
        phone.click("确定");
        Context app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The last queued download request must write under the app's external files folder.
        DownloadManager.Request request = downloads.getRequest(downloads.getRequestCount() - 1);
        String destination = shadowOf(request).getDestination().getPath();
        assertTrue(destination, destination.startsWith(app.getExternalFilesDir(null).getPath()));
    }

    @Test
    public void shippingAddressIsAddedAsDefaultEditedAndDeleted() {
        Phone phone = me(home());
        phone.click("ll_address");
        assertEquals("AddressManageActivity1", front(phone));
        phone.click("tv_add_address");
        phone.type("et_consignee", "张三");
        phone.click("tv_save");
        // Saving without a phone number is refused with a toast.
        assertEquals("联系电话不能为空", phone.newToasts().get(0));
        phone.type("et_contact", "13800000001");
        phone.click("rel_region");
        // Picks the first province, city and district from the region wheels.
        phone.item("views_city_province", 0);
        phone.item("views_city_city", 0);
        phone.item("views_city_district", 0);
        phone.click("views_city_ok");
        phone.click("spinner_community");
        phone.click("长海街道");
        phone.click("sb_set_default");
        phone.click("tv_save");

        assertEquals("AddressManageActivity1", front(phone));
        List<Map<String, Object>> mine = server.store().where("addresses", "USERID", "1");
        assertEquals(1, mine.size());
        assertEquals("T", mine.get(0).get("ISDEFAULT"));
        assertTrue(shown(phone).contains("张三"));

        phone.item("lv_address", 0);
        phone.type("et_consignee", "张小三");
        phone.click("tv_save");
        assertEquals("张小三", server.store().where("addresses", "USERID", "1").get(0).get("NAME"));
        // Editing the name keeps the address as the default (T).
        assertEquals("T", server.store().where("addresses", "USERID", "1").get(0).get("ISDEFAULT"));
        assertTrue(shown(phone).contains("张小三"));

        phone.item("lv_address", 0);
        phone.click("tv_delete");
        phone.click("确定");
        assertTrue(server.store().where("addresses", "USERID", "1").isEmpty());
    }

    @Test
    public void signingInAndReadingTheNewsEarnPointsShownInMyPoints() throws Exception {
        Phone phone = home();
        phone.click("iv_sign");
        assertEquals("MyPointsActivity", front(phone));
        assertTrue(phone.texts().contains("100"));
        // Signing in adds one point, from 100 to 101.
        phone.item("rv_sign", 0);
        assertEquals("签到成功", phone.newToasts().get(0));
        assertTrue(phone.texts().contains("101"));
        assertTrue(phone.texts().contains("签到奖励积分"));
        phone.back();

        for (int time = 0; time < 2; time++) {
            phone.item("lv_news", 0);
            assertEquals("WebViewContentActivity", front(phone));
            // Waits 15 seconds on the article before scrolling to its end.
            phone.waitMs(15000);
            // overScrollBy is protected, so it is called by reflection: scrollY 990 plus deltaY 10
            // reaches the 1000 range, the page's bottom.
            Method scroll = View.class.getDeclaredMethod("overScrollBy", int.class, int.class, int.class, int.class,
                    int.class, int.class, int.class, int.class, boolean.class);
            scroll.setAccessible(true);
            scroll.invoke(phone.find("show"), 0, 10, 0, 990, 0, 1000, 0, 0, true);
            phone.settle();
            phone.back();
        }
        // Two full reads add one point each: 101 + 2 = 103.
        assertEquals("103", me1().get("PTNADDUP"));
        phone.click("iv_sign");
        assertTrue(phone.texts().contains("103"));
        assertTrue(phone.texts().contains("阅读奖励积分"));
    }

    @Test
    public void promotionShowsTheUsersInviteCode() {
        Phone phone = me(home());
        phone.click("ll_tg");
        assertEquals("TuiGuangActivity", front(phone));
        assertTrue(phone.texts().contains("100001"));
    }

    @Test
    public void feedbackIsSentOnlyWithContentAndThenListed() {
        Phone phone = me(home());
        phone.click("ll_feedback");
        assertEquals("FeedbackList", front(phone));
        phone.click("tv_add");
        phone.click("tv_submit");
        // Sending empty feedback is refused with a toast.
        assertEquals("内容不能为空！", phone.newToasts().get(0));
        phone.type("et_content", "楼道灯坏了");
        // The counter shows 5 characters of the 200 allowed.
        assertTrue(shown(phone).contains("5|/200"));
        phone.click("tv_submit");

        assertEquals("FeedbackList", front(phone));
        assertTrue(shown(phone).contains("楼道灯坏了"));
    }

    @Test
    public void feedbackCountsTheWholeText() {
        Phone phone = me(home());
        phone.click("ll_feedback");
        phone.click("tv_add");
        phone.type("et_content", "楼道灯坏了");
        ((EditText) phone.find("et_content")).getText().delete(0, 2);
        assertTrue(shown(phone).contains("3|/200"));
    }

    @Test
    public void noticesOpenFromTheMenuAndFromAPush() {
        Phone phone = home();
        // The function grid's last cell leads on to the notice entry.
        phone.item("function_grid", ((android.widget.AdapterView<?>) phone.find("function_grid")).getCount() - 1);
        phone.click("物业公告");
        assertEquals("NoticeList", front(phone));
        // Digits are masked to 0 so the date is checked by its layout only.
        assertTrue(shown(phone).replaceAll("\\d", "0").contains("电梯年检|0000-00-00 00:00:00")); // a date, as the other lists show
        phone.item("lv_notice", 0);
        assertEquals("Message_detail", front(phone));
        assertTrue(phone.texts().contains("下周一电梯年检，请走楼梯。"));

        // A type 13 push opens the notice list; an opened type 2 push then leads to the houses
        // screen.
        Phone pushed = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("title", "物业公告").putExtra("type", "13"));
        assertEquals("NoticeList", front(pushed));
        new MyMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "房屋审核", "已通过", "{\"type\":\"2\"}");
        pushed.settle();
        assertEquals("MyHouseActivity", front(pushed));
    }

    @Test
    public void anAlarmPushOpensWithoutACrash() {
        Phone pushed = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("title", "报警").putExtra("type", "110"));
        // A type 110 push stays on PopupPushActivity.
        assertEquals("PopupPushActivity", front(pushed));
    }

    @Test
    public void anAlarmPushVibratesUntilItsNotificationIsOpened() {
        Context app = RuntimeEnvironment.getApplication();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // An alarm notification starts vibrating, and opening it stops the vibration.
        new MyMessageReceiver().onNotification(app, "报警", "水浸", Collections.singletonMap("type", "110"));
        assertTrue(shadowOf(vibrator).isVibrating());
        new MyMessageReceiver().onNotificationOpened(app, "报警", "水浸", "{\"type\":\"110\"}");
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void theHomeNewsKeepsItsOwnDateBesideTheDailyWisdom() {
        home();
        // HomeFragment is hosted in its own activity, and the news date is read once the daily
        // wisdom has loaded.
        Activity page = Screens.host(new HomeFragment());
        TextView wisdom = (TextView) page.findViewById(R.id.tv_hui_title);
        Screens.await("the home page", () -> wisdom.getText().length() > 0);
        assertEquals("2026-12-09", ((TextView) page.findViewById(R.id.tv_community_date)).getText().toString());
    }

    @Test
    public void aNoticePushOpenedBeforeTheHouseIsCheckedOffersTheCheck() {
        // User 2 has no checked house, so opening a notice push asks to check one first;
        // confirming leads to the houses screen.
        Phone phone = home("13800000002", "654321");
        new MyMessageReceiver().onNotificationOpened(RuntimeEnvironment.getApplication(), "物业公告", "电梯年检", "{\"type\":\"13\"}");
        phone.settle();
        phone.click("确定");
        assertEquals("MyHouseActivity", front(phone));
    }
}
