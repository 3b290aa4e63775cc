package app.account.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.account.view.activity.LoginActivity_ViewBinding;

/**
 * Same as the other login click bindings; the view argument is what lets one onViewClicked serve
 * every bound control.
 */
public class LoginViewClickListener2 extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginViewClickListener2(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
