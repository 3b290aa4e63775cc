/*
 * Fetches a download page URL through DownloadQrCodeModel and tells the attached
 * DownloadQrCodeView to show the QR code when the response reports success. attachView and
 * detachView set and clear downloadQrCodeView, which onNext reads, so a view must be attached when
 * the response arrives.
 */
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

public class DownloadQrCodePresenterImpl extends BasePresenter implements DownloadQrCodePresenter {
    public DownloadQrCodeView downloadQrCodeView;
    public DownloadQrCodeModel model = new DownloadQrCodeModel();

    @Override
    public void detachView() {
        downloadQrCodeView = null;
    }

    /**
     * Results are delivered on the main thread. The subscription is tied to the lifecycle of the
     * inherited view, so it is disposed at ON_DESTROY and no callback runs after that.
     */
    public void loadDownloadPageUrl() {
        model.requestDownloadPageUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DownloadPageUrlSubscriber());
    }

    @Override
    public void attachView(DownloadQrCodeView view) {
        downloadQrCodeView = view;
    }

    private class DownloadPageUrlSubscriber implements Observer<BaseResponse<String>> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse<String> response) {
            // Only a successful response reaches the view, and showQrCode receives none of the
            // response's data.
            if (response.isOk()) {
                downloadQrCodeView.showQrCode();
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
