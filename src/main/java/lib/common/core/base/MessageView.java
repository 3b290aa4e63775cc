/*
 * Screens implement the seven abstract methods. The default methods are only aliases, so
 * presenters may call showLoading or showMessage and still reach the same implementation.
 */
package lib.common.core.base;

import android.content.res.Resources;
import android.support.annotation.StringRes;

/**
 * View side of the MVP pair: messages, dialogs and the loading dialog that presenters drive.
 */
public interface MessageView {

    void showToast(@StringRes int resId);

    void showToast(String msg);

    void showConfirmDialog(@StringRes int resId);

    void showConfirmDialog(String msg);

    void showLoadingDialog(@StringRes int resId);

    void hideLoadingDialog();

    Resources getAppResources();

    default void showLoading(@StringRes int resId) {
        showLoadingDialog(resId);
    }

    default void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Same as hideLoading; both end in hideLoadingDialog.
     */
    default void dismissLoading() {
        hideLoadingDialog();
    }

    /**
     * Shows a toast, not the confirm dialog.
     */
    default void showMessage(@StringRes int resId) {
        showToast(resId);
    }
}
