// Stand-in for SmartRefreshLayout 1.x's BezierCircleHeader (com.scwang.smartrefresh, not served by Maven
// Central): a coloured band whose white ball grows as it is pulled and turns into a spinning arc while
// the layout refreshes.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BezierCircleHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float percent;
    private boolean refreshing;

    public BezierCircleHeader(Context context) {
        this(context, null);
    }

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF1E88E5);
        paint.setColor(Color.WHITE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    /**
     * Only two states are drawn: a plain circle that grows with the pull, and a 270-degree arc
     * that turns once a second. None of the Bezier-shaped wave that the library's header draws is
     * reproduced.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = getHeight() / 6f;
        if (refreshing) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 3f);
            arc.set(cx - r, cy - r, cx + r, cy + r);
            float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
            canvas.drawArc(arc, start, 270, false, paint);
            postInvalidateDelayed(16);
        } else {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, r * Math.min(1f, percent), paint);
        }
    }
}
