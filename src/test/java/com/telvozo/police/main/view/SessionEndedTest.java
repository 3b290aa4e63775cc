/*
 * Checks how the main screen ends a session when the stub server refuses a token refresh. openMain
 * logs in, opens MainActivity and waits for its version-check call, so startup traffic is done
 * before the test alters the stub's token state. callWithExpiredToken then expires access tokens
 * and fires a terminals request, and the refresh it sets off is what the server refuses. Each case
 * ends with the user logged out, then checks the dialog or toast shown and the login screen
 * started.
 */
package com.telvozo.police.main.view;

import android.content.Intent;
import android.os.Looper;

import com.telvozo.police.R;
import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.di.AppServices;
import app.login.repository.UserSession;

import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A token refresh that the server refuses ends the session on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndedTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private MainActivity openMain() {
        SessionSupport.logIn(stub, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> stub.server.lastCall("/app/safe/version/check") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A call with an expired access token, so the app asks for a refresh. */
    private void callWithExpiredToken() {
        stub.server.state.expireAccessTokens();
        // Both reply and error are ignored; the test watches the app's reaction to the refresh,
        // not this call's result.
        AppServices.getInstance().getService().getTerminals(9).subscribe(reply -> { }, error -> { });
    }

    @Test
    public void loginElsewhereLogsOutShowsTheMessageAndItsOkOpensLoginInAFreshTask() {
        MainActivity main = openMain();
        // A new session for the same user on the stub is how a login on another device is set up
        // before the refresh.
        stub.server.state.newSession("13800000001");

        callWithExpiredToken();
        // The dialog field stays null until the screen builds it, hence both checks.
        await(() -> main.confirmDialog != null && main.confirmDialog.isShowing());

        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(main.getString(R.string.version_check_result_title), main.confirmDialog.mTvTitle.getText().toString());
        assertEquals(main.getString(R.string.version_check_result_no_new_version), main.confirmDialog.mTvMsg.getText().toString());
        main.confirmDialog.mTvOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(main.confirmDialog.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both flags must be set: login opens in a new task with the old one cleared, so going
        // back cannot return to the main screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredAndInvalidRefreshTokensEndTheSessionTheirOwnWay() {
        // 10002: a toast, then straight to login.
        MainActivity main = openMain();
        stub.server.state.expireRefreshTokens();
        callWithExpiredToken();
        // This case shows no dialog, so the wait is on the activity finishing by itself.
        await(main::isFinishing);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(main.getString(R.string.police_vice_new_version_download_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 10019: the refresh token is unknown to the server.
        MainActivity again = openMain();
        stub.server.state.refreshTokens.clear();
        callWithExpiredToken();
        // Unlike the expired case, an unknown refresh token leads to a confirm dialog instead of
        // an immediate close.
        await(() -> again.confirmDialog != null && again.confirmDialog.isShowing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(again.getString(R.string.version_check_result_up_to_date), again.confirmDialog.mTvMsg.getText().toString());
    }
}
