/*
 * Bridges JPush callbacks to PushManager. The registration id is stored as the JPush token and
 * announced with a PushTokenEvent. Each custom message's text is handed on with platform number 1,
 * the JPush value in PushToken.
 */
package com.telvozo.police.push;

import android.content.Context;

import app.push.handler.PushManager;
import app.state.PushTokenEvent;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import core.bus.EventBus;

/**
 * 极光推送接收
 */
public class JPushReceiver extends JPushMessageReceiver {

    /**
     * The registration id is the JPush token; the event lets the main screen report it.
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        PushManager.getInstance().setJiguangToken(registrationId);
        EventBus.getInstance().post(new PushTokenEvent());
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        PushManager.getInstance().onPushReceived(customMessage.message, 1, context);
    }
}
