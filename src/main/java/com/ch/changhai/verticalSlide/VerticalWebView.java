package com.ch.changhai.verticalSlide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

/**
 * The lower page of a two-page detail: a web view that scrolls by itself, and at its start leaves
 * a further pull down to the container, which slides back to the upper page. goTop() scrolls back
 * to the start.
 */
public class VerticalWebView extends WebView {

    private float downY;

    public VerticalWebView(Context context) {
        super(context);
    }

    public VerticalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void goTop() {
        scrollTo(0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean pullingDown = ev.getY() > downY;
                boolean atStart = getScrollY() == 0;
                getParent().requestDisallowInterceptTouchEvent(!(pullingDown && atStart));
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
