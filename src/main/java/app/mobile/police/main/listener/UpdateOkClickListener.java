/*
 * OK handler for MainActivity's new-version dialog: it closes the dialog and hands the captured
 * version data to the presenter's download. It is a plain OnClickListener, so repeat taps are not
 * debounced here.
 */
package app.mobile.police.main.listener;

import android.view.View;

import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;

public class UpdateOkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CheckVersionResponseParams params;

    public UpdateOkClickListener(MainActivity activity, CheckVersionResponseParams params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * OK of the new-version dialog. ConfirmDialog leaves closing on OK to its listeners, so it is
     * closed here before the download starts.
     */
    @Override
    public void onClick(View v) {
        activity.updateDialog.dismiss();
        activity.presenter.downloadUpdate(params);
    }
}
