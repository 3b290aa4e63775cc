/*
 * Presenter contract bound to VersionCheckView, adding no methods of its own.
 */
package app.mine.contract;

import lib.common.core.base.MvpPresenter;

public interface VersionCheckPresenter extends MvpPresenter<VersionCheckView> {
}
