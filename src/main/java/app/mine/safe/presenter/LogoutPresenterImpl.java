/*
 * Drives logout: logout shows a loading dialog and sends the request, and LogoutObserver handles
 * the reply on the main thread. A successful reply clears the user session and all notifications
 * before telling the view. Failures only hide the dialog, with a retry toast when the network is
 * connected. attachView must run before logout, since both the call and the observer use view.
 */
package app.mine.safe.presenter;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;

import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.login.repository.UserSession;
import app.mine.safe.contract.LogoutPresenter;
import app.mine.safe.contract.LogoutView;
import app.mine.safe.model.LogoutRepository;
import app.notification.NotificationHelper;
import app.util.NetworkUtils;

import common.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 退出登录模块
 */
public class LogoutPresenterImpl extends BasePresenter implements LogoutPresenter {

    public LogoutView view;
    public LogoutRepository repository = new LogoutRepository();

    @Override
    public void attachView(LogoutView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void logout() {
        view.showLoadingDialog(R.string.loading_logout);
        // Results arrive on the main thread, and the subscription is disposed when lifecycleOwner
        // reaches ON_DESTROY.
        repository.requestLogout()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LogoutObserver());
    }

    class LogoutObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse value) {
            view.hideLoadingDialog();
            if (value.isOk()) {
                // 退出登录
                UserSession.getInstance().logout();
                NotificationHelper.getInstance().cancelAllNotifications();
                view.onLogoutSuccess();
            }
        }

        @Override
        public void onError(Throwable e) {
            Context mContext = PoliceApplication.getAppContext();
            // The toast appears only while a network connection is reported; otherwise the error
            // passes with no message.
            if (NetworkUtils.isNetworkConnected(mContext)) {
                view.showToast(R.string.tip_net_error_please_retry);
            }
            view.hideLoadingDialog();
        }

        @Override
        public void onComplete() {

        }
    }

}
