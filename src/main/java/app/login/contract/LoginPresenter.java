/*
 * Login presenter contract bound to LoginView; it adds nothing beyond MvpPresenter.
 */
package app.login.contract;

import lib.common.core.base.MvpPresenter;

public interface LoginPresenter extends MvpPresenter<LoginView> {

}
