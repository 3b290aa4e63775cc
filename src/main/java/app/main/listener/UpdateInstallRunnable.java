/*
 * Runs once a download finishes, telling the main activity the download is complete and then
 * showing its install dialog for the file.
 */
package app.main.listener;

import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;

import java.io.File;

public class UpdateInstallRunnable implements Runnable {
    public final MainActivity activity;
    public final CheckVersionResponseParams params;
    public final File file;

    public UpdateInstallRunnable(MainActivity activity, CheckVersionResponseParams params, File file) {
        this.activity = activity;
        this.params = params;
        this.file = file;
    }

    @Override
    public void run() {
        activity.onDownloadComplete();
        // Only a forceUpdate value of exactly 1 makes the dialog forced; 0 or any other value
        // gives an optional update.
        activity.showDownloadDialog(params.getForceUpdate() == 1, file);
    }
}
