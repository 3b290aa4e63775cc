package app.mine.contract;

import lib.common.core.base.MvpPresenter;

/**
 * Adds no methods. It only binds MvpPresenter to VersionListView.
 */
public interface VersionListPresenter extends MvpPresenter<VersionListView> {
}
