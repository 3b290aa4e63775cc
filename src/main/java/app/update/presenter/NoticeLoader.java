package app.update.presenter;

import android.arch.lifecycle.Lifecycle;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.mine.contract.LogoutPresenter;
import app.mine.contract.LogoutView;
import app.mine.model.SettingsModel;
import common.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class NoticeLoader extends BasePresenter implements LogoutPresenter {
    public LogoutView logoutView;
    public SettingsModel model = new SettingsModel();

    @Override
    public void detachView() {
        logoutView = null;
    }

    public void loadNotice() {
        model.loadSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NoticeSubscriber());
    }

    @Override
    public void attachView(LogoutView view) {
        logoutView = view;
    }

    private class NoticeSubscriber implements Observer<BaseResponse<String>> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<String> response) {
            if (response.isOk()) {
                logoutView.showLogoutResult();
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
