/*
 * Keeps the binding and activity given at construction and sends each debounced click to
 * LoginActivity.onViewClicked. Which action runs, login or reset, is decided there, not in this
 * class.
 */
package app.account.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.account.view.activity.LoginActivity_ViewBinding;

/**
 * Butter Knife click binding for the login button, which logs in or submits the reset; clicks are
 * debounced by the base class, then handed to onViewClicked with the view.
 */
public class LoginButtonClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginButtonClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The same call appears in every login click binding; only the view argument distinguishes
        // this button.
        activity.onViewClicked(view);
    }
}
