/*
 * Each helper serves the one activity passed in. The layout stays null until init, so calling
 * onPostCreate before init throws NullPointerException, and getSwipeBackLayout returns null until
 * then.
 */
package lib.common.core.widget.swipeback;

import android.app.Activity;
import android.view.View;

import com.telvozo.core.widget.swipebacklayout.SwipeBackLayout;

/**
 * Gives an activity the swipe-back gesture: init builds the layout, onPostCreate wraps the
 * activity's content in it once the content view is set.
 */
public class SwipeBackHelper {
    public final Activity activity;
    public SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        // Calling init again replaces the layout, and the earlier one is no longer returned.
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * Looks inside the swipe-back layout; null before init.
     */
    public View findViewById(int id) {
        return swipeBackLayout == null ? null : swipeBackLayout.findViewById(id);
    }
}
