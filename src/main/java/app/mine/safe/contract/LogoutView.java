package app.mine.safe.contract;

import common.mvp.MessageView;

/**
 * 退出登录页面
 */
public interface LogoutView extends MessageView {

    /**
     * Called only after the server confirms logout and the local session is cleared.
     */
    void onLogoutSuccess();
}
