/*
 * Relays taps on one SettingActivity control into the activity's common handler after the base
 * class filters repeats.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.SettingActivity;
import com.telvozo.police.mine.setting.safe.view.view.SettingActivity_ViewBinding;

/**
 * Debounced click forwarder for the settings screen. A burst of taps reaches the activity once.
 */
public class SettingAccountSafeClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingAccountSafeClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * onViewClicked decides what to do from the view, shared across all targets.
     */
    @Override
    public void doClick(View view) {
        // The filter is re-armed by a post to the main thread, so it blocks repeats for one pass
        // of the message queue rather than for a fixed interval.
        activity.onViewClicked(view);
    }
}
