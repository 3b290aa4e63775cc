/*
 * Debounced click listener for the star icon on the alarm detail screen. It stores the view
 * binding and the activity given at construction, and it routes each accepted click to the
 * activity's view-taking onViewClicked.
 */
package app.home.view.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;
import com.telvozo.police.home.view.view.AlarmRecordDetailActivity_ViewBinding;

/**
 * Debounced click on the star icon of the alarm detail; it passes the clicked view on, so the
 * activity can tell which control fired.
 */
public class AlarmStarClickListener extends DebouncingOnClickListener {
    public final AlarmRecordDetailActivity_ViewBinding binding;
    public final AlarmRecordDetailActivity activity;

    /**
     * Both references are final and set only here, so one listener instance stays tied to one
     * activity for its whole life.
     */
    public AlarmStarClickListener(AlarmRecordDetailActivity_ViewBinding binding, AlarmRecordDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Works only if onViewClicked handles the view ids bound to this listener.
        activity.onViewClicked(view);
    }
}
