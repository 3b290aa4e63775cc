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

public class DownloadQRCodePresenter extends BasePresenter implements LogoutPresenter {
    public LogoutView downloadQRCodeView;
    public SettingsModel model = new SettingsModel();

    @Override
    public void detachView() {
        downloadQRCodeView = null;
    }

    public void loadDownloadPageUrl() {
        model.loadSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DownloadPageUrlSubscriber());
    }

    @Override
    public void attachView(LogoutView view) {
        downloadQRCodeView = view;
    }

    private class DownloadPageUrlSubscriber implements Observer<BaseResponse<String>> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<String> response) {
            if (response.isOk()) {
                downloadQRCodeView.showLogoutResult();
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
