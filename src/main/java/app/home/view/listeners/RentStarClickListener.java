/*
 * Debounced click listener for the star icon on the rent detail screen. It holds the binding and
 * activity it was built with and forwards each accepted click to
 * RentRecordDetailActivity.onViewClicked.
 */
package app.home.view.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.home.view.view.RentRecordDetailActivity;
import com.telvozo.police.home.view.view.RentRecordDetailActivity_ViewBinding;

/**
 * Debounced click on the star icon of the rent detail; it calls the no-argument onViewClicked, so
 * the clicked view is not passed on.
 */
public class RentStarClickListener extends DebouncingOnClickListener {
    public final RentRecordDetailActivity_ViewBinding binding;
    public final RentRecordDetailActivity activity;

    public RentStarClickListener(RentRecordDetailActivity_ViewBinding binding, RentRecordDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // No view is passed, so the handler cannot tell this control apart from any other that
        // calls the same overload.
        activity.onViewClicked();
    }
}
