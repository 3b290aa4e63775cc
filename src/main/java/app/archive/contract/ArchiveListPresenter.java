package app.archive.contract;

import core.mvp.MvpPresenter;

/**
 * Presenter contract for the archive list; adds nothing beyond MvpPresenter.
 */
public interface ArchiveListPresenter extends MvpPresenter<ArchiveListView> {
}
