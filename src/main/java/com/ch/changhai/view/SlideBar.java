/*
 * Splits its height into equal cells, one per letter. onDraw centres each letter in its cell and
 * colours the touched one, while onTouchEvent maps the finger's y to a cell. The listener hears a
 * letter each time the finger enters a new cell, and once more with false when the touch ends.
 * touchedIndex is shared by both methods, so the highlight follows the finger.
 */
package com.ch.changhai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a sorted list: the letters set with setLetters are stacked from top to
 * bottom; touching or sliding over one tells the listener which (isTouched false when the finger
 * leaves).
 */
public class SlideBar extends View {

    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean isTouched, String word);
    }

    private String[] letters = new String[0];
    private OnTouchLetterChangeListenner listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched. setLetters and the end of a touch set it back to -1.
     */
    private int touchedIndex = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
    }

    public void setLetters(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        touchedIndex = -1;
        invalidate();
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Example: a height of 520 with 26 letters gives cells of 20px.
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of descent plus ascent puts the text's
            // visual middle on the cell's middle.
            float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            // Returning false when there are no letters lets the touch pass to other views.
            return false;
        }
        // Example: y of 105 on a height of 520 with 26 letters gives 105 / 520 * 26 = 5.25, so
        // index 5. The clamp on the next line keeps a finger above or below the bar on the first
        // or last letter.
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of cell is reported, so sliding within one letter sends nothing
                // more.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onTouchLetterChange(true, letters[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                if (listener != null) {
                    // Reports the letter under the finger at lift, clamped to the bar. This need
                    // not be the last letter reported.
                    listener.onTouchLetterChange(false, letters[index]);
                }
                return true;
            default:
                return true;
        }
    }
}
