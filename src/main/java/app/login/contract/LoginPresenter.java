package app.login.contract;

import app.mvp.MvpPresenter;

/**
 * Binds the presenter to LoginView and adds no methods of its own.
 */
public interface LoginPresenter extends MvpPresenter<LoginView> {

}
