/*
 * Routes taps on a StarActivity control through the debounce into the activity's single click
 * handler, storing only the binding and activity given at construction.
 */
package app.star.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.star.view.view.StarActivity;
import com.telvozo.police.mine.star.view.view.StarActivity_ViewBinding;

/**
 * Passes the clicked view on to StarActivity.onViewClicked. The debouncing base class drops clicks
 * arriving too quickly after another.
 */
public class StarSelectAllClickListener extends DebouncingOnClickListener {
    public final StarActivity_ViewBinding binding;
    public final StarActivity activity;

    public StarSelectAllClickListener(StarActivity_ViewBinding binding, StarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs on the main thread, as view clicks do, so onViewClicked may change views and
        // adapter data directly.
        this.activity.onViewClicked(view);
    }
}
