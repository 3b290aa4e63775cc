package app.mine.contract;

import app.client.core.mvp.MvpPresenter;

/**
 * Adds no methods. It only binds MvpPresenter to VersionCheckView.
 */
public interface VersionCheckPresenter extends MvpPresenter<VersionCheckView> {
}
