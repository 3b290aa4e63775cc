package app.mine.contract;

import app.client.core.mvp.MvpPresenter;

/**
 * Adds no methods. It only ties MvpPresenter to LogoutView.
 */
public interface LogoutPresenter extends MvpPresenter<LogoutView> {
}
