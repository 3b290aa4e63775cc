package app.home.view.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.home.view.view.ConditionActivity;
import com.telvozo.police.home.view.view.ConditionActivity_ViewBinding;

/**
 * Same view-forwarding click as above, bound to a further set of views on the condition screen.
 */
public class ConditionActivityAltClickListener extends DebouncingOnClickListener {
    public final ConditionActivity_ViewBinding binding;
    public final ConditionActivity activity;

    public ConditionActivityAltClickListener(ConditionActivity_ViewBinding binding, ConditionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
