/*
 * On a long press of a terminal row, stores the row position in the activity's selectedIndex and
 * then asks it to show the delete confirmation dialog.
 */
package app.safe.listener;

import android.view.View;

import com.telvozo.police.R;
import com.telvozo.police.mine.setting.safe.view.view.TerminalAtivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TerminalItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final TerminalAtivity activity;

    public TerminalItemLongClickListener(TerminalAtivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        activity.selectedIndex=position;
        activity.showDeleteDialog(R.string.delete_confirm_msg);
        // Returning true marks the long press as handled.
        return true;
    }
}
