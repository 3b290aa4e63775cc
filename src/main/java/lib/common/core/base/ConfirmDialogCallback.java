/*
 * Dialog listener that treats OK and Cancel alike: both ask the held activity to dismiss its
 * confirm dialog, so neither button starts any other action.
 */
package lib.common.core.base;

import com.telvozo.core.base.BaseActivity;
import com.telvozo.core.widget.ConfirmDialog;

/**
 * Closes an activity's message dialog on either button.
 */
public class ConfirmDialogCallback implements ConfirmDialog.OnDialogActionListener {
    public BaseActivity activity;

    public ConfirmDialogCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.dismissConfirmDialog();
    }

    @Override
    public void onCancel() {
        activity.dismissConfirmDialog();
    }
}
