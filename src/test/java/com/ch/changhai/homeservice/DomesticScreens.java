package com.ch.changhai.homeservice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

/** Test helpers of the domestic-services screens. */
final class DomesticScreens {

    private DomesticScreens() {
    }

    /**
     * A tap as a person makes it: after the screen has settled. ButterKnife ignores a click until
     * the previous one's re-enable runnable has run on the main looper; Robolectric drops that
     * runnable at the end of a test, so the flag is set back here as the next frame would.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
