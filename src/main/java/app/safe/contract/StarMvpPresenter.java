package app.safe.contract;

import lib.common.core.base.MvpPresenter;

/**
 * Presenter contract bound to StarView. It adds nothing beyond MvpPresenter.
 */
public interface StarMvpPresenter extends MvpPresenter<StarView> {
}
