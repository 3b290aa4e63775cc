/*
 * Relays taps on one ModifyPwdActivity control to the activity's onViewClicked after Butter
 * Knife's repeat filter; it adds no behaviour.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;
import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity_ViewBinding;

/**
 * Butter Knife's debouncing base lets one click through and ignores repeats until it is re-armed,
 * so a double tap reaches the activity once.
 */
public class ModifyPwdOldEyeClickListener extends DebouncingOnClickListener {
    public final ModifyPwdActivity_ViewBinding binding;
    public final ModifyPwdActivity activity;

    public ModifyPwdOldEyeClickListener(ModifyPwdActivity_ViewBinding binding, ModifyPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * All handling lives in onViewClicked, which must tell targets apart by the view passed in.
     */
    @Override
    public void doClick(View view) {
        // Re-arming happens through a post to the main thread, so the block on repeats lasts until
        // the queued messages ahead of it have run, not for a fixed time.
        activity.onViewClicked(view);
    }
}
