package app.mine.contract;

import lib.common.core.base.MvpPresenter;

/**
 * Adds no methods. It only binds MvpPresenter to ConfigView.
 */
public interface ConfigPresenter extends MvpPresenter<ConfigView> {
}
