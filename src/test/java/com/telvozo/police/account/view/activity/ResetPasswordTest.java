/*
 * Tests the reset-password mode of LoginActivity. In this mode an SMS code of type 2 from the stub
 * server plus a new password reset the password, and the new password then logs in. Before the
 * activity is built, a TestScheduler replaces RxJava's computation scheduler, so the 120-second
 * code countdown moves only when the test advances the clock. getCode requests a code and waits
 * for the first tick. submit fills the password and code and presses the login button, which in
 * this mode sends the reset. Each missing input is refused by a local toast before any reset call.
 */
package com.telvozo.police.account.view.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.R;
import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;
import com.telvozo.police.support.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.login.repository.UserSession;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.telvozo.police.support.LoginSupport.authoriseThisTerminal;
import static com.telvozo.police.support.LoginSupport.click;
import static com.telvozo.police.support.LoginSupport.lastCode;
import static com.telvozo.police.support.LoginSupport.logIn;
import static com.telvozo.police.support.StubServerRule.await;
import static com.telvozo.police.support.StubServerRule.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * "Forgot password": an SMS code of type 2 and a new password reset it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Virtual clock for the countdown; it never advances on its own.
     */
    private final TestScheduler clock = new TestScheduler();
    private LoginActivity login;

    @Before
    public void setUp() {
        // This must run before the activity is built, or the countdown would be scheduled on the
        // real computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        UserSession.getInstance().logout();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the virtual clock does not leak into later tests.
        RxJavaPlugins.reset();
    }

    private void getCode(String account) {
        login.mEtAccount.setText(account);
        click(login.mTvVerifyCode);
        // The presenter must be counting down before the clock is triggered, or there would be no
        // scheduled tick to run.
        await(() -> login.presenter.isCountingDown());
        // triggerActions runs only the actions due at the current virtual time, which is the tick
        // that shows the full "120s".
        clock.triggerActions();
        await(() -> "120s".equals(login.mTvVerifyCode.getText().toString()));
    }

    private void submit(String password, String code) {
        login.mEtPwd.setText(password);
        login.mEtVerifyCode.setText(code);
        click(login.mBtnLogin);
    }

    @Test
    public void codeAndNewPasswordResetThePasswordAndTheNewOneLogsIn() {
        authoriseThisTerminal(stub, "13800000001");
        // "Forget password" switches the same screen into reset mode: it shows the code row and
        // changes the title.
        click(login.mTvForgetPwd);
        await(() -> login.mLayoutVerifyCode.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.login_reset_pwd), login.mTvLoginTitle.getText().toString());

        getCode("13800000001");
        // lastCode fetches the stub's record of the latest type-2 code for this account; the
        // record includes its value and a "used" flag.
        JSONObject code = lastCode(stub, "13800000001", 2);
        // Advancing the full 120 seconds ends the countdown, so the button shows its label again
        // and can be clicked.
        clock.advanceTimeBy(120, TimeUnit.SECONDS);
        await(() -> login.getString(R.string.login_verify_code).equals(login.mTvVerifyCode.getText().toString()));
        assertTrue(login.mTvVerifyCode.isClickable());

        submit("newpass456", code.getString("code"));
        await(() -> login.mLayoutVerifyCode.getVisibility() == View.GONE);
        assertEquals(login.getString(2131624091), ShadowToast.getTextOfLatestToast());
        // The stub marks the code as used once the reset succeeds.
        assertTrue(code.getBooleanValue("used"));

        // LoginSupport.logIn returns the intent of the next activity, which shows the new password
        // is accepted.
        Intent next = logIn("13800000001", "newpass456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachMissingPieceGivesItsOwnToastAndNothingIsSent() {
        click(login.mTvForgetPwd);
        login.mEtAccount.setText("");
        // With an empty account, requesting a code only gives a toast.
        click(login.mTvVerifyCode);
        assertEquals(login.getString(2131624265), ShadowToast.getTextOfLatestToast());

        login.mEtAccount.setText("13800000001");
        // Submitting a code that was never requested is refused locally.
        submit("newpass456", "123456");
        assertEquals(login.getString(2131624151), ShadowToast.getTextOfLatestToast());

        getCode("13800000001");
        // An empty code is refused, and so is the five-digit "12345" below.
        submit("newpass456", "");
        assertEquals(login.getString(2131624266), ShadowToast.getTextOfLatestToast());
        submit("newpass456", "12345");
        assertEquals(login.getString(2131624149), ShadowToast.getTextOfLatestToast());
        // None of the refused submissions sent a reset request.
        assertNull(stub.server.lastCall("/app/safe/user/resetPassword"));
    }

    @Test
    public void fromChangePasswordTheScreenOpensInResetModeAndItsArrowClosesIt() {
        authoriseThisTerminal(stub, "13800000001");
        logIn("13800000001", "police123");
        // Opens the change-password screen while logged in; its forgot-password link starts
        // LoginActivity.
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        modify.findViewById(R.id.tv_forget_pwd).performClick();
        Intent next = nextActivity(modify);

        // The captured intent is built by hand, because Robolectric does not launch started
        // activities itself.
        LoginActivity reset = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, reset.mLayoutVerifyCode.getVisibility());
        click(reset.mImgReturn);
        // The return arrow finishes the screen; finishing completes asynchronously, hence the
        // wait.
        await(reset::isFinishing);
    }
}
