/*
 * Both dialog callbacks read activity.logoutDialog at the moment of the click. They act on
 * whatever dialog that field holds then, and throw if it is null.
 */
package app.account.listener;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.account.view.activity.LoginActivity;

/**
 * Confirm and cancel behave the same: each only dismisses the logout dialog and triggers nothing
 * else here.
 */
public class LogoutDialogListener implements ConfirmDialog.OnDialogActionListener {
    public final LoginActivity activity;

    public LogoutDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.logoutDialog.dismiss();
    }

    @Override
    public void onCancel() {
        activity.logoutDialog.dismiss();
    }
}
