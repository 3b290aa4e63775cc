/*
 * Test helpers for the login area. They work on the StubServer's account state and drive
 * LoginActivity directly. A device must be listed in the account's terminals before its login is
 * accepted, which is why SessionSupport.logIn calls authoriseThisTerminal first. logIn fills in
 * the form, taps the button and waits until the screen starts an activity. lastCode reads the SMS
 * codes the server recorded.
 */
package com.telvozo.police.support;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.account.view.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.login.repository.UserSession;
import app.util.AppUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Login-area helpers: authorise this device on the stand-in server, log in through LoginActivity,
 * read the SMS code the server sent.
 */
public class LoginSupport {

    public static void authoriseThisTerminal(StubServerRule stub, String userName) {
        JSONObject terminal = new JSONObject();
        // The device id is taken the same way the app takes it, so the server sees the terminal it
        // will be asked about.
        terminal.put("terminalId", AppUtils.getDeviceId(RuntimeEnvironment.getApplication()));
        // Each call appends a terminal, so authorising the same account twice lists the device
        // twice.
        stub.server.state.account(userName).getJSONArray("terminals").add(terminal);
    }

    /** A tap; the main looper then runs, which also re-arms ButterKnife's debounced clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in from a fresh login screen and returns the intent it starts (the main screen). */
    public static Intent logIn(String account, String password) {
        // The session is cleared first, so LoginActivity shows its form instead of acting on a
        // stored user.
        UserSession.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mEtAccount.setText(account);
        login.mEtPwd.setText(password);
        // No looper run is needed here, because nextActivity runs the main looper while it waits.
        login.mBtnLogin.performClick();
        return StubServerRule.nextActivity(login);
    }

    /** The last code of this type the server sent to the account, as the phone would receive it. */
    public static JSONObject lastCode(StubServerRule stub, String userName, int type) {
        JSONObject last = null;
        // Codes are scanned in the order the server stored them, and each match replaces the
        // previous one, so the latest match wins. null means no code of that type was sent to that
        // account.
        for (Object item : stub.server.state.codes()) {
            JSONObject code = (JSONObject) item;
            if (code.getString("username").equals(userName) && code.getIntValue("type") == type) {
                last = code;
            }
        }
        return last;
    }
}
