/*
 * Tests the password change screen after a logged-in setUp. fill sets all three fields at once,
 * and leave types into one field and moves the focus away, so the screen's on-leave check runs and
 * its toast, or null, is returned. One test covers the per-field checks, the button that waits for
 * eight characters in each field, and the show-password toggle. The others show that a successful
 * change logs out so only the new password logs in, and that a wrong old password is refused while
 * the forgot link opens LoginActivity in verify mode.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.telvozo.police.R;
import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.repository.AccountRepository;
import app.login.repository.UserSession;
import app.util.EncryptUtils;

import static com.telvozo.police.support.StubServerRule.await;
import static com.telvozo.police.support.StubServerRule.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing the password on the account and safety screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Rebuilt in setUp for every test, after login.
     */
    private ModifyPwdActivity modify;

    @Before
    public void setUp() {
        SessionSupport.logIn(stub, "13800000001");
        ShadowToast.reset();
        modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
    }

    private void fill(String oldPwd, String newPwd, String confirmPwd) {
        modify.mEdtOldPwd.setText(oldPwd);
        modify.mEdtNewPwd.setText(newPwd);
        modify.mEdtConfirmPwd.setText(confirmPwd);
    }

    /** Types into a field and moves the focus on, as leaving the field does. */
    private String leave(EditText field, String text, EditText next) {
        // Resetting first keeps an earlier toast from being taken as this field's result.
        ShadowToast.reset();
        field.requestFocus();
        field.setText(text);
        // Moving the focus to the next field is what makes the screen check the field just left.
        next.requestFocus();
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void fieldsAreCheckedOnLeavingAndTheButtonWaitsForEightCharactersEach() {
        assertEquals(modify.getString(2131624090), modify.mTvTitle.getText().toString());
        // "abc1234" is seven characters, one short of eight, so leaving the field gives the length
        // toast.
        assertEquals(modify.getString(R.string.new_password_length_limit), leave(modify.mEdtOldPwd, "abc1234", modify.mEdtNewPwd));
        // "abcdefgh" has eight characters but only letters, and gets the format toast.
        assertEquals(modify.getString(R.string.new_password_format_error), leave(modify.mEdtNewPwd, "abcdefgh", modify.mEdtConfirmPwd));
        // "abcdefg1" differs from the new-password field's "abcdefgh", so the confirm field gets
        // the mismatch toast.
        assertEquals(modify.getString(R.string.password_mismatch_tis), leave(modify.mEdtConfirmPwd, "abcdefg1", modify.mEdtOldPwd));

        // "newpass" is seven characters, so the button stays off until the confirm field reaches
        // eight with "newpass12".
        fill("police123", "newpass12", "newpass");
        assertFalse(modify.mBtnModify.isEnabled());
        modify.mEdtConfirmPwd.setText("newpass12");
        assertTrue(modify.mBtnModify.isEnabled());

        assertTrue(modify.mEdtNewPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each eye click switches the field between hidden and plain text and swaps the icon, and
        // the icon's source resource id is compared to the value given.
        modify.mImgNewPwdEye.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(modify.mEdtNewPwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(2131165320, shadowOf(modify.mImgNewPwdEye.getDrawable()).getCreatedFromResId());
        modify.mImgNewPwdEye.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(modify.mEdtNewPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(2131165319, shadowOf(modify.mImgNewPwdEye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void changedPasswordLogsOutAndTheNewOneLogsIn() {
        fill("police123", "newpass12", "newpass12");
        // A successful change ends the session and opens login with the task cleared.
        modify.mBtnModify.performClick();

        Intent next = nextActivity(modify);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(modify.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The old password reaches the server encrypted with EncryptUtils, inside the body's
        // params object.
        assertEquals(EncryptUtils.encrypt("police123"), stub.server.lastCall("/app/safe/user/modifyPassword").body.getJSONObject("params").getString("oldPwd"));

        AccountRepository accounts = new AccountRepository();
        // A fresh AccountRepository logs in against the stub server directly: the new password
        // succeeds and the old one gets the other result code checked below.
        assertEquals(1, accounts.login("13800000001", EncryptUtils.encrypt("newpass12")).blockingFirst().getResult());
        assertEquals(10017, accounts.login("13800000001", EncryptUtils.encrypt("police123")).blockingFirst().getResult());
    }

    @Test
    public void wrongOldPasswordIsRefusedAndForgotOpensTheReset() {
        fill("police999", "newpass12", "newpass12");
        modify.mBtnModify.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(modify.getString(2131624111), ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.getInstance().isLoggedIn());
        // The server's stored password is still the encrypted original after the refusal.
        assertEquals(EncryptUtils.encrypt("police123"), stub.server.state.account("13800000001").getString("password"));

        modify.findViewById(2131231144).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(modify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building LoginActivity from the started intent shows that the intent puts it into verify
        // mode.
        LoginActivity reset = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(reset.isVerifyMode);
        // The change screen stays open beneath the reset.
        assertFalse(modify.isFinishing());
    }
}
