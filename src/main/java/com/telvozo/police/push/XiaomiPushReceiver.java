/*
 * Bridges Xiaomi push callbacks to PushManager. The registration id is stored as the Xiaomi token
 * and announced with a PushTokenEvent. Each pass-through message's content is handed on with
 * platform number 2, the Xiaomi value in PushToken.
 */
package com.telvozo.police.push;

import android.content.Context;

import app.push.client.sdk.PushMessage;
import app.push.client.sdk.PushMessageReceiver;
import app.push.handler.PushManager;
import app.state.PushTokenEvent;
import core.bus.EventBus;

/**
 * 小米推送接收
 */
public class XiaomiPushReceiver extends PushMessageReceiver {

    /**
     * The registration id is the Xiaomi token; the event lets the main screen report it.
     */
    @Override
    public void onReceiveRegisterResult(Context context, String regId) {
        PushManager.getInstance().setXiaomiToken(regId);
        EventBus.getInstance().post(new PushTokenEvent());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, PushMessage message) {
        PushManager.getInstance().onPushReceived(message.getContent(), 2, context);
    }
}
