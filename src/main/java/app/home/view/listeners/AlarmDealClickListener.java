/*
 * Debounced click listener for the alarm detail's deal button. It keeps the binding and activity
 * it was built with and hands each accepted click to the activity's onViewClicked, together with
 * the view.
 */
package app.home.view.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;
import com.telvozo.police.home.view.view.AlarmRecordDetailActivity_ViewBinding;

/**
 * Debounced click on the deal button of the alarm detail; same forwarding as the star icon's
 * listener.
 */
public class AlarmDealClickListener extends DebouncingOnClickListener {
    public final AlarmRecordDetailActivity_ViewBinding binding;
    public final AlarmRecordDetailActivity activity;

    public AlarmDealClickListener(AlarmRecordDetailActivity_ViewBinding binding, AlarmRecordDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed so that the single handler shared with the star icon can branch on
        // which control fired.
        activity.onViewClicked(view);
    }
}
