/*
 * Presenter contract for the version screen, tied to a VersionView through MvpPresenter.
 */
package app.version.contract;

import lib.common.core.base.MvpPresenter;

public interface VersionPresenter extends MvpPresenter<VersionView> {
}
