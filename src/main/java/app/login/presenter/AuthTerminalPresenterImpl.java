package app.login.presenter;

import android.arch.lifecycle.Lifecycle;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.login.contract.AuthTerminalPresenter;
import app.login.contract.AuthTerminalView;
import app.login.repository.TerminalAuthRepository;
import common.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 *<p>
 *      终端鉴权的界面presenter实现类
 *</>
 */
public class AuthTerminalPresenterImpl extends BasePresenter implements AuthTerminalPresenter {

    /**
     * Stays empty until a verify code request succeeds. verifyCode() refuses to continue while it
     * is empty.
     */
    public String verifyCodeSign = "";
    /**
     * repository获取数据
     */
    public TerminalAuthRepository model = new TerminalAuthRepository();
    /**
     * view的实现类
     */
    public AuthTerminalView view2;

    /**
     * view2 is null after detachView, and the observers use it without a check.
     */
    @Override
    public void attachView(AuthTerminalView mvpView) {
        view2 = mvpView;
    }

    @Override
    public void detachView() {
        this.view2 = null;
    }

    /**
     * Presenter从Model层请求数据
     */
    public void sendVerifyCode() {

            // 调用Repository->BaseModel->RetrofitInterface接口网络请求
            model.requestVerifyCode(view2.getUserName()).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new SendCodeObserver());

    }

    /**
     * Runs on the main thread. AutoDispose ends the subscription at ON_DESTROY.
     */
    private class SendCodeObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            view2.hideLoading();
            if (baseResponse.isOk()) {
                // The response params become the sign that authTerminal needs later.
                verifyCodeSign = baseResponse.getParams().toString();

                // 启动定时器
                startCountdownTimer();

            } else {
                handleErrorCode(view2 ,
                        baseResponse.getResult(),
                        baseResponse.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            view2.hideLoading();
        }

        @Override
        public void onComplete() {
            view2.hideLoading();
        }
    }

    /**
     * A code must have been requested first, or the verify button is disabled and nothing is sent.
     */
    public void verifyCode() {

        if(verifyCodeSign.equals("")) {
            view2.showToast(2131624152);
            // 禁用获取验证码按钮
            view2.setVerifyCodeEnabled(false);
            return;
        }

        String verifyCode = view2.getVerifyCode();
        // With an empty code, only a toast is shown and no request is made.
        if (verifyCode.equals("")) {
            view2.showToast(2131624266);
        } else {
            view2.showLoading(2131624077);

            model.authTerminal(view2.getUserName(), verifyCode, verifyCodeSign).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new AuthTerminalObserver());
        }
    }

    /**
     * The verify button is enabled only after a successful auth. Any error response or failure
     * disables it.
     */
    private class AuthTerminalObserver implements Observer<BaseResponse> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            view2.hideLoading();
            if (baseResponse.isOk()) {
                // 提示成功
                view2.showToast(2131624078);
                // 启用获取验证码按钮
                view2.setVerifyCodeEnabled(true);
            } else {
                handleErrorCode(view2,
                        baseResponse.getResult(),
                        baseResponse.getMessage());
                // 禁用获取验证码按钮
                view2.setVerifyCodeEnabled(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            view2.hideLoading();
            // 禁用获取验证码按钮
            view2.setVerifyCodeEnabled(false);
        }

        @Override
        public void onComplete() {
            view2.hideLoading();
        }
    }

    /**
     * Loading is set to false for the 120 s countdown, and the countdown observer sets it back to
     * true at the end.
     */
    public final void startCountdownTimer() {
        view2.setLoading(false);
        // Emits at once, then every second. take(121) keeps ticks 120 down to 0, so the stream
        // completes after about 120 s.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new AuthTerminalCountdownMapper(this, 120))
                .take(121)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new AuthTerminalCountdownObserver(this));
    }

}
