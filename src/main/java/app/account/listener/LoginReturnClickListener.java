/*
 * Relays debounced clicks on the return icon to LoginActivity.onViewClicked, passing the view
 * unchanged. The binding reference is stored alongside the activity but no method here uses it.
 */
package app.account.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.account.view.activity.LoginActivity_ViewBinding;

/**
 * Butter Knife click binding for the return icon, which leaves reset mode or closes the screen; rapid
 * repeat clicks are dropped before onViewClicked receives the clicked view.
 */
public class LoginReturnClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginReturnClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Whether this leaves reset mode or closes the screen is decided by state inside the
        // activity, not here.
        activity.onViewClicked(view);
    }
}
