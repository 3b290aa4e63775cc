/*
 * Turns a long press on a star row into a single-row delete: the row's position is recorded on the
 * activity and the delete confirm dialog is shown. A cancel in DeleteConfirmListener later puts
 * the position back to -1.
 */
package app.star.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.mine.star.view.view.StarActivity;

public class StarItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final StarActivity activity;

    public StarItemLongClickListener(StarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position is stored on the activity before the confirm dialog opens, so it is already
        // set then.
        this.activity.selectedPosition = position;
        this.activity.showDeleteDialog();
        // Returning true consumes the long-click, so no row click follows it.
        return true;
    }
}
