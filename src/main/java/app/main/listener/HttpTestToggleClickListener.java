/*
 * Click listener for StatisticsActivity's test HTTP toggle. It stores the binding and activity
 * from construction and sends each click that passes the debounce to the activity's shared
 * onViewClicked, along with the view.
 */
package app.main.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.main.view.StatisticsActivity;
import com.telvozo.police.main.view.StatisticsActivity_ViewBinding;

public class HttpTestToggleClickListener extends DebouncingOnClickListener {
    public final StatisticsActivity_ViewBinding binding;
    public final StatisticsActivity activity;

    /**
     * The final fields fix the target activity for the whole life of the listener.
     */
    public HttpTestToggleClickListener(StatisticsActivity_ViewBinding binding, StatisticsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced like the other statistics listeners. The activity receives the clicked view, since
     * one handler serves several controls.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
