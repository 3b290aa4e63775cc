// Stand-in for the third-party push SDK behind app.push.client.sdk.PushClient (not served by Maven
// Central; a plain stand-in: no push service can be had). Keeps the registration the app makes; a
// test or the start command hands a token or a message to the app through deliver*, which
// broadcast to the app's PushMessageReceiver as the push service does.
package app.push.client.sdk;

import android.content.Context;
import android.content.Intent;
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

    /**
     * Stand-in only: the registration id (push token) the push server hands out after
     * registerPush; the app's receiver gets it in onReceiveRegisterResult.
     */
    public static void deliverRegisterResult(Context context, String regId) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_REG_ID, regId);
        context.sendBroadcast(intent);
    }

    /**
     * Stand-in only: a pass-through message as the push server delivers it; the app's receiver
     * gets it in onReceivePassThroughMessage.
     */
    public static void deliverMessage(Context context, String content) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_CONTENT, content);
        context.sendBroadcast(intent);
    }
}
