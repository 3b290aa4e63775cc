/*
 * Hands debounced taps on a SafeActivity control to the activity's onViewClicked; this class only
 * stores references and forwards.
 */
package app.safe.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.mine.setting.safe.view.view.SafeActivity;
import com.telvozo.police.mine.setting.safe.view.view.SafeActivity_ViewBinding;

/**
 * Debounced click forwarder for the safety screen. A double tap triggers the handler only once.
 */
public class SafeModifyPwdClickListener extends DebouncingOnClickListener {
    public final SafeActivity_ViewBinding binding;
    public final SafeActivity activity;

    public SafeModifyPwdClickListener(SafeActivity_ViewBinding binding, SafeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * onViewClicked must branch on the view, since every listener funnels into it.
     */
    @Override
    public void doClick(View view) {
        // Repeat filtering happens before this method is entered, in the base class's onClick, so
        // no check is needed here.
        activity.onViewClicked(view);
    }
}
