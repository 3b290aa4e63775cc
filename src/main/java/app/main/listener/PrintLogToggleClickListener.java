/*
 * Click listener for StatisticsActivity's print-log toggle. It holds its binding and activity and
 * sends every accepted click, with the view, to the activity's one onViewClicked handler.
 */
package app.main.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.main.view.StatisticsActivity;
import com.telvozo.police.main.view.StatisticsActivity_ViewBinding;

public class PrintLogToggleClickListener extends DebouncingOnClickListener {
    public final StatisticsActivity_ViewBinding binding;
    public final StatisticsActivity activity;

    /**
     * Both references are final and assigned only in this constructor.
     */
    public PrintLogToggleClickListener(StatisticsActivity_ViewBinding binding, StatisticsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Quick repeat clicks are ignored by the base class. The clicked view is passed so the single
     * handler can distinguish sources.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
