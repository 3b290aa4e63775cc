/*
 * Error callback for the refresh request. It cancels the pending 20-second reset timer and clears
 * the refreshing flag, so the next getNetToken starts a fresh refresh.
 */
package app.net;

import app.util.LogUtils;

public class RefreshErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    private final TokenRefresher manager;

    RefreshErrorHandler(TokenRefresher manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The null check covers the case where no timer has been scheduled yet.
        if (manager.getResetDisposable() != null && !manager.getResetDisposable().isDisposed()) {
            manager.getResetDisposable().dispose();
        }
        manager.getRefreshing().set(false);
        LogUtils.debug(manager.getTag(), "refresh fail: " + manager.getRefreshing().get());
    }
}
