// Stand-in for the third-party push SDK behind app.push.client.sdk.PushClient (not served by Maven
// Central; a plain stand-in: no push service can be had). Keeps the registration the app makes.
package app.push.client.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Static entry point of the push client.
 */
public class PushClient {

    private static final String TAG = "PushClient";

    private static Context appContext;
    private static String appId;
    private static String appKey;

    private PushClient() {
    }

    /**
     * Registers the app with its id and key. There is no push server here, so no token follows.
     */
    public static void registerPush(Context context, String id, String key) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appId = id;
        appKey = key;
        Log.d(TAG, "registerPush appId=" + appId + " for " + appContext.getPackageName()
                + ": no push server available");
    }
}
