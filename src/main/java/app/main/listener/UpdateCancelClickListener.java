package app.main.listener;

import android.view.View;

import com.telvozo.police.main.view.MainActivity;

public class UpdateCancelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public UpdateCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.cancel();
        activity.onLogoutDialogConfirm();
    }
}
