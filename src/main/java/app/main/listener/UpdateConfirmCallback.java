/*
 * Handles the two buttons of the update dialog: confirm installs the given APK file through a file
 * provider authority, while cancel dismisses the download dialog.
 */
package app.main.listener;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.common.base.BaseAppActivity;

import java.io.File;

import app.util.AppUtils;

public class UpdateConfirmCallback implements ConfirmDialog.OnDialogActionListener {
    public final BaseAppActivity activity;
    public final boolean forceExit;
    public final File file;

    public UpdateConfirmCallback(BaseAppActivity activity, boolean forceExit, File file) {
        this.activity = activity;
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
        activity.downloadDialog.cancel();
        // Declining a forced update also finishes the activity; for an optional update the
        // activity stays open.
        if (forceExit) {
            activity.finish();
        }
    }
}
