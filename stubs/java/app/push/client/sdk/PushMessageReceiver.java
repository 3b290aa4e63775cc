// Stand-in for the third-party push SDK behind app.push.client.sdk.PushClient (not served by Maven
// Central; a plain stand-in): the receiver an app subclasses and declares in its manifest for
// ACTION_RECEIVE_MESSAGE; the broadcasts come from PushClient.deliver*.
package app.push.client.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the push service's broadcasts into the callbacks below.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MESSAGE = "app.push.client.sdk.RECEIVE_MESSAGE";
    public static final String EXTRA_REG_ID = "app.push.client.sdk.REG_ID";
    public static final String EXTRA_CONTENT = "app.push.client.sdk.CONTENT";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        if (intent.hasExtra(EXTRA_REG_ID)) {
            onReceiveRegisterResult(context, intent.getStringExtra(EXTRA_REG_ID));
        } else if (intent.hasExtra(EXTRA_CONTENT)) {
            onReceivePassThroughMessage(context, new PushMessage(intent.getStringExtra(EXTRA_CONTENT)));
        }
    }

    /** registerPush succeeded; regId is this device's push token. */
    public void onReceiveRegisterResult(Context context, String regId) {
    }

    /** A pass-through message arrived. */
    public void onReceivePassThroughMessage(Context context, PushMessage message) {
    }
}
