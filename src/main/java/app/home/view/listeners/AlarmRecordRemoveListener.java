package app.home.view.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.R;
import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;

public class AlarmRecordRemoveListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final AlarmRecordDetailActivity activity;

    public AlarmRecordRemoveListener(AlarmRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete control of a row reacts; other child clicks are ignored. Removal goes
        // through the activity's dealTypeAdapter, not the adapter argument.
        if (view.getId() == R.id.tv_deal_type_delete) {
            activity.dealTypeAdapter.remove(position);
            activity.dealTypeAdapter.notifyDataSetChanged();
        }
    }
}
