/*
 * A TextView that runs at most one CountDownTimer at a time. start cancels any earlier timer,
 * shows the full time at once, and then redraws mm:ss each second from onTick. onFinish clears the
 * field, shows 00:00 and calls the end listener. Detaching from the window cancels the timer, so
 * no tick writes to a view that is gone.
 */
package com.ch.changhai.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left (mm:ss) of a count down started with start(millis); at zero it calls
 * OnCountdownEndListener.onEnd. stop() ends the count down without calling it.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private CountDownTimer timer;
    private OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    public void start(long millis) {
        // Cancelling first keeps a second start from leaving the old timer ticking and writing
        // over the new count.
        stop();
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before the listener runs, so a listener that calls start again gets a
                // fresh timer that a later stop can cancel.
                timer = null;
                show(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 1500 ms shows 00:02, 1 ms shows 00:01, and only 0 shows
        // 00:00. Example: 125000 ms gives 125 s, shown as 02:05.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
