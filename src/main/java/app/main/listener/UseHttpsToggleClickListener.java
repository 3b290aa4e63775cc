/*
 * Click listener for StatisticsActivity's use-HTTPS toggle. It stores the view binding and
 * activity it was built with and passes each accepted click, with its view, to the activity's
 * shared handler.
 */
package app.main.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.main.view.StatisticsActivity;
import com.telvozo.police.main.view.StatisticsActivity_ViewBinding;

public class UseHttpsToggleClickListener extends DebouncingOnClickListener {
    public final StatisticsActivity_ViewBinding binding;
    public final StatisticsActivity activity;

    /**
     * Set once and final, so the listener always targets the same activity.
     */
    public UseHttpsToggleClickListener(StatisticsActivity_ViewBinding binding, StatisticsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced like its siblings. It forwards the view to the shared onViewClicked, which
     * receives clicks from several bound controls.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
