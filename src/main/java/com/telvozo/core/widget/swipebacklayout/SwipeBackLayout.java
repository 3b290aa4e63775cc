/*
 * attachToActivity moves the content into this layout. onInterceptTouchEvent then decides whether
 * an edge drag takes the gesture from the children, onTouchEvent moves every child with slideTo
 * while dragging, and release either finishes the activity or slides back. downX and dragging
 * carry the gesture state between the two touch methods.
 */
package com.telvozo.core.widget.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content. With the gesture enabled, a drag that starts at the left edge
 * slides the content to the right; letting go past a third of the width finishes the activity,
 * otherwise the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {
    public static final float FINISH_FRACTION = 1 / 3f;

    public Activity activity;
    public boolean enableGesture = true;
    public boolean dragging;
    public float downX;
    public final int edgeSize;
    public final int touchSlop;

    public SwipeBackLayout(Context context) {
        super(context);
        // 20 dp in pixels, so at density 3 the edge strip is 60 px wide.
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * Moves the views of the activity's content frame into this layout and puts this layout there.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Each child is removed before addView, because a view that still has a parent cannot be
        // added elsewhere; call this after setContentView so there is content to move.
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child);
        }
        content.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && downX < edgeSize && ev.getX() - downX > touchSlop) {
            // Example: with edgeSize 60 and touchSlop 24, a down at x=40 followed by a move to
            // x=70 travels 30 > 24, so the gesture is taken, the children get ACTION_CANCEL and
            // later events go to onTouchEvent.
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch at the left edge that no child took starts a drag here.
                downX = ev.getX();
                return downX < edgeSize;
            case MotionEvent.ACTION_MOVE:
                slideTo(ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Example: with width 1080 the finger must be released more than 360 px right of
                // downX; the finish uses no exit animation.
                if (ev.getX() - downX > getWidth() * FINISH_FRACTION && activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                } else {
                    slideTo(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                slideTo(0);
                return true;
            default:
                return true;
        }
    }

    public void slideTo(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            // Negative offsets, from dragging back left of the start point, clamp to 0, so the
            // content never slides left.
            getChildAt(i).setTranslationX(Math.max(0, offset));
        }
    }
}
