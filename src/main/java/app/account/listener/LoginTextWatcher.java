/*
 * Links edits in the login fields to the screen's button state. beforeTextChanged and
 * onTextChanged do nothing, and afterTextChanged asks the activity to recompute, so the check runs
 * once per edit against the final text.
 */
package app.account.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvozo.police.account.view.activity.LoginActivity;

/**
 * Shared by the account, password and code fields: every change re-checks which buttons are usable.
 */
public class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable argument is ignored; the activity reads its fields itself, which is why one
        // watcher can serve several fields.
        activity.updateLoginButtonState();
    }
}
