/*
 * Confirm handler for the terminal unbind dialog of TerminalAtivity: a plain OnClickListener, so
 * repeat taps are not filtered here, and it works only through the activity's deleteDialog and
 * presenter fields.
 */
package app.safe.listener;

import android.view.View;

import com.telvozo.police.mine.setting.safe.view.view.TerminalAtivity;

public class TerminalDeleteClickListener implements View.OnClickListener {
    public final TerminalAtivity activity;

    public TerminalDeleteClickListener(TerminalAtivity activity) {
        this.activity = activity;
    }

    /**
     * OK of the unbind dialog. ConfirmDialog leaves closing on OK to its listeners, so it is
     * closed here; the presenter reads the selected terminal through getTerminalId.
     */
    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
        activity.presenter.deleteTerminal();
    }
}
