package app.mine.contract;

import lib.common.core.base.MvpPresenter;

/**
 * Adds no methods. It only ties MvpPresenter to LogoutView.
 */
public interface LogoutPresenter extends MvpPresenter<LogoutView> {
}
