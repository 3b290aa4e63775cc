/*
 * Connects one ModifyPwdActivity control to the activity's common click handler; the binding and
 * activity references are fixed at construction and the listener keeps no other state.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;
import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity_ViewBinding;

/**
 * Debounced forwarder. Repeat taps that arrive before re-arming are ignored by the base class.
 */
public class ModifyPwdForgetClickListener extends DebouncingOnClickListener {
    public final ModifyPwdActivity_ViewBinding binding;
    /**
     * Strong reference, so the activity stays reachable while any view still holds this listener.
     */
    public final ModifyPwdActivity activity;

    public ModifyPwdForgetClickListener(ModifyPwdActivity_ViewBinding binding, ModifyPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Delegates to onViewClicked with the original view, which selects the action.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
