/*
 * Screen contract used by AuthTerminalPresenterImpl to read the user's input and to drive the code
 * controls.
 */
package app.login.contract;

import lib.common.core.base.MessageView;

/**
 * View driven by AuthTerminalPresenterImpl.
 */
public interface AuthTerminalView extends MessageView{

    String getUserName();

    String getVerifyCode();

    void setVerifyCodeEnabled(boolean enabled);

    /**
     * Receives the seconds left, then -1 once the countdown has completed.
     */
    void setCountdown(int second);

    /**
     * This is turned off when the countdown starts and turned back on when it completes.
     */
    void setCodeButtonEnabled(boolean enable);
}
