/*
 * Drives version checks, update downloads, push-token reporting and session-event handling for a
 * VersionView. The view is set by attachView and cleared by detachView, and checkVersion, onStop
 * and the response subscriber call it directly. onStart subscribes to four event-bus streams; each
 * is observed on the main thread and disposed at ON_DESTROY. checkVersion sends the installed
 * version name to the server and shows the reply. downloadUpdate starts a shared download task
 * whose callback reaches the view only while it is still attached.
 */
package app.version.presenter;

import android.arch.lifecycle.Lifecycle;
import android.text.TextUtils;

import com.huawei.android.hms.agent.HMSAgent;
import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import common.base.BasePresenter;

import core.bus.EventBus;
import app.config.AppPrefs;
import app.login.repository.UserSession;
import app.mine.model.VersionInfoModel;
import app.push.handler.PushManager;
import app.state.DuplicateLoginEvent;
import app.state.InvalidTokenEvent;
import app.state.TokenExpiredEvent;
import app.state.PushTokenEvent;
import app.storage.StoragePaths;
import app.update.download.DownloadTask;
import app.util.AppUtils;
import app.util.DeviceUtils;
import app.util.LogUtils;
import app.version.contract.VersionPresenter;
import app.version.contract.VersionView;
import app.version.model.VersionModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class VersionPresenterImpl extends BasePresenter implements VersionPresenter {
    public VersionModel model = new VersionModel();
    /**
     *  请求版本信息
     */
    public VersionInfoModel repository = new VersionInfoModel();
    /**
     * Null until attachView is called, and null again after detachView.
     */
    public VersionView versionView;

    public VersionPresenterImpl() {
        // Tokens may already exist when the presenter is built, so a report is tried at once;
        // later PushTokenEvent deliveries, once onStart has subscribed, trigger it again.
        reportPushBrands();
    }

    @Override
    public void attachView(VersionView view) {
        versionView = view;
    }

    @Override
    public void detachView() {
        versionView = null;
    }

    @Override
    public void onStop() {
        // Connects to Huawei push, using the view's activity, only when the device brand equals
        // HUAWEI exactly; other brands do nothing here.
        if (DeviceUtils.getBrand().equals("HUAWEI")) {
            HMSAgent.connect(versionView.getActivity(), new HuaweiConnectHandler(this));
        }
    }

    public void checkVersion() {
        // VersionResponseSubscriber hides this loading dialog after both a reply and an error.
        versionView.showLoadingDialog(R.string.police_vice_sms_verify_code_requesting);
        String versionName = AppUtils.getVersionName(PoliceApplication.getAppContext());
        repository.requestVersionInfo(versionName)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new VersionResponseSubscriber());
    }

    /**
     * Handles the version reply on the main thread; onNext and onError both hide the loading
     * dialog, so either a single reply or a failure closes it.
     */
    private class VersionResponseSubscriber implements Observer<BaseResponse<CheckVersionResponseParams>> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<CheckVersionResponseParams> response) {
            if (response.isOk()) {
                CheckVersionResponseParams params = response.getParams();
                // An existVersion of 1 stores true for the new-version flag, and any other value
                // stores false. The dialog is shown in both cases, while a response that is not ok
                // only closes the loading dialog.
                AppPrefs.setFindNewVersion(params.getExistVersion() == 1);
                versionView.showUpdateDialog(params);
            }
            // 隐藏loading
            versionView.hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            // 隐藏loading
            versionView.hideLoadingDialog();
        }

        @Override
        public void onComplete() {

        }
    }

    public void reportPushBrands() {
        // Returns early only when all three tokens are empty; a single non-empty token, for
        // example only Xiaomi, is enough to go on.
        if (TextUtils.isEmpty(PushManager.getInstance().getJiguangToken()) && TextUtils.isEmpty(
                PushManager.getInstance().getHuaweiToken()) && TextUtils.isEmpty(PushManager.getInstance()
                .getXiaomiToken())) {
            return;
        }
        if (!UserSession.getInstance().isLoggedIn())
            return;
        // The log lists the brands that have tokens, for example "jiguang,xiaomi," when Jiguang
        // and Xiaomi are set. All three tokens are then passed to registration, including any that
        // are empty.
        LogUtils.error(className, "start report push brands:"
                + (!TextUtils.isEmpty(PushManager.getInstance()
                .getJiguangToken()) ? "jiguang," : "")
                + (!TextUtils.isEmpty(
                PushManager.getInstance().getHuaweiToken()) ? "huawei," : "")
                + (!TextUtils.isEmpty(
                PushManager.getInstance().getXiaomiToken()) ? "xiaomi," : ""));
        PushManager.getInstance().registerPushTokens(PushManager.getInstance().getJiguangToken(),
                PushManager.getInstance().getHuaweiToken(),
                PushManager.getInstance().getXiaomiToken());
    }

    @Override
    public void onStart() {
        EventBus bus = EventBus.getInstance();
        // One lifecycle provider is shared, so all four subscriptions end together at ON_DESTROY;
        // calling onStart again adds a further set of subscriptions.
        AndroidLifecycleScopeProvider lifecycleProvider = AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY);
        // Delivered on the main thread because the consumers touch the view. The three session-ended
        // events of a failed token refresh each log out and lead back to login.
        bus.toObservable(TokenExpiredEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleProvider))
                .subscribe(new TokenExpiredConsumer(this));
        bus.toObservable(DuplicateLoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleProvider))
                .subscribe(new DuplicateLoginConsumer(this));
        bus.toObservable(InvalidTokenEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleProvider))
                .subscribe(new InvalidTokenConsumer(this));
        // A new push token reruns reportPushBrands through PushReportConsumer.
        bus.toObservable(PushTokenEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleProvider))
                .subscribe(new PushReportConsumer(this));
    }

    /**
     * 下载更新文件
     */
    public void downloadUpdate(CheckVersionResponseParams params) {
        // The DownloadTask flags are static, so a download that is running or paused from any
        // caller blocks a new one. The file is saved to StoragePaths.updateDir as aa.apk.
        if (!DownloadTask.downloading && !DownloadTask.paused) {
            DownloadTask.getInstance(params.getUrl(), 5, StoragePaths.updateDir, "aa.apk", new VersionDownloadCallback(this, params))
                    .start();
        }
    }
}
