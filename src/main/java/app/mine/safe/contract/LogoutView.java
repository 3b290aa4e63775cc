/*
 * Logout page contract: MessageView plus a callback after logout succeeds.
 */
package app.mine.safe.contract;

import lib.common.core.base.MessageView;

/**
 * 退出登录页面
 */
public interface LogoutView extends MessageView {

    void onLogoutSuccess();
}
