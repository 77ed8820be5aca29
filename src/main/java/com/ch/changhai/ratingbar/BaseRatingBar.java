/*
 * Builds five 20 dp star images spaced by a quarter of their size, each click passing its 1-based
 * position to change. change clamps the value, ignores it when nothing changes, stores it,
 * repaints and notifies the listener. show lights the stars by rounding the rating, so 2.5 lights
 * 3 stars and 2.4 lights 2.
 */
package com.ch.changhai.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ch.changhai.R;

/**
 * A row of five stars showing a rating; tapping a star sets the rating to that star (never below
 * the minimum) and tells the listener, fromUser true. setRating shows a rating and tells the
 * listener with fromUser false.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private float rating;
    private float minimumStars;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        int gap = size / 4;
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = gap;
            star.setLayoutParams(lp);
            // Copied into a final variable so each listener keeps its own count, 1 to 5.
            final int stars = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled bar ignores taps, but setRating still changes it.
                    if (isEnabled()) {
                        change(stars, true);
                    }
                }
            });
            addView(star);
        }
        show();
    }

    public void setRating(float rating) {
        change(rating, false);
    }

    public float getRating() {
        return rating;
    }

    /**
     * Raising the minimum lifts the rating at once, with fromUser false; lowering it leaves the
     * rating as it is.
     */
    public void setMinimumStars(float minimumStars) {
        this.minimumStars = minimumStars;
        if (rating < minimumStars) {
            change(minimumStars, false);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void change(float newRating, boolean fromUser) {
        // Clamps to the range from the minimum to 5: with a minimum of 1, setRating(7) gives 5 and
        // setRating(0) gives 1. The minimum is applied last, so a minimum above 5 wins.
        newRating = Math.max(minimumStars, Math.min(NUM_STARS, newRating));
        // An unchanged value returns early, so tapping the star that is already current does not
        // call the listener.
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        show();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(rating) ? R.drawable.views_star_on : R.drawable.views_star_off);
        }
    }
}
