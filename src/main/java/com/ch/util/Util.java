package com.ch.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ch.app.App;
import com.ch.changhai.util.PrefrenceUtils;
import com.yzxIM.data.MSGTYPE;
import com.yzxIM.data.db.ChatMessage;
import com.yzxIM.data.db.SingleChat;


/** Helpers of the door phone, push and list screens. */
public class Util {

    /** The door (address) of the last door-phone call that a push announced. */
    public static String dooraddress;

    private Util() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** Binds the signed-in user's id as this device's push alias, so that pushes to the user arrive. */
    public static void addAlias(Context context) {
        final String userId = PrefrenceUtils.getStringUser("userId", context);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        PushServiceFactory.getCloudPushService().addAlias(userId, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("Util", "push alias " + userId + " bound");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.w("Util", "push alias " + userId + " not bound: " + errorCode + " " + errorMessage);
            }
        });
    }

    /** Sends the door lock (its MAC without colons) the command text over the door-phone IM link. */
    public static void sendtransopendoor(Context context, String lockMac, String command) {
        ChatMessage message = new SingleChat();
        message.setTargetId(lockMac);
        message.setMsgType(MSGTYPE.MSG_DATA_TEXT);
        message.setContent(command);
        message.setFromMyself(true);
        App.getImManager().sendmessage(message);
    }

    /** Makes a ListView inside a scrolling view as tall as all its rows. */
    public static void setListViewHeightBasedOnChildren(Context context, ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.AT_MOST);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
