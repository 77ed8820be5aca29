// Stand-in for SmartRefreshLayout 1.x's BallPulseFooter (com.scwang.smartrefresh, not served by Maven
// Central): three balls that pulse one after another while the layout loads more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends View implements RefreshFooter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private float percent;
    private boolean loading;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF757575);
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onMoving(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    public void onLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 10f;
        float cy = getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float cx = getWidth() / 2f + (i - 1) * r * 3;
            float scale = loading ? 0.5f + 0.5f * Math.abs((float) Math.sin((t / 250.0) - i * 0.6)) : Math.min(1f, percent);
            canvas.drawCircle(cx, cy, r * scale, paint);
        }
        if (loading) postInvalidateDelayed(16);
    }
}
