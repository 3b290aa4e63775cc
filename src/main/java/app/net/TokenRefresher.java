/*
 * Makes sure only one access-token refresh runs at a time. getNetToken starts a refresh only while
 * the refreshing flag is false, and hands every caller the PublishSubject fed by that refresh. The
 * helper classes clear the flag on success, on a rejected result, on error, or when a 20-second
 * timer fires. They also cancel that timer once a response or error arrives.
 */
package app.net;

import app.di.AppServices;
import app.util.LogUtils;

import com.telvozo.police.common.http.bean.BaseResponse;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 刷新accessToken
 * <p>
 * 使用boolean锁，避免同时重复刷新
 */
public class TokenRefresher {

    private final String tag = TokenRefresher.class.getSimpleName();
    /**
     * PublishSubject replays nothing, so a caller sees the result only if it subscribed before the
     * result arrived. A new subject replaces this one for each refresh.
     */
    private io.reactivex.subjects.PublishSubject<BaseResponse> refreshSubject;
    private io.reactivex.disposables.Disposable resetDisposable;//若20秒之内，没有结果，重置锁

    /**
     * True from the start of a refresh until a response, an error or the 20-second reset clears
     * it.
     */
    private AtomicBoolean refreshing = new AtomicBoolean(false);

    //单例
    private TokenRefresher() {
    }

    //提供获取单例的方法
    public static TokenRefresher getInstance() {
        return Holder.getInstance();
    }

    /**
     * Only the caller that flips the flag from false to true starts a refresh. Other callers get
     * the subject of the refresh already running; synchronized, so they never read it before the
     * new one is assigned.
     */
    public synchronized io.reactivex.Observable<BaseResponse> getNetToken() {
        //使用原子类保证线程安全性，cas判断
        if (refreshing.compareAndSet(false, true)) {
            LogUtils.debug(tag, "getNetTokenLocked() start refresh token mAtomicBoolean.get():"
                    + refreshing.get());
            // refreshToken runs first, so refreshSubject already holds the new subject when it is
            // returned below.
            refreshToken();//异步刷新
            scheduleReset();//20秒之内没有结果,重置刷新标识
        } else {
            //若正刷新，则不可操作
            LogUtils.debug(tag, "getNetTokenLocked() is refreshing token, wait!");
        }
        // While a refresh is running, every caller gets this same subject.
        return refreshSubject;
    }

    private void scheduleReset() {
        // Cancels any earlier timer so that only one reset is ever pending.
        if (resetDisposable != null && !resetDisposable.isDisposed()) {
            resetDisposable.dispose();
        }
        // Fires once after 20 seconds on RxJava's computation scheduler, after which
        // RefreshResetHandler clears the flag.
        resetDisposable = io.reactivex.Observable.timer(20, TimeUnit.SECONDS).subscribe(new RefreshResetHandler(this), new ResetErrorHandler(this));
    }

    private void refreshToken() {

        refreshSubject = io.reactivex.subjects.PublishSubject.create();
        // The request runs on the io scheduler. The filter passes on only result 1, and errors go
        // through RefreshErrorHandler before reaching the subject as onError.
        AppServices.getInstance().getService().refreshToken()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(new RefreshResultFilter(this))
                .doOnError(new RefreshErrorHandler(this))
                .subscribe(refreshSubject);
    }

    /**
     * Exposed so the helper classes can dispose the timer and clear the flag.
     */
    public io.reactivex.disposables.Disposable getResetDisposable() {
        return resetDisposable;
    }

    public AtomicBoolean getRefreshing() {
        return refreshing;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Same holder idiom as the other singletons: one instance, created when first requested.
     */
    private static class Holder {
        private static final TokenRefresher INSTANCE = new TokenRefresher();

        private static TokenRefresher getInstance() {
            return INSTANCE;
        }
    }
}
