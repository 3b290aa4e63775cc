/*
 * Forwards each remaining-seconds value from the countdown stream to the view. On completion it
 * disposes its subscription, re-enables the code button, clears the presenter's countingDown flag
 * and sends -1 after the last value 0 to mark the end.
 */
package app.login.presenter;

import app.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *<p>
 *      登录界面倒计时结果监听类
 *</>
 */
public class LoginCountdownObserver implements Observer<Integer> {
    public final LoginPresenterImpl presenter;

    public LoginCountdownObserver(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public Disposable disposable;
    @Override
    public void onSubscribe(Disposable d) {
        // Kept so that onComplete can dispose it.
        this.disposable = d;
    }

    @Override
    public void onNext(Integer second) {
        presenter.loginView.setCountdown(second);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.error(presenter.className, "onError = " + e.toString());
    }

    @Override
    public void onComplete() {
        disposable.dispose();
        presenter.loginView.setCodeButtonEnabled(true);
        presenter.countingDown = false;
        presenter.loginView.setCountdown(-1);
    }
}
