/*
 * Routes debounced taps on the get-code text to LoginActivity.onViewClicked with the tapped view.
 * Any request, countdown or disabling of the text happens there.
 */
package app.account.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.account.view.activity.LoginActivity_ViewBinding;

/**
 * Butter Knife click binding for the get-code text, which asks for a verify code; the activity must
 * branch on the view, since every binding calls one handler.
 */
public class VerifyCodeClickListener extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public VerifyCodeClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Since the base class drops rapid repeats, a double tap sends at most one code request
        // through this path.
        activity.onViewClicked(view);
    }
}
