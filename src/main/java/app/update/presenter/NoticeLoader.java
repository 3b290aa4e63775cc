package app.update.presenter;

import android.arch.lifecycle.Lifecycle;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.mine.contract.DownloadQrCodePresenter;
import app.mine.contract.DownloadQrCodeView;
import app.mine.model.DownloadQrCodeModel;
import common.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class NoticeLoader extends BasePresenter implements DownloadQrCodePresenter {
    public DownloadQrCodeView logoutView;
    public DownloadQrCodeModel model = new DownloadQrCodeModel();

    @Override
    public void detachView() {
        logoutView = null;
    }

    public void loadNotice() {
        model.requestDownloadPageUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NoticeSubscriber());
    }

    @Override
    public void attachView(DownloadQrCodeView view) {
        logoutView = view;
    }

    private class NoticeSubscriber implements Observer<BaseResponse<String>> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<String> response) {
            if (response.isOk()) {
                logoutView.showQrCode();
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
