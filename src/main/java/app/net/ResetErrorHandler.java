/*
 * Error callback for the 20-second reset timer. It only logs the message and leaves the refreshing
 * flag unchanged.
 */
package app.net;

import app.util.LogUtils;

public class ResetErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    private final TokenRefresher manager;

    ResetErrorHandler(TokenRefresher manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.debug(manager.getTag(), "resetValue() throwable:" + throwable.getMessage());
    }
}
