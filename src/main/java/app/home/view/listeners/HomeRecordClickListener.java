/*
 * Opens the detail screen for a tapped home record, choosing the alarm or rent activity from the
 * record's type and passing the record itself in the intent.
 */
package app.home.view.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;
import com.telvozo.police.home.view.view.HomeFragment;
import com.telvozo.police.home.view.view.RentRecordDetailActivity;

public class HomeRecordClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeFragment fragment;

    public HomeRecordClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent;
        //0表示报警记录，其余为出租记录
        if (fragment.presenter.getRecords().get(position).getRecordType() == 0) {
            intent = new Intent(fragment.context, AlarmRecordDetailActivity.class);
        } else {
            intent = new Intent(fragment.context, RentRecordDetailActivity.class);
        }
        // The record goes under BUNDLE_ARCHIVES as a Serializable.
        intent.putExtra("BUNDLE_ARCHIVES", fragment.presenter.getRecords().get(position));
        fragment.startActivity(intent);
    }
}
