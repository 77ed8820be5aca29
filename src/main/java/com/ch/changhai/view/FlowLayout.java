/*
 * Measures and places children in rows. onMeasure runs the same wrapping rule as onLayout to find
 * the height, and onLayout then puts each child at its x, y. Both skip GONE children and keep the
 * same gap (spacing) between children in a row and between rows. Tap listeners are attached only
 * by setChildEventListener, so children added afterwards report nothing until it is called again.
 */
package com.ch.changhai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (search-word labels) out left to right, wrapping to a new line when a line is
 * full. setChildEventListener() makes a tap on the n-th child call OnItemTapListener with n.
 */
public class FlowLayout extends ViewGroup {

    public interface OnItemTapListener {
        void onItemTap(View view, int position);
    }

    private OnItemTapListener onItemTapListener;
    /**
     * Gap in pixels, converted from 8dp once. It is used both across a row and between rows.
     */
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
    }

    public void setOnItemTapListener(OnItemTapListener onItemTapListener) {
        this.onItemTapListener = onItemTapListener;
    }

    /** Makes each child, as it is now, report taps to the OnItemTapListener with its index. */
    public void setChildEventListener() {
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own child index. GONE children
            // still take up an index.
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemTapListener != null) {
                        onItemTapListener.onItemTap(v, position);
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child fits on one row; otherwise the limit is the width inside
        // the padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the row already holds a child, so a child wider than the limit sits
            // alone on its row and no empty row is made. Example: limit 300, spacing 16, widths
            // 120 then 170: 120 + 16 + 170 = 306 > 300, so the second child starts a new row.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                // The finished row's height plus one gap is added here; the last row is added
                // after the loop, without a gap.
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight;
        // EXACTLY keeps the given width; otherwise the view is as wide as its widest row plus
        // padding.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in the view's own coordinates, inside the padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Matches onMeasure's test: x already includes the gap after the previous child, and x
            // beyond the left padding means the row is not empty.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
