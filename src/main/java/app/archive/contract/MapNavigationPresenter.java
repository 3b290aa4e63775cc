/*
 * Presenter contract for map navigation, bound to MapNavigationView, adding no methods.
 */
package app.archive.contract;

import lib.common.core.base.MvpPresenter;

public interface MapNavigationPresenter extends MvpPresenter<MapNavigationView> {
}
