/*
 * One process-wide Stack of activities. addActivity puts an activity on top, removeActivity takes
 * it out wherever it sits, and getCurrentActivity peeks at the top.
 */
package lib.common.core.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities, newest on top.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    public final Stack<Activity> activities = new Stack<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Removing first moves a re-added activity to the top instead of storing it twice.
        activities.remove(activity);
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest activity, or null when none is open.
     */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.peek();
    }
}
