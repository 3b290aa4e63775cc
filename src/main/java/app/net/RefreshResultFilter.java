/*
 * Filters the refresh-token response. It first cancels the pending reset timer. Only result 1
 * stores the new access and refresh tokens and lets the response through. Codes 10002, 10013 and
 * 10019 each post their matching event on the EventBus, and any other result is dropped without
 * one. The refreshing flag is cleared in every case.
 */
package app.net;

import core.bus.EventBus;
import app.login.repository.UserSession;
import app.state.DuplicateLoginEvent;
import app.state.InvalidTokenEvent;
import app.state.TokenExpiredEvent;
import app.util.LogUtils;

import com.telvozo.police.account.bean.RefreshTokenResponseParam;
import com.telvozo.police.common.http.bean.BaseResponse;

public class RefreshResultFilter implements io.reactivex.functions.Predicate<BaseResponse> {
    private final TokenRefresher manager;

    RefreshResultFilter(TokenRefresher manager) {
        this.manager = manager;
    }

    @Override
    public boolean test(BaseResponse baseResponse) throws Exception {
        LogUtils.debug(manager.getTag(), "refresh success start:"
                + manager.getRefreshing().get());
        if (manager.getResetDisposable() != null
                && !manager.getResetDisposable().isDisposed()) {
            manager.getResetDisposable().dispose();
        }
        final int result = baseResponse.getResult();
        // Result 1 is the only value passed on to refreshSubject; the cast assumes that params
        // holds a RefreshTokenResponseParam.
        if (result == 1) {
            final RefreshTokenResponseParam params = (RefreshTokenResponseParam) baseResponse.getParams();
            UserSession.getInstance().updateTokens(params.getAccessToken(), params.getRefreshToken());
            manager.getRefreshing().set(false);
            LogUtils.debug(manager.getTag(), "refresh success end:" + manager.getRefreshing().get());
            return true;
        } else if (result == 10002) {
            EventBus.getInstance().post(new TokenExpiredEvent());
        } else if (result == 10013) {
            EventBus.getInstance().post(new DuplicateLoginEvent());
        } else if (result == 10019) {
            EventBus.getInstance().post(new InvalidTokenEvent());
        }

        // When a response is dropped, subscribers of refreshSubject see completion with no item.
        manager.getRefreshing().set(false);
        LogUtils.debug(manager.getTag(), "refresh success end:" + manager.getRefreshing().get());
        return false;
    }
}
