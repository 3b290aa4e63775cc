package app.mine.contract;

import lib.common.core.base.MvpPresenter;

/**
 * Adds no methods. It only ties MvpPresenter to DownloadQrCodeView.
 */
public interface DownloadQrCodePresenter extends MvpPresenter<DownloadQrCodeView> {
}
