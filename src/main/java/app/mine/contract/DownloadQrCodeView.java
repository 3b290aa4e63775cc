/*
 * Extends MessageView with one no-argument callback for the presenter to invoke.
 */
package app.mine.contract;

import lib.common.core.base.MessageView;

public interface DownloadQrCodeView extends MessageView {
    /**
     * Takes no arguments, so no result details reach the view.
     */
    void showQrCode();
}
