// Stand-in for Huawei's HMS Agent kit (not served by Maven Central; a plain stand-in): there are no
// Huawei Mobile Services here, so connect always reports that HMS is not available. A test or the
// start command hands a token or a pass-through message to the app through deliver*, which
// broadcast to the app's PushReceiver as the push service does.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.nio.charset.StandardCharsets;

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
        // The activity is never used here; HMS Agent uses it to let the user install or update HMS
        // when that can resolve a failed connection.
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

    /**
     * Stand-in only: the push token the push service hands out; the app's receiver gets it in
     * onToken.
     */
    public static void deliverToken(Context context, String token) {
        Intent intent = new Intent(PushReceiver.ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushReceiver.EXTRA_TOKEN, token.getBytes(StandardCharsets.UTF_8));
        context.sendBroadcast(intent);
    }

    /**
     * Stand-in only: a pass-through message as the push service delivers it; the app's receiver
     * gets its UTF-8 bytes in onPushMsg.
     */
    public static void deliverMessage(Context context, String message) {
        Intent intent = new Intent(PushReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushReceiver.EXTRA_MSG_DATA, message.getBytes(StandardCharsets.UTF_8));
        context.sendBroadcast(intent);
    }
}
