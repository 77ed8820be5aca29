package com.ch.changhai.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.vo.UserUpload;

/**
 * Reports the use of a module to the server's statistics, at most once per interval per module:
 * the time of each module's last report is kept (PrefrenceUtils' user-activity data, which the
 * home screen also fills from the server).
 */
public class UserActionUpload {

    /** Request code of the report; the screens' own request codes never use it. */
    public static final int REQUEST_CODE = -101;
    static final String URL = "http://203.0.113.10:8080/chcloud/appcity/userActiveUpload.do";
    private static final String INTERVAL_KEY = "activityTime";

    private UserActionUpload() {
    }

    /**
     * Sends one report of count uses of the module through the screen's request object (its
     * listener gets the answer under {@link #REQUEST_CODE}), unless the module was reported less
     * than interval milliseconds ago. No report is made for a user who isn't signed in.
     */
    public static void activeUpload(Activity activity, C2BHttpRequest request, UserUpload module, long interval,
                                    int count) {
        if (activity == null || request == null || module == null) {
            return;
        }
        String userId = PrefrenceUtils.getStringUser("userId", activity);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        long now = System.currentTimeMillis();
        Object last = PrefrenceUtils.getUserActiveData(activity, module.name(), 0L);
        if (last instanceof Long && now - (Long) last < interval) {
            return;
        }
        PrefrenceUtils.putUserActiveData(activity, module.name(), now);
        String timestamp = String.valueOf(now);
        String para = "USERID=" + userId
                + "&COMMUNITYID=" + PrefrenceUtils.getStringUser("COMMUNITYID", activity)
                + "&MODULETYPE=" + android.net.Uri.encode(module.name())
                + "&NUM=" + count
                + "&FKEY=" + request.getKey(userId, timestamp)
                + "&TIMESTAMP=" + timestamp;
        request.request(URL, para, REQUEST_CODE);
    }

    /**
     * The interval between two reports of a module, in milliseconds: the server's "activityTime"
     * (minutes) that the home screen saved, else one minute.
     */
    public static long getUploadInternal(Context context) {
        if (context == null) {
            // a page of a pager asks before it is attached; activeUpload then reports nothing
            return Util.ONEMINUTEMILLIS;
        }
        Object minutes = PrefrenceUtils.getUserActiveData(context, INTERVAL_KEY, "");
        if (minutes instanceof String && !TextUtils.isEmpty((String) minutes)) {
            try {
                return (long) (Double.parseDouble(((String) minutes).trim()) * Util.ONEMINUTEMILLIS);
            } catch (NumberFormatException e) {
                // fall back to the default
            }
        }
        return Util.ONEMINUTEMILLIS;
    }
}
