/*
 * Ticks come from one TickRunnable that reposts itself on the view's message queue. running is the
 * flag shared by start, stop and the runnable, and detaching from the window stops the ticks.
 */
package com.telvozo.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Chronometer-like TextView: while started it calls its tick listener once a second; the listener
 * decides what the text shows.
 */
public class MyChronometer extends AppCompatTextView {

    public OnTickListener onTickListener;
    public boolean running = false;
    /**
     * The same runnable instance is always posted, so removeCallbacks in stop can find and cancel
     * the pending post.
     */
    public Runnable tickRunnable = new TickRunnable();

    /**
     * 每秒回调一次
     */
    public interface OnTickListener {
        void onTick(MyChronometer chronometer);
    }

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChronometerTickListener(OnTickListener listener) {
        onTickListener = listener;
    }

    /**
     * The first tick comes at once, then one every second until stop().
     */
    public void start() {
        // A second start while running posts nothing more.
        if (!running) {
            running = true;
            post(tickRunnable);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(tickRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach removes the pending post, so no more ticks reach the listener for a
        // view that is off screen.
        stop();
    }

    class TickRunnable implements Runnable {
        @Override
        public void run() {
            if (running) {
                if (onTickListener != null) {
                    onTickListener.onTick(MyChronometer.this);
                }
                // The listener may have stopped the chronometer.
                if (running) {
                    // The next tick is scheduled a second after this one ends, so the listener's
                    // run time adds up and ticks drift later than exact one-second marks.
                    postDelayed(this, 1000);
                }
            }
        }
    }
}
