/*
 * One of the click listeners bound on StatisticsActivity, here for the develop HTTP toggle. It
 * keeps the view binding and the activity it was created with, and sends each debounced click,
 * view included, to the activity.
 */
package app.main.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.main.view.StatisticsActivity;
import com.telvozo.police.main.view.StatisticsActivity_ViewBinding;

public class HttpDevelopToggleClickListener extends DebouncingOnClickListener {
    public final StatisticsActivity_ViewBinding binding;
    public final StatisticsActivity activity;

    /**
     * Both fields are final and set only here; doClick reads only activity.
     */
    public HttpDevelopToggleClickListener(StatisticsActivity_ViewBinding binding, StatisticsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Repeat clicks are dropped until the current one is handled. The view goes to onViewClicked
     * so the activity knows the source.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
