package com.ch.videomanage;

import android.content.Context;

/** Size helpers of the video and list screens. */
public class Utils {

    private Utils() {
    }

    /** dp to whole pixels for this screen's density. */
    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
