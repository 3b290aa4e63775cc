/*
 * Asks the server whether a newer app version exists, starts its download and passes results to an
 * attached VersionCheckView. checkVersion shows a loading hint and requests version info for the
 * current version name. The reply is handled on the main thread, and the subscription is disposed
 * when the inherited view reaches ON_DESTROY. downloadUpdate launches the shared DownloadTask with
 * five threads, and UpdateDownloadListener later hands the finished file back to the view.
 */
package app.update.presenter;

import android.arch.lifecycle.Lifecycle;

import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.config.AppPrefs;
import app.mine.contract.VersionCheckPresenter;
import app.mine.contract.VersionCheckView;
import app.mine.model.VersionInfoModel;
import app.storage.StoragePaths;
import app.update.download.DownloadTask;
import app.util.AppUtils;

import common.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CheckVersionPresenter extends BasePresenter implements VersionCheckPresenter {

    /**
     * Set by attachView and cleared by detachView; checkVersion and the subscriber expect it to be
     * attached when they run.
     */
    public VersionCheckView versionCheckView;
    public VersionInfoModel versionModel = new VersionInfoModel();

    @Override
    public void detachView() {
        versionCheckView = null;
    }

    public void checkVersion() {
        versionCheckView.showLoading(R.string.click_for_check_version_tips);
        String appVersion = AppUtils.getVersionName(PoliceApplication.getAppContext());

        versionModel.requestVersionInfo(appVersion)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new CheckVersionSubscriber());
    }

    @Override
    public void attachView(VersionCheckView view) {
        versionCheckView = view;
    }

    public void downloadUpdate(CheckVersionResponseParams params) {
        // A download starts only when neither static flag is set; the file is saved as appName
        // plus ".apk" inside updateDir.
        if (!DownloadTask.downloading && !DownloadTask.paused) {
            DownloadTask.getInstance(params.getUrl(), 5,
                    StoragePaths.updateDir, StoragePaths.appName + ".apk",
                    new UpdateDownloadListener(this, params))
                    .start();
        }
    }

    private class CheckVersionSubscriber implements Observer<BaseResponse<CheckVersionResponseParams>> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<CheckVersionResponseParams> response) {
            if (response.isOk()) {
                CheckVersionResponseParams params = response.getParams();
                // The new-version flag is stored as true only when existVersion equals 1, and the
                // view gets the params in either case.
                AppPrefs.setFindNewVersion(1 == params.getExistVersion());
                versionCheckView.showVersion(params);
            }
            // The loading hint is hidden on every reply, whether OK or not, and also on error.
            versionCheckView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            versionCheckView.hideLoading();
        }

        @Override
        public void onComplete() {
        }
    }
}
