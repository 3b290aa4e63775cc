/*
 * setProgress stores a clamped value and calls invalidate. onDraw then derives the stroke width
 * and ring bounds from the current size and padding, and paints the track and the arc with one
 * shared Paint.
 */
package com.telvozo.police.home.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a percentage (0..100), e.g. the similarity on the alarm detail screen: a grey
 * track with a green arc from the top, clockwise.
 */
public class RoundProgressBar extends View {

    /**
     * Starts at 0, so a bar that was never set shows only the grey track.
     */
    public int progress = 0;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every draw, so onDraw allocates no rectangle.
     */
    public RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // For example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A tenth of the smaller side, never under 4 px: a 200x160 view gets 16, and a 30x30 view
        // gets 4.
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        float half = stroke / 2;
        // Inset by half the stroke so the thick line stays inside the padded area.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#2E9E5B"));
        // A start angle of -90 is twelve o'clock; progress 25 sweeps 90 degrees, and 100 closes
        // the ring.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
