/*
 * Sends a click on the bound view to the activity's onViewClicked. The ButterKnife debouncing base
 * ignores clicks that follow too quickly, so a burst of taps leads to a single call.
 */
package app.account.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.account.view.activity.AuthTerminalActivity;
import com.telvozo.police.account.view.activity.AuthTerminalActivity_ViewBinding;

public class AuthTerminalClickListener extends DebouncingOnClickListener {
    public final AuthTerminalActivity_ViewBinding binding;
    public final AuthTerminalActivity activity;

    public AuthTerminalClickListener(AuthTerminalActivity_ViewBinding binding, AuthTerminalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
