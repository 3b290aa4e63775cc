// Stand-in for Huawei's HMS push kit (not served by Maven Central; a plain stand-in): the receiver
// an app subclasses and declares in its manifest for the actions below; the broadcasts come from
// HMSAgent.deliver*.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

/**
 * Turns the push service's broadcasts into the callbacks below.
 */
public class PushReceiver extends BroadcastReceiver {

    /** A token was handed out; extra EXTRA_TOKEN (UTF-8 bytes). */
    public static final String ACTION_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";
    /** A pass-through message arrived; extra EXTRA_MSG_DATA (bytes). */
    public static final String ACTION_RECEIVE = "com.huawei.android.push.intent.RECEIVE";
    public static final String EXTRA_TOKEN = "device_token";
    public static final String EXTRA_MSG_DATA = "msg_data";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only token and pass-through broadcasts are handled; HMS's receiver also reports
        // notification events through onEvent and connection state through onPushState.
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            byte[] token = intent.getByteArrayExtra(EXTRA_TOKEN);
            onToken(context, token == null ? "" : new String(token, StandardCharsets.UTF_8), intent.getExtras());
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            onPushMsg(context, intent.getByteArrayExtra(EXTRA_MSG_DATA), intent.getExtras());
        }
    }

    /** The push token of this device. */
    public void onToken(Context context, String token, Bundle extras) {
    }

    /** A pass-through message; the return value is not used here. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }
}
