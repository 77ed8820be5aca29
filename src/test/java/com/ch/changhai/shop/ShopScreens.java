package com.ch.changhai.shop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.ch.changhai.Screens;
import com.ch.changhai.util.PrefrenceUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test helpers: the signed-in user as login saves it, following the screens the app starts. */
final class ShopScreens extends Screens {

    private ShopScreens() {
    }

    /** The values LoginActivity saves for the seeded user 1 and the approved house (unit 1). */
    static void signIn() {
        Context c = RuntimeEnvironment.getApplication();
        PrefrenceUtils.saveUser("LOGIN", "true", c);
        PrefrenceUtils.saveUser("userId", "1", c);
        PrefrenceUtils.saveUser("MOBILE", "13800000001", c);
        PrefrenceUtils.saveUser("REALNAME", "张三", c);
        PrefrenceUtils.saveUser("USERNAME", "张三", c);
        PrefrenceUtils.saveUser("photo", "upload/seed/head.png", c);
        PrefrenceUtils.saveUser("HOUSING", "幸福家园1号楼1单元101室", c);
        PrefrenceUtils.saveUser("UNITID", "1", c);
        PrefrenceUtils.saveUser("OPERID", "1", c);
        PrefrenceUtils.saveUser("COMMUNITYID", "1", c);
        PrefrenceUtils.saveUser("COMPANYID", "1", c);
        PrefrenceUtils.saveUser("MYCOMPANYID", "1", c);
        PrefrenceUtils.saveUser("state", "2", c);
        // the privacy agreement accepted at first start (UserAgreement saves it): AMap locates only then
        PrefrenceUtils.put(c, "is_agree", true);
    }


    /** Hands a finished screen's result back to the screen that started it for one. */
    public static void returnResult(Activity from, Activity to) {
        shadowOf(Looper.getMainLooper()).idle();
        int code = shadowOf(from).getResultCode();
        Intent data = shadowOf(from).getResultIntent();
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), code, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View v) {
        assertNotNull("no such view", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickItem(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the dialog on screen. */
    static void pressDialog(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog on screen", d);
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void ok() {
        pressDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Plays the WeChat payment for the last prepay made for the order or bill: WeChat's server
     * notifies the shop's server of the result (SUCCESS when paid), then WeChat hands the result
     * back to the app as its payment screens hear it (errCode 0 paid, -2 cancelled). Only tests
     * pay: without them the app finds no WeChat and nothing is paid.
     */
    static void weChatAnswers(com.ch.server.StubServer server, String outTradeNo, boolean paid) {
        Map<String, Object> prepay = null;
        for (Map<String, Object> p : server.store().where("wx_prepays", "OUTTRADENO", outTradeNo)) prepay = p;
        assertNotNull("no prepay for " + outTradeNo, prepay);
        try {
            URL notify = new URL("http://127.0.0.1:" + server.port() + "/chcloud/appPay/wxNotify.do?prepayid="
                    + prepay.get("prepayid") + "&result_code=" + (paid ? "SUCCESS" : "FAIL"));
            HttpURLConnection c = (HttpURLConnection) notify.openConnection(Proxy.NO_PROXY);
            c.getInputStream().close();
            c.disconnect();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("BROADCASTVAR_PAYWINXIN").putExtra("errCode", paid ? 0 : -2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view or one of its children shows the text. */
    static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** All views with the id inside the view (itself included). */
    static List<View> views(View v, int id) {
        return find(v, x -> x.getId() == id);
    }

    /** All views inside the view (itself included) that meet the test. */
    static List<View> find(View v, java.util.function.Predicate<View> test) {
        List<View> out = new ArrayList<>();
        if (test.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(find(g.getChildAt(i), test));
        }
        return out;
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** An adapter view's rows, once the server's rows are on it. */
    public static <T extends AdapterView<?>> T loaded(T list, int atLeast) {
        await("the rows of the list", () -> list.getAdapter() != null && list.getAdapter().getCount() >= atLeast);
        return list;
    }
}
