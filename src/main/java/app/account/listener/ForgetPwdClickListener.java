/*
 * Stores the binding and the activity and relays each click that survives the base class's
 * debounce. The clicked view goes to LoginActivity.onViewClicked; the binding is kept but not
 * read.
 */
package app.account.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.account.view.activity.LoginActivity_ViewBinding;

/**
 * Butter Knife click binding for the forgotten-password link, which switches to reset mode; the view
 * argument is what lets one onViewClicked serve every bound control.
 */
public class ForgetPwdClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public ForgetPwdClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is the only thing passed on, so the link's behaviour depends entirely on how
        // onViewClicked matches it.
        activity.onViewClicked(view);
    }
}
