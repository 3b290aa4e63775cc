/*
 * Closes a rent record detail screen once a delayed signal arrives: it hides the loading dialog,
 * shows a success or failure toast, then finishes the activity.
 */
package app.home.view.listeners;

import com.telvozo.police.R;
import com.telvozo.police.application.PoliceApplication;
import com.telvozo.police.home.view.view.RentRecordDetailActivity;

import app.util.NetworkUtils;

import io.reactivex.functions.Consumer;

public class RentRecordDelayFinisher implements Consumer<Long> {
    public final RentRecordDetailActivity activity;

    public RentRecordDelayFinisher(RentRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        activity.hideLoadingDialog();

        if (NetworkUtils.isNetworkConnected(PoliceApplication.getAppContext())) {
            activity.showToast(R.string.police_vice_handle_success);
        } else {
            activity.showToast(R.string.police_vice_handle_failed);
        }
        activity.finish();
    }
}
