// Stand-in for the JPush Android client SDK (not served by Maven Central; a plain stand-in): the
// receiver an app subclasses and declares in its manifest for the action
// cn.jpush.android.intent.RECEIVE_MESSAGE; the broadcasts come from JPushInterface.deliver*.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

/**
 * Turns the push service's broadcasts into the callbacks below.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        // Only registration and custom-message broadcasts reach a callback here; JPush's receiver
        // also reports notification arrival and opening, connection state and alias or tag results
        // through further callbacks.
        if (intent.hasExtra(JPushInterface.EXTRA_REGISTRATION_ID)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (intent.hasExtra(JPushInterface.EXTRA_MESSAGE)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            onMessage(context, message);
        }
    }

    /** The device registered; registrationId is its push token. */
    public void onRegister(Context context, String registrationId) {
    }

    /** A custom (pass-through) message arrived. */
    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
