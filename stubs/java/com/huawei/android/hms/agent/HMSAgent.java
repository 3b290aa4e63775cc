// Stand-in for Huawei's HMS Agent kit (not served by Maven Central; a plain stand-in): there are no
// Huawei Mobile Services here, so connect always reports that HMS is not available.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

/**
 * Static entry points of the agent.
 */
public final class HMSAgent {

    private static final String TAG = "HMSAgent";

    /** Connected to HMS. */
    public static final int RESULT_SUCCESS = 0;
    /** connect was called before init. */
    public static final int RESULT_NOT_INITIALIZED = -1000;
    /** Huawei Mobile Services are not installed or not usable on this device. */
    public static final int RESULT_HMS_NOT_AVAILABLE = -1001;

    private static Application application;

    private HMSAgent() {
    }

    /**
     * Remembers the application.
     *
     * @return true when initialised
     */
    public static boolean init(Application app) {
        if (app == null) {
            return false;
        }
        application = app;
        Log.d(TAG, "init for " + app.getPackageName());
        return true;
    }

    /**
     * Tries to connect to HMS and reports the result to the handler on the main thread: not
     * initialised, or (always, after init) HMS not available.
     */
    public static void connect(Activity activity, final ConnectHandler handler) {
        final int result = application == null ? RESULT_NOT_INITIALIZED : RESULT_HMS_NOT_AVAILABLE;
        Log.d(TAG, "connect: result " + result);
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onConnect(result);
            }
        });
    }
}
