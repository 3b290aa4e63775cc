/*
 * Relays taps on a StarActivity control, after the debounce, to the activity's onViewClicked; the
 * binding and activity are fixed at construction.
 */
package app.star.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.star.view.view.StarActivity;
import com.telvozo.police.mine.star.view.view.StarActivity_ViewBinding;

/**
 * Hands the clicked view to StarActivity.onViewClicked. The debouncing base class skips clicks
 * that come too soon after a previous one.
 */
public class StarDeleteClickListener extends DebouncingOnClickListener {
    public final StarActivity_ViewBinding binding;
    public final StarActivity activity;

    public StarDeleteClickListener(StarActivity_ViewBinding binding, StarActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class's debounce flag is static, so this tap also holds off the other debounced
        // StarActivity controls until the main thread re-arms it.
        this.activity.onViewClicked(view);
    }
}
