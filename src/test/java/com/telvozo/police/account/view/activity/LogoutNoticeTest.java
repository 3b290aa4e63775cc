/*
 * Checks that a LoginActivity started with logout title and message extras shows them in a confirm
 * dialog without a cancel button, and that OK closes it. The stub server rule runs here as well.
 */
package com.telvozo.police.account.view.activity;

import android.content.Intent;
import android.view.View;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.repository.UserSession;

import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Login opened after a forced logout shows the push's title and message once.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutNoticeTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void forcedLogoutShowsItsTitleAndMessageAndOkClosesIt() {
        // The session is cleared first, so the login screen is built as it would be after a forced
        // logout.
        UserSession.getInstance().logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("BUNDLE_LOGOUT_TITLE", "Logged out")
                .putExtra("BUNDLE_LOGOUT_MSG", "Your account was logged in on another device.");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        // The test reads the dialog through the activity's logoutDialog field rather than
        // searching the window.
        ConfirmDialog dialog = login.logoutDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Logged out", dialog.mTvTitle.getText().toString());
        assertEquals("Your account was logged in on another device.", dialog.mTvMsg.getText().toString());
        // With cancel hidden, OK is the only way to close the notice.
        assertEquals(View.GONE, dialog.mTvCancel.getVisibility());

        dialog.mTvOk.performClick();
        // The dialog dismisses asynchronously after the click, so the test waits.
        await(() -> !dialog.isShowing());
    }
}
