/*
 * Moves the finished download and its version check result onto the UI thread, where run asks the
 * activity to show the install dialog for that file.
 */
package app.mine.about.listener;

import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;
import com.telvozo.police.mine.setting.about.view.view.AboutusActivity;

import java.io.File;

/**
 * Posted from the download thread when the file is whole: the install prompt opens on the UI
 * thread.
 */
public class UpdateInstallRunnable implements Runnable {
    public final AboutusActivity activity;
    public final CheckVersionResponseParams params;
    public final File file;

    public UpdateInstallRunnable(AboutusActivity activity, CheckVersionResponseParams params, File file) {
        this.activity = activity;
        this.params = params;
        this.file = file;
    }

    @Override
    public void run() {
        // Only a forceUpdate of exactly 1 passes true; 0 or any other value passes false.
        activity.showDownloadDialog(params.getForceUpdate() == 1, file);
    }
}
