/*
 * Links StarActivity's delete confirm dialog to the list: confirm asks the presenter to delete,
 * cancel resets the activity's selectedPosition to -1, and both close the dialog instance given at
 * construction.
 */
package app.star.listener;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.mine.star.view.view.StarActivity;

/**
 * Callback of the delete confirm dialog. ConfirmDialog's buttons do not close it, so both
 * choices dismiss it here.
 */
public class DeleteConfirmListener implements ConfirmDialog.OnDialogActionListener {
    public final StarActivity activity;
    public final ConfirmDialog dialog;

    public DeleteConfirmListener(StarActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The presenter reads the ids to delete back through getSelectedIds.
        this.activity.presenter.deleteSelectedStars();
        // The dialog is closed after the delete call, so it is still showing while the presenter
        // starts its work.
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        // Back to batch mode, so a later tv_delete does not send the long-pressed row's id.
        this.activity.selectedPosition = -1;
        this.dialog.dismiss();
    }
}
