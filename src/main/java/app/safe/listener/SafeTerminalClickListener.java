/*
 * Connects one SafeActivity control to the activity's shared click handler through Butter Knife's
 * debounced listener.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.SafeActivity;
import com.telvozo.police.mine.setting.safe.view.view.SafeActivity_ViewBinding;

/**
 * Uses the same debounced pattern. Repeat taps are dropped before the activity sees them.
 */
public class SafeTerminalClickListener extends DebouncingOnClickListener {
    public final SafeActivity_ViewBinding binding;
    public final SafeActivity activity;

    public SafeTerminalClickListener(SafeActivity_ViewBinding binding, SafeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Forwards the view unchanged. Action selection happens in the activity.
     */
    @Override
    public void doClick(View view) {
        // The base class's debounce flag is static, so this tap also briefly blocks other
        // debounced taps anywhere in the app until the main thread re-arms it.
        activity.onViewClicked(view);
    }
}
