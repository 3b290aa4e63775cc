/*
 * Handles OK on the new-version dialog of AboutusActivity: it closes the dialog, then starts the
 * download through the activity's presenter with the version data it was built with.
 */
package app.mine.about.listener;

import android.view.View;

import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;
import com.telvozo.police.mine.setting.about.view.view.AboutusActivity;

public class UpdateOkClickListener implements View.OnClickListener {
    public final AboutusActivity activity;
    public final CheckVersionResponseParams params;

    public UpdateOkClickListener(AboutusActivity activity, CheckVersionResponseParams params) {
        this.activity = activity;
        this.params = params;
    }

    /**
     * OK of the new-version dialog. ConfirmDialog leaves closing on OK to its listeners, so it is
     * closed here before the download starts.
     */
    @Override
    public void onClick(View v) {
        // updateDialog is read from the activity at click time, not captured, so that field must
        // still hold the shown dialog.
        activity.updateDialog.dismiss();
        activity.presenter.downloadUpdate(params);
    }
}
