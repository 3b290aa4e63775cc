/*
 * Click listener for StatisticsActivity's back control. It keeps the binding and activity from its
 * constructor and hands each debounced click to the same view-taking onViewClicked that the
 * toggles use.
 */
package app.main.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.main.view.StatisticsActivity;
import com.telvozo.police.main.view.StatisticsActivity_ViewBinding;

public class StatisticsBackClickListener extends DebouncingOnClickListener {
    public final StatisticsActivity_ViewBinding binding;
    public final StatisticsActivity activity;

    /**
     * Final assignment ties this listener to one activity instance.
     */
    public StatisticsBackClickListener(StatisticsActivity_ViewBinding binding, StatisticsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class drops clicks until the pending one is handled. The view reaches the shared
     * handler unchanged.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
