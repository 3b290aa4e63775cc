/*
 * Opens the detail screen matching the tapped star's record type, sending the star and its row
 * position in the Intent.
 */
package app.star.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvozo.police.db.bean.Star;
import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;
import com.telvozo.police.home.view.view.RentRecordDetailActivity;
import com.telvozo.police.mine.star.view.view.StarActivity;

/**
 * Opens the detail screen for the tapped star. It is started for result 2000, and the detail screen
 * sends BUNDLE_POSITION back so StarActivity.onActivityResult can update that row.
 */
public class StarRecordClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StarActivity activity;

    public StarRecordClickListener(StarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the presenter's list directly, so the adapter and that list must stay
        // in the same order.
        Star star = this.activity.presenter.getStars().get(position);
        Intent intent;
        //0表示报警记录，其余为出租记录
        if (star.getRecordType() == 0) {
            // Only a recordType of exactly 0 lands here; 1, 2, -1 or any other value opens the
            // rent screen.
            intent = new Intent(this.activity, AlarmRecordDetailActivity.class);
        } else {
            intent = new Intent(this.activity, RentRecordDetailActivity.class);
        }
        // putExtra accepts a Star only because Star is Parcelable or Serializable, so that type
        // must stay so.
        intent.putExtra("BUNDLE_ARCHIVES", star);
        intent.putExtra("BUNDLE_POSITION", position);
        this.activity.startActivityForResult(intent, 2000);
    }
}
