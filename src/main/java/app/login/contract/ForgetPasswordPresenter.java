package app.login.contract;

import app.mvp.MvpPresenter;

/**
 * Binds the presenter to ForgetPasswordView and adds no methods of its own.
 */
public interface ForgetPasswordPresenter extends MvpPresenter<ForgetPasswordView> {
}
