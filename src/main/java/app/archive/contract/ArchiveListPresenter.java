/*
 * Presenter contract for the archive list, bound to ArchiveListView, adding nothing.
 */
package app.archive.contract;

import lib.common.core.base.MvpPresenter;

public interface ArchiveListPresenter extends MvpPresenter<ArchiveListView> {
}
