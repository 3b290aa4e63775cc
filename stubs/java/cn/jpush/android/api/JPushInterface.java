// Stand-in for the JPush Android client SDK (not served by Maven Central; a plain stand-in: no
// push service can be had here). Keeps the settings the app passes and logs them; a test or the
// start command hands a registration id or a custom message to the app through deliver*, which
// broadcast to the app's JPushMessageReceiver as the push service does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Static entry points of the push client.
 */
public class JPushInterface {

    private static final String TAG = "JPush";

    /** Action of the broadcast the app's JPushMessageReceiver is declared for. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static boolean debugMode;
    private static Context appContext;

    private JPushInterface() {
    }

    /**
     * Turns the client's debug logging on or off.
     */
    public static void setDebugMode(boolean enable) {
        // Here the flag only decides whether init writes its one log line; in JPush it turns on
        // the SDK's own debug logging.
        debugMode = enable;
    }

    /**
     * Starts the client. There is no push service here, so no registration follows.
     */
    public static void init(Context context) {
        // Only the context is stored here; JPush's init starts its push service and registers the
        // device, which later hands the registration id to the receiver.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (debugMode) {
            Log.d(TAG, "init for " + appContext.getPackageName() + ": no push service available, not registering");
        }
    }

    /**
     * Stand-in only: the registration id the push service hands out once registered; the app's
     * receiver gets it in onRegister.
     */
    public static void deliverRegistrationId(Context context, String registrationId) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(intent);
    }

    /**
     * Stand-in only: a custom (pass-through) message as the push service delivers it; the app's
     * receiver gets it in onMessage.
     */
    public static void deliverMessage(Context context, String message) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MSG_ID, String.valueOf(System.currentTimeMillis()));
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
