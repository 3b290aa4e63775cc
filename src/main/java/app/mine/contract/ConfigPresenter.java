package app.mine.contract;

import app.client.core.mvp.MvpPresenter;

/**
 * Adds no methods. It only binds MvpPresenter to ConfigView.
 */
public interface ConfigPresenter extends MvpPresenter<ConfigView> {
}
