package com.ch.changhai.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Banner page animation: the page in the middle at full size, the pages beside it smaller. */
public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
