// Stand-in for youth banner 1.x (com.youth.banner, not served by Maven Central): the ViewPager inside a Banner
// (its id is R.id.bannerViewPager, in a RelativeLayout that is the Banner's first child).
package com.youth.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class BannerViewPager extends ViewPager {
    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
