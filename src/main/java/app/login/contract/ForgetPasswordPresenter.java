package app.login.contract;

import lib.common.core.base.MvpPresenter;

/**
 * Binds the presenter to ForgetPasswordView and adds no methods of its own.
 */
public interface ForgetPasswordPresenter extends MvpPresenter<ForgetPasswordView> {
}
