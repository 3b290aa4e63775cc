/*
 * showLoadingDialog builds a spinner and a message in a vertical LinearLayout, shows them in a
 * non-cancelable Dialog and keeps that dialog in the static field. hideLoadingDialog dismisses the
 * dialog and clears the field.
 */
package lib.common.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog of the app: a spinner with a message, shown over one activity at a time.
 * The dialog and its field are only touched on the main thread: a hide from another thread is posted there.
 */
public class DialogUtils {
    /**
     * Null when no dialog is held; while set, it keeps a reference to the activity it was built
     * with.
     */
    public static Dialog loadingDialog;

    public static void showLoadingDialog(Activity activity, @StringRes int resId) {
        // On the main thread this closes any earlier dialog at once, so only one is held.
        hideLoadingDialog();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels: at density 3 the padding is 72 px on every side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView message = new TextView(activity);
        message.setText(resId);
        layout.addView(message);
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(layout);
        // Neither the back key nor an outside touch can close it, so only hideLoadingDialog does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void hideLoadingDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reruns this method on the main thread, where the else branch does the work.
            new Handler(Looper.getMainLooper()).post(new HideTask());
        } else if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so a stale dialog is never reused.
            loadingDialog = null;
        }
    }

    private static class HideTask implements Runnable {
        @Override
        public void run() {
            hideLoadingDialog();
        }
    }
}
