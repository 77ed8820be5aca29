package com.ch.changhai.verticalSlide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The upper page of a two-page detail (goods: details above, description below): it scrolls by
 * itself, and once it is at its end a further pull up is left to the container, which slides to
 * the lower page. goTop() scrolls back to the start.
 */
public class VerticalScrollView extends ScrollView {

    private float downY;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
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
                boolean pullingUp = ev.getY() < downY;
                boolean atEnd = !canScrollVertically(1);
                getParent().requestDisallowInterceptTouchEvent(!(pullingUp && atEnd));
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
