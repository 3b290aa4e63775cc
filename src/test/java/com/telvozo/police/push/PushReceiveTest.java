/*
 * Checks the three conditions under which PushManager acts on a push: a user is logged in, the pid
 * is newer than the last handled one, and the push is still within validTime. One cmd 1001 push,
 * "current", is delivered repeatedly. Whether it was handled shows only as a LoginActivity start,
 * read from the application's started activities after the main looper has run.
 */
package com.telvozo.police.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telvozo.police.account.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.repository.UserSession;
import cn.jpush.android.api.JPushInterface;

import static com.telvozo.police.push.PushPayloads.logInLocally;
import static com.telvozo.police.push.PushPayloads.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push delivered through the JPush stand-in reaches PushManager.onPushReceived, which handles
 * it only for a logged-in user, when its pid is newer than the last one and it is still valid.
 * Handling is seen here through cmd 1001, which opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiveTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts logged out, so that the first delivery checks the logged-in rule alone.
        UserSession.getInstance().logout();
    }

    private Intent deliver(String message) {
        JPushInterface.deliverMessage(app, message);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the push started no screen. The read also consumes the intent, so each
        // delivery is judged separately.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushIsHandledOnlyWhenLoggedInNewerThanTheLastAndStillValid() {
        long now = System.currentTimeMillis();
        String current = push(now, "60", 1001, "Signed out", "", null);

        assertNull(deliver(current));

        logInLocally("13800000001");
        // The push was sent 120 s ago and is valid for 60 s, so it is ignored and the session
        // stays as it was.
        assertNull(deliver(push(now - 120_000, "60", 1001, "Signed out", "", null)));
        assertTrue(UserSession.getInstance().isLoggedIn());

        // This is the first handled push. It opens LoginActivity and, as the next step's fresh
        // login implies, ends the session.
        Intent login = deliver(current);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        logInLocally("13800000001");
        // The same pid a second time is not newer than the last handled one, so it is ignored even
        // though the user is logged in again and the push is still valid.
        assertNull(deliver(current));
        // The push was sent a second ago and is still valid, but its pid is older than the last
        // handled one, so it is dropped as well.
        assertNull(deliver(push(now - 1_000, "60", 1001, "Signed out", "", null)));
        assertTrue(UserSession.getInstance().isLoggedIn());
    }
}
