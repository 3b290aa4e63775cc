/*
 * Holds the binding and the activity. Each debounced click goes straight to
 * LoginActivity.onViewClicked with the clicked view. The stored binding reference is never read in
 * this class.
 */
package app.account.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.account.view.activity.LoginActivity_ViewBinding;

/**
 * Butter Knife click binding for the account history arrow, which opens the saved accounts; routing
 * depends only on the view passed, not on which binding class fired.
 */
public class AccountListArrowClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public AccountListArrowClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // No check on the view happens here; what the arrow does is decided entirely inside
        // onViewClicked.
        activity.onViewClicked(view);
    }
}
