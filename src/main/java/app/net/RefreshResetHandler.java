/*
 * Runs when the 20-second timer fires. It clears the refreshing flag so a refresh that never
 * answered cannot block later getNetToken calls.
 */
package app.net;

import app.util.LogUtils;

public class RefreshResetHandler implements io.reactivex.functions.Consumer<Long> {
    private final TokenRefresher manager;

    RefreshResetHandler(TokenRefresher manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        manager.getRefreshing().set(false);
        LogUtils.debug(manager.getTag(), "resetValue() refresh:" + manager.getRefreshing().get());
    }
}
