/*
 * Receives the end of an update download and hands the file, together with the version details the
 * download was started for, to the presenter's view.
 */
package app.version.presenter;

import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;

import java.io.File;

import app.update.download.DownloadTask;

public class VersionDownloadCallback implements DownloadTask.DownloadFinishedListener {
    public final VersionPresenterImpl presenter;
    public final CheckVersionResponseParams params;

    public VersionDownloadCallback(VersionPresenterImpl versionPresenter, CheckVersionResponseParams params) {
        this.presenter = versionPresenter;
        this.params = params;
    }

    /**
     * 下载完成后，界面仍在时通知界面
     */
    @Override
    public void onDownloadFinished(File updateFile) {
        // The view is null after detachView, so a download that finishes after the screen is gone
        // is dropped without notice.
        if (presenter.versionView != null) {
            presenter.versionView.showDownloadedUpdate(params, updateFile);
        }
    }
}
