// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central): a layout that
// holds one content view; pulling the content down at its top shows the header and, let go past the
// header's height, calls OnRefreshListener; pulling it up at its end does the same with the footer and
// OnLoadMoreListener. finishRefresh/finishLoadMore close them again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG = 2.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private float downY;
    /** 1: pulling the header down, -1: pulling the footer up, 0: not dragging. */
    private int dragging;
    /** Offset of the content: above 0 shows the header, below 0 the footer. */
    private int spinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        if (header != null) {
            View v = header.getView();
            LayoutParams lp = v.getLayoutParams();
            addView(v, lp != null ? lp : new MarginLayoutParams(LayoutParams.MATCH_PARENT, defaultHeight(100)));
        }
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) removeView(this.footer.getView());
        this.footer = footer;
        if (footer != null) {
            View v = footer.getView();
            LayoutParams lp = v.getLayoutParams();
            addView(v, lp != null ? lp : new MarginLayoutParams(LayoutParams.MATCH_PARENT, defaultHeight(60)));
        }
        return this;
    }

    private int defaultHeight(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /**
     * After the delay the flag is cleared and the header jumps straight back to offset 0, whereas
     * the library animates it closed.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) return;
                refreshing = false;
                if (header != null) header.onRefreshing(false);
                moveSpinner(0, false);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    /**
     * As with finishRefresh, the footer snaps shut at once instead of being animated back.
     */
    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loading) return;
                loading = false;
                if (footer != null) footer.onLoading(false);
                moveSpinner(0, false);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (refreshing && header != null) header.onRefreshing(false);
        if (loading && footer != null) footer.onLoading(false);
        refreshing = false;
        loading = false;
        dragging = 0;
        moveSpinner(0, false);
        return this;
    }

    /** The one child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if ((header == null || c != header.getView()) && (footer == null || c != footer.getView())) return c;
        }
        return null;
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        if (header != null && offset >= 0) {
            int h = Math.max(1, headerHeight());
            float percent = offset / (float) h;
            header.onMoving(percent);
            // Only onHeaderMoving reaches the multi-purpose listener. The library also tells that
            // listener of footer moves, releases, state changes, refresh and load-more.
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderMoving(header, isDragging, percent, offset, h, (int) (h * MAX_DRAG));
            }
        }
        if (footer != null && offset <= 0) footer.onMoving(-offset / (float) Math.max(1, footerHeight()));
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    private void startDragIfPulled(float dy) {
        if (dragging != 0) return;
        View content = content();
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            // A header or footer is only created here, on the first pull past the slop, whereas
            // the library adds its default header when the layout is attached to a window.
            if (header == null) setRefreshHeader(new BezierCircleHeader(getContext()));
            dragging = 1;
            downY += touchSlop;
        } else if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
            if (footer == null) setRefreshFooter(new BallPulseFooter(getContext()));
            dragging = -1;
            downY -= touchSlop;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                startDragIfPulled(dy);
                if (dragging == 1) {
                    // The offset follows the finger linearly at half its movement and stops at 2.5
                    // header heights, whereas the library damps it along a curve; e.g. a 300 px
                    // pull on a 100 px header gives min(150, 250) = 150 px.
                    moveSpinner((int) Math.min(Math.max(0, dy * DRAG_RATE), headerHeight() * MAX_DRAG), true);
                } else if (dragging == -1) {
                    moveSpinner((int) Math.max(Math.min(0, dy * DRAG_RATE), -footerHeight() * MAX_DRAG), true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                int was = dragging;
                dragging = 0;
                if (was == 1 && up && spinner >= headerHeight()) {
                    refreshing = true;
                    moveSpinner(headerHeight(), false);
                    header.onRefreshing(true);
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else if (was == -1 && up && -spinner >= footerHeight()) {
                    loading = true;
                    moveSpinner(-footerHeight(), false);
                    footer.onLoading(true);
                    if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
                } else if (spinner != 0) {
                    moveSpinner(0, false);
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int w = 0;
        int h = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            w = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            h = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        w = resolveSize(Math.max(w + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        h = resolveSize(Math.max(h + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(w, h);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, w - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        if (header != null) measureEdge(header.getView(), innerWidth, h);
        if (footer != null) measureEdge(footer.getView(), innerWidth, h);
    }

    private void measureEdge(View v, int widthSpec, int maxHeight) {
        int lh = v.getLayoutParams().height;
        int hs = lh >= 0 ? MeasureSpec.makeMeasureSpec(lh, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxHeight), MeasureSpec.AT_MOST);
        v.measure(widthSpec, hs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = top;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int ct = top + lp.topMargin + spinner;
            content.layout(left + lp.leftMargin, ct, left + lp.leftMargin + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
            bottom = ct + content.getMeasuredHeight() + lp.bottomMargin - spinner;
        }
        if (header != null) {
            View v = header.getView();
            int hb = top + Math.max(0, spinner);
            v.layout(left, hb - v.getMeasuredHeight(), left + v.getMeasuredWidth(), hb);
        }
        if (footer != null) {
            View v = footer.getView();
            int ft = bottom + Math.min(0, spinner);
            v.layout(left, ft, left + v.getMeasuredWidth(), ft + v.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
