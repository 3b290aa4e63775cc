/*
 * Ignores the per-keystroke callback and acts only on onTextChange. There it hands control to the
 * activity's presenter, which reads the code itself, so the text argument is unused.
 */
package app.account.listener;

import com.telvozo.police.account.view.activity.AuthTerminalActivity;

import app.ui.verifycode.TextInputCallbacks;

/**
 * Once all code cells are filled, the code is sent to authorise the terminal.
 */
public class AuthCodeInputListener implements TextInputCallbacks.TextChangeListener {
    public final AuthTerminalActivity activity;

    public AuthCodeInputListener(AuthTerminalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChange(CharSequence s) {
        activity.presenter.verifyCode();
    }
}
