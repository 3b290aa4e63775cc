/*
 * Robolectric tests of the login screen when no server is involved. One checks the password form
 * the screen first shows, and the other checks that a finishing screen ignores requests to show
 * dialogs. Both first log out of the shared UserSession singleton, so a session left by an earlier
 * test cannot change what the screen shows.
 */
package com.telvozo.police.account.view.activity;

import android.view.View;

import com.telvozo.police.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.login.repository.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void opensWithItsPasswordLoginForm() {
        UserSession.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(View.VISIBLE, login.mEtAccount.getVisibility());
        assertEquals(View.VISIBLE, login.mEtPwd.getVisibility());
        assertEquals(View.GONE, login.mLayoutVerifyCode.getVisibility());
        // Nothing typed yet: the login button waits for an 11-digit account and a password.
        assertFalse(login.mBtnLogin.isEnabled());
    }

    @Test
    public void aFinishingScreenShowsNoConfirmOrLoadingDialog() {
        UserSession.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Finishing first means the three dialog calls below all run on a screen that is already
        // finishing.
        login.finish();

        login.showConfirmDialog("Session ended");
        login.showConfirmDialog(R.string.http_error);
        login.showLoadingDialog(R.string.loading);

        // A null latest dialog proves that none of the confirm or loading calls created a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
