package com.ch.changhai.widget.cropimage;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the image selector for an activity. The pictures picked come back to the activity's
 * onActivityResult under the config's request code, as the ArrayList of file paths "select_result".
 */
public class ImageSelector {

    public static final String EXTRA_RESULT = "select_result";

    private static ImageConfig config;

    public static void open(Activity activity, ImageConfig imageConfig) {
        config = imageConfig;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), imageConfig.getRequestCode());
    }

    /** The config of the selector opened last. */
    static ImageConfig getConfig() {
        return config;
    }
}
