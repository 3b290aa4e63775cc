/*
 * Runs terminal authorization for one view. sendVerifyCode asks the repository for a code using
 * the view's user name. A successful reply stores its params as verifyCodeSign and starts a 120
 * second countdown. verifyCode then sends the user name, the typed code and that sign to
 * authTerminal, and the result decides whether the verify control is enabled. Every subscription
 * is observed on the main thread and bound by AutoDispose to the ON_DESTROY event of view. All
 * callbacks reach the screen through authTerminalView, so attachView must come before any request.
 */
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
    public AuthTerminalView authTerminalView;

    /**
     * authTerminalView is null after detachView, and the observers use it without a check.
     */
    @Override
    public void attachView(AuthTerminalView mvpView) {
        // Only the reference is kept. The observers read the field at each callback, so a later
        // attachView sends results to the new view.
        authTerminalView = mvpView;
    }

    @Override
    public void detachView() {
        // Clearing the field does not cancel requests or the timer already running; those end only
        // at ON_DESTROY.
        this.authTerminalView = null;
    }

    /**
     * Presenter从Model层请求数据
     */
    public void sendVerifyCode() {

            // 调用Repository->BaseModel->RetrofitInterface接口网络请求
            model.requestVerifyCode(authTerminalView.getUserName()).observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new SendCodeObserver());

    }

    /**
     * Runs on the main thread. AutoDispose ends the subscription at ON_DESTROY.
     */
    private class SendCodeObserver implements Observer<BaseResponse> {

        /**
         * The Disposable is not kept here, because cancellation is left to AutoDispose.
         */
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            // Loading is hidden before the branch, so both the success and the error outcome leave
            // the screen idle.
            authTerminalView.hideLoading();
            if (baseResponse.isOk()) {
                // The response params become the sign that authTerminal needs later.
                verifyCodeSign = baseResponse.getParams().toString();

                // 启动定时器
                startCountdownTimer();

            } else {
                // On an error response verifyCodeSign keeps its previous value and no countdown
                // starts.
                handleErrorCode(authTerminalView ,
                        baseResponse.getResult(),
                        baseResponse.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request neither changes the sign nor starts the countdown, so the code
            // button keeps its current state.
            authTerminalView.hideLoading();
        }

        @Override
        public void onComplete() {
            // After a normal reply hideLoading runs twice, once in onNext and again here.
            authTerminalView.hideLoading();
        }
    }

    /**
     * A code must have been requested first, or the verify button is disabled and nothing is sent.
     */
    public void verifyCode() {

        // This check runs before the typed code is read, so a missing sign takes priority over an
        // empty entry.
        if(verifyCodeSign.equals("")) {
            authTerminalView.showToast(2131624152);
            // 禁用获取验证码按钮
            authTerminalView.setVerifyCodeEnabled(false);
            return;
        }

        // The typed code is read once, and that same string is sent in the request.
        String verifyCode = authTerminalView.getVerifyCode();
        // With an empty code, only a toast is shown and no request is made.
        if (verifyCode.equals("")) {
            authTerminalView.showToast(2131624266);
        } else {
            // Loading is shown only on this path, and every AuthTerminalObserver callback hides it
            // again.
            authTerminalView.showLoading(2131624077);

            // The result is observed on the main thread, so the observer can update the view
            // directly.
            model.authTerminal(authTerminalView.getUserName(), verifyCode, verifyCodeSign).observeOn(AndroidSchedulers.mainThread())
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
            // Hidden first, so the toast or error display appears with no loading indicator on
            // screen.
            authTerminalView.hideLoading();
            if (baseResponse.isOk()) {
                // 提示成功
                authTerminalView.showToast(2131624078);
                // 启用获取验证码按钮
                authTerminalView.setVerifyCodeEnabled(true);
            } else {
                // The error is reported through handleErrorCode first, and only then is the verify
                // control disabled.
                handleErrorCode(authTerminalView,
                        baseResponse.getResult(),
                        baseResponse.getMessage());
                // 禁用获取验证码按钮
                authTerminalView.setVerifyCodeEnabled(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A network or stream failure is treated like an error response but shows no message.
            authTerminalView.hideLoading();
            // 禁用获取验证码按钮
            authTerminalView.setVerifyCodeEnabled(false);
        }

        @Override
        public void onComplete() {
            // After onNext this is a second hideLoading call, and it must not rely on loading
            // still being shown.
            authTerminalView.hideLoading();
        }
    }

    /**
     * The code button is disabled for the 120 s countdown, and the countdown observer enables it
     * again at the end.
     */
    public final void startCountdownTimer() {
        // Tick n arrives about n seconds after subscription and shows 120 minus n, so tick 0 shows
        // 120 and tick 120 shows 0; completion then sends -1 and enables the button again. The
        // button is disabled before subscribing, so it is already off when the first value
        // arrives.
        authTerminalView.setCodeButtonEnabled(false);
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
