/*
 * Bridges Huawei push callbacks to PushManager. A new token is stored there, and a PushTokenEvent
 * is posted so subscribers can report it. Each message's bytes are decoded as UTF-8 and handed on
 * with platform number 3, the Huawei value in PushToken.
 */
package com.telvozo.police.push;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

import java.nio.charset.StandardCharsets;

import app.push.handler.PushManager;
import app.state.PushTokenEvent;
import core.bus.EventBus;

/**
 * 华为推送接收
 */
public class HuaweiPushReceiver extends PushReceiver {

    /**
     * The event lets the main screen report the new token.
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        PushManager.getInstance().setHuaweiToken(token);
        EventBus.getInstance().post(new PushTokenEvent());
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        PushManager.getInstance().onPushReceived(new String(msg, StandardCharsets.UTF_8), 3, context);
        return false;
    }
}
