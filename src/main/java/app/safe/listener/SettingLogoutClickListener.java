/*
 * Passes debounced taps on a SettingActivity control straight to onViewClicked; this class holds
 * references and no logic.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.SettingActivity;
import com.telvozo.police.mine.setting.safe.view.view.SettingActivity_ViewBinding;

/**
 * Same debounced forwarding as the other settings listeners.
 */
public class SettingLogoutClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingLogoutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Behaviour depends entirely on how onViewClicked handles this view. Keep both in step.
     */
    @Override
    public void doClick(View view) {
        // A tap on any other debounced view just before this one can leave the shared static flag
        // off, and this tap is then dropped.
        activity.onViewClicked(view);
    }
}
