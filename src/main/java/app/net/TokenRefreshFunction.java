package app.net;

import app.util.LogUtils;

import com.telvozo.police.common.http.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 真正做出响应
 */
public class TokenRefreshFunction implements Function<Throwable, Observable<BaseResponse>> {

    public final RetryOnTokenExpired retryOnTokenExpired;

    /**
     * Instantiates a new Token refresh function.
     *
     * @param retryOnTokenExpired the retry handler
     */
    public TokenRefreshFunction(RetryOnTokenExpired retryOnTokenExpired) {
        this.retryOnTokenExpired = retryOnTokenExpired;
    }

    /**
     * Only RefreshException starts a refresh; each item from getNetToken makes retryWhen
     * resubscribe, and any other throwable ends the chain with that error. No retry count limits
     * this.
     */
    @Override
    public Observable<BaseResponse> apply(Throwable throwable) {
        // 当响应的是token过期的异常就去刷新token
        if (throwable instanceof RefreshException) {
            LogUtils.debug(SafeRepository.getTag(), "wrapperObservable() refreshToken");
            return TokenRefresher.getInstance().getNetToken();
        }

        // If it is any other error then just pass it downstream to the next onError
        return Observable.error(throwable);
    }
}
