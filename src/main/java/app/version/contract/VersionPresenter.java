package app.version.contract;

import app.mvp.MvpPresenter;

/**
 * Binds the presenter to VersionView through MvpPresenter and adds no methods.
 */
public interface VersionPresenter extends MvpPresenter<VersionView> {
}
