/*
 * Sets a screen's status bar on Android 5.0 and later and does nothing on older versions. setColor
 * gives the bar a solid colour that darken has darkened. transparentStatusBar lays the content out
 * beneath a see-through bar. Both clear the translucent-status flag and ask the window to draw the
 * bar background, which setStatusBarColor needs in order to take effect.
 */
package com.ch.changhai.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Colours the status bar of a screen. */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Sets the status bar to color, darkened by statusBarAlpha (0 = the colour itself, 255 =
     * black).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
    }

    /** Lets the screen draw under a transparent status bar. */
    public static void transparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Layout flags let the content extend under the bar while keeping insets stable.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    static int darken(int color, int alpha) {
        // An alpha of zero or less keeps the colour and only forces it opaque.
        if (alpha <= 0) {
            return color | 0xFF000000;
        }
        // Alpha above 255 is capped, and each channel is scaled by what remains and then rounded.
        // For example, red 200 with alpha 51 keeps 0.8 and becomes 160; Color.rgb makes the result
        // opaque.
        float keep = 1 - Math.min(alpha, 255) / 255f;
        int r = (int) (Color.red(color) * keep + 0.5);
        int g = (int) (Color.green(color) * keep + 0.5);
        int b = (int) (Color.blue(color) * keep + 0.5);
        return Color.rgb(r, g, b);
    }
}
