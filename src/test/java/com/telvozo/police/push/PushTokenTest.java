/*
 * Checks that a push token handed to the app by JPushInterface or HMSAgent is stored in
 * PushManager and reported to the StubServer. There, the token lands in the account's pushTokens
 * array, one entry per token in arrival order, with a platform number. The session and the open
 * MainActivity must exist before a token arrives. The second test sets the device brand before the
 * main screen is built, then looks for the HMSAgent connect log after the screen stops.
 */
package com.telvozo.police.push;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.huawei.android.hms.agent.HMSAgent;
import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import app.push.handler.PushManager;
import app.state.PushTokenEvent;
import cn.jpush.android.api.JPushInterface;
import core.bus.EventBus;
import io.reactivex.observers.TestObserver;

import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push tokens handed over by the JPush and Huawei stand-ins are kept by PushManager and, with
 * somebody logged in and the main screen open, reported to the cloud server's savePushToken; on a
 * Huawei device the main screen's stop connects the Huawei agent.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Tokens left in the PushManager singleton by earlier tests are cleared.
        PushManager.getInstance().setJiguangToken("");
        PushManager.getInstance().setHuaweiToken("");
        PushManager.getInstance().setXiaomiToken("");
    }

    private JSONArray savedTokens() {
        // This is null until the first token has been saved for the account. The first await
        // depends on that.
        return stub.server.state.account("13800000001").getJSONArray("pushTokens");
    }

    @Test
    public void tokensArriveAndAreReportedForTheLoggedInUser() {
        // Subscribed before any token arrives, so that both token events are counted.
        TestObserver<PushTokenEvent> tokenEvents = EventBus.getInstance().toObservable(PushTokenEvent.class).test();
        SessionSupport.logIn(stub, "13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();

        JPushInterface.deliverRegistrationId(app, "jg-0001");
        // Reporting goes over the network on other threads, so the test waits until the server
        // holds the array.
        await(() -> savedTokens() != null);
        assertEquals("jg-0001", PushManager.getInstance().getJiguangToken());
        assertEquals("jg-0001", savedTokens().getJSONObject(0).getString("token"));
        // The JPush token is the first entry and carries platform 1. The Huawei token below is the
        // second entry and carries platform 3.
        assertEquals(1, savedTokens().getJSONObject(0).getIntValue("platform"));

        HMSAgent.deliverToken(app, "hw-0001");
        // The Huawei token is appended, so the wait is for the array to grow to two entries.
        await(() -> savedTokens().size() == 2);
        assertEquals("hw-0001", savedTokens().getJSONObject(1).getString("token"));
        assertEquals(3, savedTokens().getJSONObject(1).getIntValue("platform"));
        assertEquals(2, tokenEvents.valueCount());
        tokenEvents.dispose();
    }

    @Test
    public void onAHuaweiDeviceTheMainScreensStopConnectsTheHuaweiAgent() {
        SessionSupport.logIn(stub, "13800000001");
        // The brand is set before the activity is built, because the check is made against the
        // device the main screen sees.
        ShadowBuild.setBrand("HUAWEI");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        main.pause().stop();
        // Runs the work the stop posted, which logs the connect attempt under the HMSAgent tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("HMSAgent").stream().anyMatch(log -> log.msg.startsWith("connect")));
    }
}
