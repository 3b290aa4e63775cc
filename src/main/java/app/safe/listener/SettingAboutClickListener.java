/*
 * Forwards debounced taps on a SettingActivity control to the activity's onViewClicked, keeping
 * only the references given at construction.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.SettingActivity;
import com.telvozo.police.mine.setting.safe.view.view.SettingActivity_ViewBinding;

/**
 * Debouncing stops a quick double tap from running the same action twice.
 */
public class SettingAboutClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    /**
     * Held strongly, so the settings activity stays reachable while a view still holds this
     * listener.
     */
    public final SettingActivity activity;

    public SettingAboutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Passes the clicked view through. The activity's branch for this target does the work.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
