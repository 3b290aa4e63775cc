/*
 * Keeps one shared Toast and shows messages through it from any thread. On the main thread
 * showToast creates the toast lazily, centers it and updates its text; on other threads it hands a
 * ToastShowTask to MainThreadExecutor, which does the same work. The shorter overloads resolve
 * string resources and default to LENGTH_SHORT.
 */
package app.util;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 描述: Toast 工具类
 *
 */
public class ToastUtils {
    /**
     * The duration is fixed when the toast is first created; later calls with another duration
     * reuse the toast unchanged.
     */
    public static Toast toast;

    /**
     * 获取 Toast 对象
     * @return Toast 对象
     */
    public static Toast getToast() {
        return toast;
    }

    /**
     * 设置 Toast 对象
     */
    public static Toast setToast(Toast toast) {
        ToastUtils.toast = toast;
        return toast;
    }

    /**
     * 显示 Toast, 短时间显示
     *
     * @param context        上下文
     * @param contentTextRes 显示文本 R 引用
     */
    public static void showToast(Context context, int contentTextRes) {
        showToast(context, context.getString(contentTextRes), Toast.LENGTH_SHORT);
    }

    /**
     * 显示 Toast, 短时间显示
     *
     * @param context         上下文
     * @param contentText 显示文本内容
     */
    public static void showToast(Context context, String contentText) {
        showToast(context, contentText, Toast.LENGTH_SHORT);
    }

    /**
     * 显示 Toast 信息, 该方法可以在非主线程中调用
     * @param context         上下文
     * @param contentText 显示文本内容
     * @param duration        显示时长(Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG)
     */
    public static void showToast(Context context, String contentText, int duration) {
        // Comparing loopers detects the main thread; a thread without a looper gets null here and
        // goes to the executor.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (toast == null) {
                // The application context, so the kept toast holds no activity.
                toast = Toast.makeText(context.getApplicationContext(), "", duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.setText(contentText);
            toast.show();
        } else {
            MainThreadExecutor.getInstance().execute(new ToastShowTask(context, duration, contentText));
        }
    }
}
