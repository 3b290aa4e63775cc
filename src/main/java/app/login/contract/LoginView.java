/*
 * Screen contract for login: the presenter reads the user name, password and verify code from it,
 * and pushes countdown, button, server and login state back.
 */
package app.login.contract;

import android.support.v4.app.FragmentActivity;

import lib.common.core.base.MessageView;

public interface LoginView extends MessageView {

    String getUserName();

    String getPassword();

    String getVerifyCode();

    void setServerReady(boolean isReady);

    /**
     * LoginCountdownObserver sends 120 down to 0, then -1 once the countdown ends.
     */
    void setCountdown(int second);

    void setCodeButtonEnabled(boolean enable);

    void setResetSuccess(boolean isReset);

    void onLoginSuccess();

    void onNeedTerminalAuth();

    FragmentActivity getActivity();

}
