/*
 * Routes taps on one ModifyPwdActivity control through Butter Knife's debounce into the activity's
 * shared onViewClicked, with no handling of its own.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;
import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity_ViewBinding;

/**
 * Uses the same debounced forwarding as the other modify-password listeners, so behaviour depends
 * only on the view clicked.
 */
public class ModifyPwdConfirmEyeClickListener extends DebouncingOnClickListener {
    public final ModifyPwdActivity_ViewBinding binding;
    public final ModifyPwdActivity activity;

    public ModifyPwdConfirmEyeClickListener(ModifyPwdActivity_ViewBinding binding, ModifyPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Passes the view straight through. The activity's onViewClicked must recognise this target.
     */
    @Override
    public void doClick(View view) {
        // The debounce flag is static in the base class, so a tap here also blocks taps on the
        // page's other debounced controls until the main thread re-arms it.
        activity.onViewClicked(view);
    }
}
