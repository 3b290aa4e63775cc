/*
 * Click listener for StatisticsActivity's log toggle. It keeps the view binding and activity given
 * to it and passes each debounced click, with the clicked view, to the activity.
 */
package app.main.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.main.view.StatisticsActivity;
import com.telvozo.police.main.view.StatisticsActivity_ViewBinding;

public class LogToggleClickListener extends DebouncingOnClickListener {
    public final StatisticsActivity_ViewBinding binding;
    public final StatisticsActivity activity;

    /**
     * Set once, so every click goes to this same activity instance.
     */
    public LogToggleClickListener(StatisticsActivity_ViewBinding binding, StatisticsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced by the base class. It forwards the clicked view to the same onViewClicked shared
     * by the other statistics listeners.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
