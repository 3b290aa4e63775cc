/*
 * Hands each debounced tap on the eye icon to LoginActivity.onViewClicked. The show or hide toggle
 * and any state it needs live in the activity; this class holds only the two references.
 */
package app.account.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.account.view.activity.LoginActivity_ViewBinding;

/**
 * Butter Knife click binding for the password eye icon, which shows or hides the password; each
 * login click binding passes the clicked view on, and onViewClicked tells the views apart.
 */
public class PwdEyeClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public PwdEyeClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The binding field is never consulted; the activity alone maps this view to the password
        // toggle.
        activity.onViewClicked(view);
    }
}
