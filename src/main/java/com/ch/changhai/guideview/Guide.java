/*
 * show measures the target in the decor view's coordinates and hands that rectangle to the Cover,
 * which paints around it. Each component's view is placed above or below the rectangle. A non-null
 * cover marks the guide as shown, so show and dismiss each act only once until the other runs.
 */
package com.ch.changhai.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A first-use guide over an activity: a dark cover with a light hole over the target view and
 * the hints beside it. Made by {@link GuideBuilder}; {@link #show(Activity)} puts it up,
 * {@link #dismiss()} takes it away.
 */
public class Guide {

    private final GuideBuilder builder;
    /**
     * Read only in show, so it must be set before show to have effect.
     */
    private boolean shouldCheckLocInWindow = true;
    private Cover cover;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /** True: the target's place is taken in the window (the usual); false: on the screen. */
    public void setShouldCheckLocInWindow(boolean check) {
        this.shouldCheckLocInWindow = check;
    }

    /**
     * The target and decor must already be laid out; before layout their sizes are 0, so the hole
     * and margins collapse to the top-left.
     */
    public void show(Activity activity) {
        if (cover != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        cover = new Cover(activity);
        RectF hole = targetRect(decor);
        cover.hole = hole;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (SimpleComponent c : builder.components) {
            View v = c.inflate(inflater, cover);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int vertical;
            // Above the hole, the view hangs from the bottom with a margin that puts its bottom
            // edge at hole.top. With decor height 1920 and hole.top 600, the margin is 1320.
            if (c.getAnchor() == SimpleComponent.ANCHOR_TOP) {
                vertical = Gravity.BOTTOM;
                lp.bottomMargin = (int) (decor.getHeight() - hole.top);
            } else {
                vertical = Gravity.TOP;
                lp.topMargin = (int) hole.bottom;
            }
            int fit = c.getFitPosition();
            if (fit == SimpleComponent.FIT_CENTER) {
                lp.gravity = Gravity.CENTER_HORIZONTAL | vertical;
            } else if (fit == SimpleComponent.FIT_END) {
                lp.gravity = Gravity.END | vertical;
            } else {
                lp.gravity = Gravity.START | vertical;
                // Only start-aligned views follow the hole's left edge; centred and end-aligned
                // ones ignore it horizontally.
                lp.leftMargin = (int) hole.left;
            }
            cover.addView(v, lp);
        }
        // Added last, so it draws above the decor's existing content.
        decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (cover == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) cover.getParent();
        if (parent != null) {
            parent.removeView(cover);
        }
        cover = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private RectF targetRect(ViewGroup decor) {
        View t = builder.targetView;
        if (t == null) {
            return new RectF();
        }
        int[] at = new int[2];
        int[] decorAt = new int[2];
        if (shouldCheckLocInWindow) {
            t.getLocationInWindow(at);
            decor.getLocationInWindow(decorAt);
        } else {
            t.getLocationOnScreen(at);
            decor.getLocationOnScreen(decorAt);
        }
        int p = builder.highTargetPadding;
        // Both locations come from the same method, so subtracting the decor's gives the target's
        // place in the decor. A target at (100, 400), 200×80, with the decor at (0, 0) and padding
        // 10 gives (90, 390) to (310, 490).
        float left = at[0] - decorAt[0] - p;
        float top = at[1] - decorAt[1] - p;
        return new RectF(left, top, left + t.getWidth() + 2 * p, top + t.getHeight() + 2 * p);
    }

    /** The cover: darkens all but the hole, holds the hints and takes the touches. */
    private class Cover extends FrameLayout {
        RectF hole = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Cover(Context context) {
            super(context);
            // FrameLayout skips onDraw by default.
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            // With even-odd fill, the hole lies inside both shapes and stays unpainted. With
            // overlayTarget set or no target, the whole cover darkens.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!builder.overlayTarget && !hole.isEmpty()) {
                float r = builder.highTargetCorner;
                path.addRoundRect(hole, r, r, Path.Direction.CW);
            }
            // Black with alpha as its top byte: 150 gives 0x96000000. Values above 255 lose bits
            // in the shift, so 256 becomes fully transparent.
            paint.setColor(builder.alpha << 24);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (builder.outsideTouchable && event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            // Always true, so no touch reaches the activity; with outsideTouchable, lifting
            // anywhere on the cover dismisses the guide.
            return true;
        }
    }
}
