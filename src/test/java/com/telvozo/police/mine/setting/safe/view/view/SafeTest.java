/*
 * Sets a current user on UserSession directly, with no login call, then builds SafeActivity. It
 * checks the title and the account line, and that two rows found by id start ModifyPwdActivity and
 * TerminalAtivity. Each click idles the main looper before the next started intent is read.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.os.Looper;

import com.telvozo.police.db.bean.LoginUser;

import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.login.repository.UserSession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account and safety: the account, and the rows that open password change and terminals.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void showsTheAccountAndOpensPasswordAndTerminals() {
        LoginUser user = new LoginUser();
        user.setUserName("13800000001");
        // Only the user name is set, which is the one field the account line shows.
        UserSession.getInstance().setCurrentUser(user);
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();

        assertEquals(safe.getString(2131623977), safe.mTvTitle.getText().toString());
        assertEquals("13800000001", safe.mTvAccount.getText().toString());

        safe.findViewById(2131231132).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());

        safe.findViewById(2131231147).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TerminalAtivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
    }
}
