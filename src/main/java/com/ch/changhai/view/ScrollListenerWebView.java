package com.ch.changhai.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * A web view that reports its scrolls: ScrollListener.overScrollBy gets the move (deltaX,
 * deltaY) and the distance still left to scroll from where it is (rangeX, rangeY), so that a
 * reader reaching the end can be seen.
 */
public class ScrollListenerWebView extends WebView {

    public interface ScrollListener {
        void overScrollBy(int deltaX, int deltaY, int rangeX, int rangeY);
    }

    private ScrollListener scrollListener;

    public ScrollListenerWebView(Context context) {
        super(context);
    }

    public ScrollListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListenerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (scrollListener != null) {
            scrollListener.overScrollBy(deltaX, deltaY, scrollRangeX - scrollX, scrollRangeY - scrollY);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
