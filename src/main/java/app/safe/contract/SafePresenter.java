package app.safe.contract;

import app.mobile.base.mvp.MvpPresenter;

/**
 * Presenter contract bound to SafeView. It adds nothing beyond MvpPresenter.
 */
public interface SafePresenter extends MvpPresenter<SafeView> {
}
