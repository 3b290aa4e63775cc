package app.main.listener;

import com.telvozo.core.base.BaseActivity;
import com.telvozo.core.widget.ConfirmDialog;

import java.io.File;

import app.util.AppUtils;

public class UpdateConfirmCallback implements ConfirmDialog.OnDialogActionListener {
    public final BaseActivity activity;
    /** The install prompt this callback belongs to (main screen or About). */
    public final ConfirmDialog dialog;
    public final boolean forceExit;
    public final File file;

    public UpdateConfirmCallback(BaseActivity activity, ConfirmDialog dialog, boolean forceExit, File file) {
        this.activity = activity;
        this.dialog = dialog;
        this.forceExit = forceExit;
        this.file = file;
    }

    @Override
    public void onConfirm() {
        AppUtils.installApk(activity.context, file,
                "com.telvozo.police.update.fileprovider");
    }

    @Override
    public void onCancel() {
        dialog.cancel();
        if (forceExit) {
            activity.finish();
        }
    }
}
