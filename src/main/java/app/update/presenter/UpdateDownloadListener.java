/*
 * Forwards a finished download, together with its version params, to the presenter's view so the
 * update can be offered; if the view has been detached, nothing is shown.
 */
package app.update.presenter;

import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;

import app.update.download.DownloadTask;

import java.io.File;

public class UpdateDownloadListener implements DownloadTask.DownloadFinishedListener {

    public final CheckVersionPresenter presenter;
    public final CheckVersionResponseParams params;

    public UpdateDownloadListener(CheckVersionPresenter presenter, CheckVersionResponseParams params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onDownloadFinished(File file) {
        if(presenter.versionCheckView!=null) {
            presenter.versionCheckView.showUpdate(params, file);
        }
    }
}
