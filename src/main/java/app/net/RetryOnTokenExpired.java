/*
 * Supplies the retryWhen handler for SafeRepository.applySchedulers, sending each error through
 * TokenRefreshFunction so that a RefreshException turns into a token refresh followed by a
 * resubscription.
 */
package app.net;

import com.telvozo.police.common.http.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 判断token是否过期
 */
public class RetryOnTokenExpired implements Function<Observable<Throwable>, ObservableSource<BaseResponse>> {

    public final SafeRepository repository;

    /**
     * Instantiates a new Retry on token expired.
     *
     * @param safeRepository the repository
     */
    public RetryOnTokenExpired(SafeRepository safeRepository) {
        this.repository = safeRepository;
    }

    @Override
    public ObservableSource<BaseResponse> apply(Observable<Throwable> errors)
            throws Exception {
        // Each upstream error maps to the refresh observable, and an item emitted from it makes
        // retryWhen resubscribe; any other error ends the chain.
        return errors.flatMap(new TokenRefreshFunction(this));
    }
}
