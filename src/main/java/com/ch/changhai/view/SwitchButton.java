/*
 * Draws a pill-shaped on/off switch whose state is one boolean. A click flips it and setOn sets it
 * from code; both paths redraw and then report the new value to the one listener.
 */
package com.ch.changhai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap flips it, setOn sets it, and either tells the listener.
 */
public class SwitchButton extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isChecked);
    }

    private boolean on;
    private OnSwitchStateChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the click handling is installed however the view is
     * built.
     */
    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the redraw and the callback, so the listener sees the new
                // value.
                on = !on;
                invalidate();
                if (listener != null) {
                    listener.onSwitchStateChange(on);
                }
            }
        });
    }

    public boolean isOn() {
        return on;
    }

    /**
     * The listener is told on every call, even when the value does not change.
     */
    public void setOn(boolean on) {
        this.on = on;
        invalidate();
        if (listener != null) {
            listener.onSwitchStateChange(on);
        }
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp scaled by density, e.g. 100 by 60 px at density 2; resolveSize lets
        // an exact parent size, or a smaller at-most limit, take precedence.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(on ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is half the height less 2 px, leaving a rim of track: at h 60 it is 28,
        // centred at x 30 when off or w minus 30 when on.
        float r = h / 2 - 2;
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
