/*
 * Debounced click listener for the shadow area around the condition filter. It keeps its binding
 * and activity and, unlike the OK and reset listeners, calls the activity's no-argument
 * onViewClicked overload.
 */
package app.home.view.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.home.view.view.ConditionActivity;
import com.telvozo.police.home.view.view.ConditionActivity_ViewBinding;

/**
 * Debounced click on the shadow around the condition filter; it calls the no-argument
 * onViewClicked, so the clicked view is not passed on.
 */
public class ConditionShadowClickListener extends DebouncingOnClickListener {
    public final ConditionActivity_ViewBinding binding;
    public final ConditionActivity activity;

    /**
     * Both references are final and assigned once, so the listener always targets the activity it
     * was created for.
     */
    public ConditionShadowClickListener(ConditionActivity_ViewBinding binding, ConditionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Suits only a control that acts the same whichever view fired.
        activity.onViewClicked();
    }
}
