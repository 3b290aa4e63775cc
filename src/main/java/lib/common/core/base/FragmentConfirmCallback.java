/*
 * Fragment counterpart of ConfirmDialogCallback: OK and Cancel both ask the held fragment to
 * dismiss its confirm dialog, so neither button starts any other action.
 */
package lib.common.core.base;

import com.telvozo.core.base.BaseFragment;
import com.telvozo.core.widget.ConfirmDialog;

/**
 * Closes a fragment's message dialog on either button.
 */
public class FragmentConfirmCallback implements ConfirmDialog.OnDialogActionListener {
    public BaseFragment fragment;

    public FragmentConfirmCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.dismissConfirmDialog();
    }

    @Override
    public void onCancel() {
        fragment.dismissConfirmDialog();
    }
}
