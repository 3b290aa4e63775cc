/*
 * Debounced relay for a ModifyPwdActivity view: the base class's onClick filters repeats and then
 * calls doClick, which hands the view to onViewClicked.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;
import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity_ViewBinding;

/**
 * Debounced click entry point. Rapid repeat taps are dropped before they reach the activity.
 */
public class ModifyPwdNewEyeClickListener extends DebouncingOnClickListener {
    public final ModifyPwdActivity_ViewBinding binding;
    public final ModifyPwdActivity activity;

    public ModifyPwdNewEyeClickListener(ModifyPwdActivity_ViewBinding binding, ModifyPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Forwards the clicked view unchanged. The activity decides what to do from that view.
     */
    @Override
    public void doClick(View view) {
        // Runs on the main thread, as view clicks do, so onViewClicked may touch views directly.
        activity.onViewClicked(view);
    }
}
