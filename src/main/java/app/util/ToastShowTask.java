/*
 * A Runnable that shows text in the single shared ToastUtils toast, creating and centering the
 * toast on first use; ToastUtils posts it to the main thread.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 功能描述: Toast 显示任务, 避免 Toast 多次弹出
 */
public final class ToastShowTask implements Runnable {

    public final Context context;
    public final int duration;
    public final String text;

    public ToastShowTask(Context context, int duration, String text) {
        this.context = context;
        this.duration = duration;
        this.text = text;
    }

    @Override
    public void run() {
        if (ToastUtils.getToast() == null) {
            ToastUtils.setToast(Toast.makeText(context, "", duration));
            ToastUtils.getToast().setGravity(Gravity.CENTER, 0, 0);
        }
        // Reusing one toast and only replacing its text keeps rapid calls from stacking up
        // separate toasts.
        ToastUtils.getToast().setText(text);
        ToastUtils.getToast().show();
    }
}
