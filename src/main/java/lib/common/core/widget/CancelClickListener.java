/*
 * Cancel-button listener for ConfirmDialog. DebouncingOnClickListener drops further clicks until
 * its reset runs on the main thread. doClick hands the view to the dialog's shared onViewClicked,
 * which can tell the buttons apart by that view.
 */
package lib.common.core.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.core.widget.ConfirmDialog_ViewBinding;

/**
 * Forwards the dialog's cancel click to ConfirmDialog.onViewClicked.
 */
public class CancelClickListener extends DebouncingOnClickListener {
    public ConfirmDialog_ViewBinding binding;
    public ConfirmDialog target;

    public CancelClickListener(ConfirmDialog_ViewBinding binding, ConfirmDialog target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
