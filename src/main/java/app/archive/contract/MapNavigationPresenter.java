package app.archive.contract;

import core.mvp.MvpPresenter;

/**
 * Presenter contract for map navigation; adds nothing beyond MvpPresenter.
 */
public interface MapNavigationPresenter extends MvpPresenter<MapNavigationView> {
}
