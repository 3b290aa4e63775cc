/*
 * setUp logs out, signs in from LoginActivity with an account the server wants authorised, and
 * opens AuthTerminalActivity from the intent the login started. getCode asks for a code and reads
 * it back from StubServer. Countdowns run on a TestScheduler, so time moves only when the test
 * triggers it.
 */
package com.telvozo.police.account.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.support.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.repository.UserSession;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import lib.common.core.widget.DialogUtils;

import static com.telvozo.police.support.LoginSupport.click;
import static com.telvozo.police.support.LoginSupport.lastCode;
import static com.telvozo.police.support.StubServerRule.await;
import static com.telvozo.police.support.StubServerRule.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login on a device the server does not know: an SMS code of type 7 authorises it, then the login
 * runs again.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTerminalTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private final TestScheduler clock = new TestScheduler();
    private LoginActivity login;
    private Intent request;
    private AuthTerminalActivity auth;

    @Before
    public void setUp() {
        // Every computation-scheduler lookup returns the test clock, so the countdown does not
        // tick by itself.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        UserSession.getInstance().logout();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mEtAccount.setText("13800000002");
        login.mEtPwd.setText("police123");
        click(login.mBtnLogin);
        request = nextActivity(login);
        // Built from the login's own intent, so the screen gets the account it shows in its tip.
        auth = Robolectric.buildActivity(AuthTerminalActivity.class, request).setup().get();
    }

    @After
    public void tearDown() {
        // Puts the real schedulers back so later tests are not left on the test clock.
        RxJavaPlugins.reset();
    }

    private JSONObject getCode() {
        click(auth.mTvVerifyCode);
        // The label stops being clickable when the countdown starts.
        await(() -> !auth.mTvVerifyCode.isClickable());
        // Runs the actions due at the clock's current time without moving it, so the label shows
        // its starting 120s and goes no further.
        clock.triggerActions();
        await(() -> "120s".equals(auth.mTvVerifyCode.getText().toString()));
        // The code is read from the server's record for that account and type, not from the
        // screen.
        return lastCode(stub, "13800000002", 7);
    }

    @Test
    public void codeAuthorisesTheDeviceAndTheLoginThenReachesMain() {
        assertTrue(auth.mTvAccountTips.getText().toString().contains("13800000002"));

        JSONObject code = getCode();
        // Setting the whole code submits it; no button is pressed.
        auth.mEtVerifyCode.setText(code.getString("code"));
        await(auth::isFinishing);
        assertEquals(auth.getString(2131624078), ShadowToast.getTextOfLatestToast());
        assertEquals(1, stub.server.state.account("13800000002").getJSONArray("terminals").size());

        Intent result = shadowOf(auth).getResultIntent();
        assertTrue(result.getBooleanExtra("BUNDLE_AUTH_RESULT", false));
        // Feeds the result back as Android would, which makes the login continue and open
        // MainActivity.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, result);
        Intent next = nextActivity(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void wrongOrEmptyCodeIsRefusedWithAToastAndTheScreenStays() {
        String right = getCode().getString("code");
        // Picks a code that always differs from the right one, whatever the server issued.
        auth.mEtVerifyCode.setText("000000".equals(right) ? "111111" : "000000");
        await(() -> auth.getString(2131624268).equals(ShadowToast.getTextOfLatestToast()));
        // A refused code clears the input.
        assertEquals("", auth.mEtVerifyCode.getText().toString());

        ShadowToast.reset();
        // Called directly with the input empty: the toast shows at once, no loading dialog is left
        // open, and the screen does not finish.
        auth.presenter.verifyCode();
        assertEquals(auth.getString(2131624266), ShadowToast.getTextOfLatestToast());
        assertNull(DialogUtils.loadingDialog);
        assertFalse(auth.isFinishing());
    }
}
