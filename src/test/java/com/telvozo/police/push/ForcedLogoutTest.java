/*
 * Covers pushes with cmd 1001 and 1002 delivered through HMSAgent. After a push is delivered and
 * the main looper runs, the session must be logged out. LoginActivity must then be started on a
 * new, cleared task. Building that activity shows a ConfirmDialog with the push title. Its message
 * is the default logout text for 1001 and the push subtitle for 1002.
 */
package com.telvozo.police.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.R;
import com.telvozo.police.account.view.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.login.repository.UserSession;
import com.huawei.android.hms.agent.HMSAgent;

import static com.telvozo.police.push.PushPayloads.logInLocally;
import static com.telvozo.police.push.PushPayloads.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * cmd 1001 and 1002, delivered through the Huawei push stand-in: the user is logged out and the
 * login screen opens on a cleared task with the logout notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        logInLocally("13800000001");
    }

    private ConfirmDialog forcedLogout(int cmd, String title, String subtitle) {
        // Adding cmd to the current time gives the two pushes different timestamps.
        HMSAgent.deliverMessage(app, push(System.currentTimeMillis() + cmd, "60", cmd, title, subtitle, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserSession.getInstance().isLoggedIn());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking compares only the new-task and clear-task bits, so other flags on the intent
        // don't matter.
        assertEquals(flags, intent.getFlags() & flags);
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // The notice is the dialog LoginActivity shows while it is built from the pushed intent.
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void forcedLogoutOpensLoginWithTheNotice() {
        ConfirmDialog notice = forcedLogout(1001, "Signed out", "ignored");
        assertEquals("Signed out", notice.mTvTitle.getText().toString());
        // For cmd 1001 the pushed subtitle is not used; the default logout message is shown
        // instead.
        assertEquals(app.getString(R.string.message_logout_default), notice.mTvMsg.getText().toString());

        // The first push logged the session out, so it is logged in again before the second one.
        logInLocally("13800000001");
        notice = forcedLogout(1002, "Account disabled", "Ask your station to enable it.");
        assertEquals("Account disabled", notice.mTvTitle.getText().toString());
        assertEquals("Ask your station to enable it.", notice.mTvMsg.getText().toString());
    }
}
