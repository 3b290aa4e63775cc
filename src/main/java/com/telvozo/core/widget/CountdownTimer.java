/*
 * Countdown view built on MyChronometer that keeps the remaining seconds in time and registers a
 * ChronometerTickListener on itself in both constructors. Static accessors let that listener read
 * and decrement the count and reach the finish listener. updateTimeText shows the count as text
 * followed by "s" and reports it to an optional update listener.
 */
package com.telvozo.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import lib.common.core.widget.ChronometerTickListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 倒计时计时器
 */

public class CountdownTimer extends MyChronometer {
    /**
     * Remaining seconds, set via setTime; nothing here keeps it from going below zero.
     */
    public long time;

    public OnTickListener tickListener = new ChronometerTickListener(this);
    public SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());

    public FinishListener listener;
    public TimeUpdateListener updateListener;

    public interface FinishListener {
        void onFinish();
    }

    public interface TimeUpdateListener {
        void onTimeUpdated(long time);
    }


    public CountdownTimer(Context context) {
        super(context);
        setOnChronometerTickListener(tickListener);
    }

    public CountdownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChronometerTickListener(tickListener);
    }

    //供时钟回调读取剩余秒数
    public static long timeOf(CountdownTimer timer) {
        return timer.time;
    }

    //返回当前剩余秒数后再减一
    public static long getAndDecrementTime(CountdownTimer timer) {
        // Post-decrement: with time 5 it returns 5 and leaves 4; at 0 it returns 0 and leaves -1.
        return timer.time--;
    }

    public static FinishListener finishListenerOf(CountdownTimer timer) {
        return timer.listener;
    }


    /**
     * With time 12 the text becomes "12s" and the update listener, if any, receives 12.
     */
    public void updateTimeText() {
        setText(time+"s");

        if (updateListener != null) {
            updateListener.onTimeUpdated(time);
        }
    }
    public long getTime(){
        return time;
    }
    /**
     * 设置倒计时计数完成后的回调.
     *
     * @param listener 回调
     */
    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

    /**
     * 设置倒计时计数过程中每个时钟的回调.
     *
     * @param listener 回调
     */
    public void setOnTimeUpdatingListener(TimeUpdateListener listener) {
        this.updateListener = listener;
    }

    /**
     * 设置倒计时开始时间.
     * @param time 秒数
     */
    public void setTime(long time) {
        this.time = time;
    }
}
