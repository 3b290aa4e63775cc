/*
 * End-to-end tests of password login, with the activity talking to a stub server that a JUnit rule
 * starts for each test. Each test logs out and builds a fresh LoginActivity. The logIn helper
 * types the account and password and clicks the button, and the stub's recorded calls then show
 * what reached the server. Successful logins need authoriseThisTerminal first; without it the flow
 * goes to terminal authorisation instead. Later tests reuse the login to check token refresh and
 * the show-password toggle.
 */
package com.telvozo.police.account.view.activity;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;

import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.telvozo.police.common.http.bean.BaseResponse;

import app.config.AppPrefs;
import app.di.AppServices;
import app.db.LoginUserDao;
import app.login.repository.UserSession;

import static com.telvozo.police.support.LoginSupport.authoriseThisTerminal;
import static com.telvozo.police.support.StubServerRule.await;
import static com.telvozo.police.support.StubServerRule.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Password login against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The rule holds the stub server whose state and recorded calls the tests inspect; each test
     * gets a fresh one.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    private LoginActivity login;

    @Before
    public void setUp() {
        // The session singleton outlives each test, so logging out before building the activity
        // makes every test start from the login form.
        UserSession.getInstance().logout();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Both fields must be filled before the click, because the button's enabled state follows
     * their text.
     */
    private void logIn(String account, String password) {
        login.mEtAccount.setText(account);
        login.mEtPwd.setText(password);
        login.mBtnLogin.performClick();
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensMain() {
        // Marks this terminal as authorised for the account on the stub; otherwise login opens
        // AuthTerminalActivity, as the unauthorised test shows.
        authoriseThisTerminal(stub, "13800000001");

        logIn("13800000001", "police123");

        // nextActivity waits for the activity the login starts, because the server reply arrives
        // asynchronously.
        Intent next = nextActivity(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", LoginUserDao.getInstance().findLoginUser().getUserName());
        assertTrue(UserSession.getInstance().isLoggedIn());
        // After login, the account just used is at index 0 of the saved account list.
        assertEquals("13800000001", AppPrefs.getLoginAccountList()[0]);
        assertEquals("127.0.0.1", AppPrefs.getSafeHttpHostIp());
        assertEquals("80", AppPrefs.getSafeHttpHostPort());
    }

    @Test
    public void wrongPasswordOrUnknownAccountIsRefusedWithTheServersReason() {
        authoriseThisTerminal(stub, "13800000001");

        logIn("13800000001", "police124");
        // The toast appears only after the server replies, so the test waits for it rather than
        // checking at once.
        await(() -> ShadowToast.getLatestToast() != null);
        // This message text comes from the stub server's refusal, not from a local resource.
        assertEquals("Wrong password. 4 attempts left.", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        logIn("13900000009", "police123");
        await(() -> ShadowToast.getLatestToast() != null);
        // An unknown account shows a local string resource rather than server text.
        assertEquals(login.getString(2131624161), ShadowToast.getTextOfLatestToast());
        // A refused login never reaches the binding request.
        assertNull(stub.server.lastCall("/app/safe/user/getBindingSafeCloud"));
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void passwordRulesAreCheckedBeforeAnythingIsSent() {
        login.mEtAccount.setText("13800000001");
        login.mEtPwd.setText("");
        assertFalse(login.mBtnLogin.isEnabled());
        // The six-character "pol123" still leaves the button disabled.
        login.mEtPwd.setText("pol123");
        assertFalse(login.mBtnLogin.isEnabled());

        // "12345678" enables the button but fails a rule that is checked on click, before anything
        // is sent.
        logIn("13800000001", "12345678");

        assertEquals(login.getString(2131624158), ShadowToast.getTextOfLatestToast());
        // The toast came from a local check, so no login request was ever made.
        assertNull(stub.server.lastCall("/app/safe/user/login"));
    }

    @Test
    public void unauthorisedTerminalAsksForTerminalAuthorisation() {
        // No authoriseThisTerminal here, so the server treats this account's terminal as
        // unauthorised.
        logIn("13800000002", "police123");

        Intent next = nextActivity(login);
        assertEquals(AuthTerminalActivity.class.getName(), next.getComponent().getClassName());
        // The account travels to the authorisation screen in the BUNDLE_USER_NAME extra.
        assertEquals("13800000002", next.getStringExtra("BUNDLE_USER_NAME"));
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void callWithAnExpiredTokenIsRefreshedAndResentOnce() {
        authoriseThisTerminal(stub, "13800000001");
        logIn("13800000001", "police123");
        nextActivity(login);
        String oldToken = UserSession.getInstance().getAccessToken();
        // Every token issued so far is now expired on the stub, so the next secured call is
        // refused.
        stub.server.state.expireAccessTokens();

        // A one-element array lets the lambda hand the asynchronous reply back to the test.
        BaseResponse<?>[] reply = new BaseResponse<?>[1];
        AppServices.getInstance().getService().getTerminals(9).subscribe(response -> reply[0] = response);
        await(() -> reply[0] != null);

        assertEquals(1, reply[0].getResult());
        // seq 9 comes back unchanged, so the reply belongs to the request that was resent, not to
        // some other call.
        assertEquals(9, reply[0].getSeq());
        long tries = stub.server.calls.stream().filter(c -> c.path.equals("/app/safe/security/getTerminalList")).count();
        // Exactly two calls reach the server: the refused first try and one resend after the
        // refresh.
        assertEquals(2, tries);
        String newToken = UserSession.getInstance().getAccessToken();
        assertNotEquals(oldToken, newToken);
        // The resent call carries the refreshed token, which the session now also holds.
        assertEquals(newToken, stub.server.lastCall("/app/safe/security/getTerminalList").authorization);
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        login.mEtPwd.setText("police123");
        assertTrue(login.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        login.mImgPwdEye.performClick();
        // The toggle may apply after the click returns, so the test waits for the transformation
        // method to change.
        await(() -> !(login.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod));

        login.mImgPwdEye.performClick();
        await(() -> login.mEtPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
