/*
 * Executor that posts every task to the main looper's queue, even when called on the main thread,
 * so tasks run later and in the order they were posted.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 功能描述: 把任务交给主线程执行
 */
public class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static MainThreadExecutor getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * lazily and thread-safely.
     */
    private static class Holder {
        private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    }
}
