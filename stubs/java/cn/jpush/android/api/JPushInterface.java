// Stand-in for the JPush Android client SDK (not served by Maven Central; a plain stand-in: no
// push service can be had here). Keeps the settings the app passes and logs them.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Static entry points of the push client.
 */
public class JPushInterface {

    private static final String TAG = "JPush";

    private static boolean debugMode;
    private static Context appContext;

    private JPushInterface() {
    }

    /**
     * Turns the client's debug logging on or off.
     */
    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /**
     * Starts the client. There is no push service here, so no registration follows.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (debugMode) {
            Log.d(TAG, "init for " + appContext.getPackageName() + ": no push service available, not registering");
        }
    }
}
