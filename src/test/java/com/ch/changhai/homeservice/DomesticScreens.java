package com.ch.changhai.homeservice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ch.changhai.activity.HouseHoldActivity;
import com.ch.host.Phone;
import com.ch.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

/** Test helpers of the domestic-services screens. */
final class DomesticScreens {

    private DomesticScreens() {
    }

    /** The phone with the domestic services in front, as the home menu's "家政服务" opens them. */
    static Phone household() {
        HouseServiceScreens.signIn();
        Phone phone = Phone.startAt(new Intent(RuntimeEnvironment.getApplication(), HouseHoldActivity.class));
        loaded(phone);
        return phone;
    }

    /**
     * Taps, then waits while the app's loading dialog is up: on a busy machine an answer can come
     * later than the phone's settling waits, and the dialog in front takes the next tap.
     */
    static void tap(Phone phone, String target) {
        phone.click(target);
        loaded(phone);
    }

    static void loaded(Phone phone) {
        for (int i = 0; i < 20 && phone.dialog() != null && phone.dialog().contains("请求中"); i++) phone.settle();
    }

    static void assertShows(Phone phone, String text) {
        assertTrue(phone.screen(), phone.texts().contains(text));
    }

    /**
     * WeChat's part of a payment, played by the test alone: WeChat's server notifies the payment of
     * the last prepay made for the order, then hands the result back to the app (errCode 0).
     */
    static void weChatPays(StubServer server, String orderNum) {
        Map<String, Object> prepay = null;
        for (Map<String, Object> p : server.store().where("wx_prepays", "OUTTRADENO", orderNum)) prepay = p;
        assertNotNull("no prepay for " + orderNum, prepay);
        try {
            URL notify = new URL("http://127.0.0.1:" + server.port() + "/chcloud/appPay/wxNotify.do?prepayid="
                    + prepay.get("prepayid") + "&result_code=SUCCESS");
            HttpURLConnection c = (HttpURLConnection) notify.openConnection(Proxy.NO_PROXY);
            c.getInputStream().close();
            c.disconnect();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("BROADCASTVAR_PAYWINXIN").putExtra("errCode", 0));
    }
}
