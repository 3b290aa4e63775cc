/*
 * Click listener for StatisticsActivity's release HTTP toggle. It holds the binding and activity
 * passed to its constructor and passes every accepted click, with the view, to the activity's
 * single onViewClicked handler.
 */
package app.main.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.main.view.StatisticsActivity;
import com.telvozo.police.main.view.StatisticsActivity_ViewBinding;

public class HttpReleaseToggleClickListener extends DebouncingOnClickListener {
    public final StatisticsActivity_ViewBinding binding;
    public final StatisticsActivity activity;

    /**
     * These are assigned once, so the listener targets the same activity for as long as it exists.
     */
    public HttpReleaseToggleClickListener(StatisticsActivity_ViewBinding binding, StatisticsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener ignores repeat clicks until this one is handled. The clicked view
     * is forwarded so the activity can tell controls apart.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
