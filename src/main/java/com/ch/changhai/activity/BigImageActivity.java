package com.ch.changhai.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Full-screen photos, opened with "images" (the addresses), "page" (the one shown first) and
 * "isNetUrl"; the pages are ImagePagerActivity's.
 */
public class BigImageActivity extends ImagePagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String[] images = intent.getStringArrayExtra("images");
        if (images != null && !intent.hasExtra(INTENT_IMGURLS)) {
            intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(Arrays.asList(images)));
            intent.putExtra(INTENT_POSITION, intent.getIntExtra("page", 0));
        }
        super.onCreate(savedInstanceState);
    }
}
