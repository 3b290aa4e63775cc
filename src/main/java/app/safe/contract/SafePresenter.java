package app.safe.contract;

import lib.common.core.base.MvpPresenter;

/**
 * Presenter contract bound to SafeView. It adds nothing beyond MvpPresenter.
 */
public interface SafePresenter extends MvpPresenter<SafeView> {
}
