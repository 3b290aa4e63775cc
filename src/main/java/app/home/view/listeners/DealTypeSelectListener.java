/*
 * Handles child-view clicks inside the rows of the alarm detail's deal type list. The tapped row's
 * position goes into the activity's dealTypeAdapter, and the list is then redrawn.
 */
package app.home.view.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.R;
import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;

/**
 * Registered as a BaseQuickAdapter child-click listener, so position is the adapter position of
 * the row whose child was tapped.
 */
public class DealTypeSelectListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final AlarmRecordDetailActivity activity;

    public DealTypeSelectListener(AlarmRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the check control of a row reacts; other child clicks are ignored. The tapped type
        // becomes the single selection, through the activity's dealTypeAdapter.
        if (view.getId() == R.id.img_combobox_check) {
            // notifyDataSetChanged redraws every row, not just the tapped one, so the check mark
            // of a previously selected row is cleared as well.
            activity.dealTypeAdapter.selectItem(position);
            activity.dealTypeAdapter.notifyDataSetChanged();
        }
    }
}
