/*
 * Click listener for the OK button of MainActivity's confirm dialog. It reads the activity's
 * confirmDialog field at click time, so that dialog must already exist.
 */
package app.main.listener;

import android.view.View;

import com.telvozo.police.main.view.MainActivity;

/**
 * OK of the main screen's confirm dialog, which tells that the session has ended: the dialog
 * closes and login opens.
 */
public class ConfirmDialogOkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ConfirmDialogOkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cancel comes first, so the dialog is closed before onLogoutDialogConfirm runs.
        activity.confirmDialog.cancel();
        activity.onLogoutDialogConfirm();
    }
}
