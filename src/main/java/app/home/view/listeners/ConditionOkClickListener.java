/*
 * Debounced click listener for the OK button of the condition filter screen. It holds the binding
 * and activity it was created with and passes every accepted click, view included, to
 * ConditionActivity.onViewClicked.
 */
package app.home.view.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.home.view.view.ConditionActivity;
import com.telvozo.police.home.view.view.ConditionActivity_ViewBinding;

/**
 * Debounced click on the condition filter's OK button; it forwards the clicked view, so the
 * condition screen can tell controls apart.
 */
public class ConditionOkClickListener extends DebouncingOnClickListener {
    public final ConditionActivity_ViewBinding binding;
    public final ConditionActivity activity;

    public ConditionOkClickListener(ConditionActivity_ViewBinding binding, ConditionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument lets the same handler also serve the reset button.
        activity.onViewClicked(view);
    }
}
