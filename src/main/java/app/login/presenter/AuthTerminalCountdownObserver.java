/*
 * Receives the mapped countdown values and pushes them to the presenter's view. It keeps the
 * subscription so that it can dispose of it itself when the countdown ends.
 */
package app.login.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 类描述： 定时器倒数结果监听类
 */
public class AuthTerminalCountdownObserver implements Observer<Integer> {
    public final AuthTerminalPresenterImpl presenter;

    public AuthTerminalCountdownObserver(AuthTerminalPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Kept so that onComplete can dispose the subscription.
     */
    public Disposable disposable;
    @Override
    public void onSubscribe(Disposable d) {
        // Called once before the first value arrives, so disposable is set before onComplete can
        // use it.
        this.disposable = d;
    }

    @Override
    public void onNext(Integer second) {
        // Values arrive on the main thread, counting from 120 down to 0, one per second.
        presenter.authTerminalView.setCountdown(second);
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {
        // Runs after the 0 tick. It enables the code button again and sends -1 to mark the end.
        disposable.dispose();
        presenter.authTerminalView.setCodeButtonEnabled(true);
        presenter.authTerminalView.setCountdown(-1);
    }
}
