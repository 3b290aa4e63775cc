/*
 * Sends debounced taps on a ModifyPwdActivity control into the activity's onViewClicked, holding
 * only the binding and activity given at construction.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;
import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity_ViewBinding;

/**
 * Debouncing means a burst of taps produces one onViewClicked call, not several.
 */
public class ModifyPwdSubmitClickListener extends DebouncingOnClickListener {
    public final ModifyPwdActivity_ViewBinding binding;
    public final ModifyPwdActivity activity;

    public ModifyPwdSubmitClickListener(ModifyPwdActivity_ViewBinding binding, ModifyPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * No logic here. onViewClicked branches on the view, so changing the target requires matching
     * changes there.
     */
    @Override
    public void doClick(View view) {
        // Because the base class's flag is shared by all its instances, a tap on another debounced
        // control just before the re-arm post runs can swallow this one.
        activity.onViewClicked(view);
    }
}
