/*
 * Passes each debounced tap on the login title to LoginActivity.onViewClicked with the tapped
 * view. Any counting of quick taps must live in the activity, since nothing here keeps state.
 */
package app.account.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.account.view.activity.LoginActivity_ViewBinding;

/**
 * Butter Knife click binding for the login title, whose quick taps open the hidden debug page;
 * changing one control's behaviour means editing onViewClicked, not this class.
 */
public class LoginTitleClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginTitleClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing happens before this call, so taps closer together than the base class allows
        // never reach the counter.
        activity.onViewClicked(view);
    }
}
