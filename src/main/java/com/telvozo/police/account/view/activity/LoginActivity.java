/*
 * Runs a login screen with two modes: password login, and a verify-code mode that resets the
 * password and that logged-in users enter directly. The presenter supplies account history,
 * permissions and countdown state, and it performs login, reset and code sending; the activity
 * gives it field contents and reacts through the LoginView callbacks. All three input fields share
 * one watcher object, and updateLoginButtonState holds the length rules that enable the code label
 * and the main button. switchLoginMode saves the account, password and visibility when it enters
 * verify mode and restores them when it leaves, so entries and exits must alternate.
 */
package com.telvozo.police.account.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity;
import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.main.view.StatisticsActivity;

import app.util.StatusBarUtils;
import app.client.core.widget.AccountPopupWindow;
import app.login.contract.LoginView;
import app.login.presenter.LoginPresenterImpl;
import app.login.repository.UserSession;
import app.account.adapter.AccountListAdapter;
import app.account.listener.AccountItemClickListener;
import app.account.listener.AccountRemoveListener;
import app.account.listener.LoginAccountSelectListener;
import app.account.listener.LogoutDialogListener;
import app.account.listener.LoginPopupDismissListener;
import app.account.listener.LoginTextWatcher;

public class LoginActivity extends BaseAppActivity<LoginPresenterImpl> implements LoginView {

    @BindView(R.id.et_account)
    public EditText mEtAccount;
    @BindView(R.id.et_pwd)
    public EditText mEtPwd;
    @BindView(R.id.simg_pwd_eye)
    public ImageView mImgPwdEye;
    @BindView(R.id.tv_forget_pwd)
    public TextView mTvForgetPwd;
    @BindView(R.id.btn_login)
    public Button mBtnLogin;
    @BindView(R.id.layout_verify_code)
    public LinearLayout mLayoutVerifyCode;
    @BindView(R.id.et_verify_code)
    public EditText mEtVerifyCode;
    @BindView(R.id.tv_verify_code)
    public TextView mTvVerifyCode;
    @BindView(R.id.img_return)
    public ImageView mImgReturn;
    @BindView(R.id.img_account_list_arrow)
    public ImageView mImgAccountListArrow;
    @BindView(R.id.layout_account)
    public LinearLayout mLayoutAccount;
    @BindView(R.id.tv_login_title)
    public TextView mTvLoginTitle;
    @BindView(R.id.tv_err_count)
    public TextView mTvPwdTips;

    // 连续点击登陆标题5次进入展示页
    public long[] mHits = new long[5];

    /**
     * Current password visibility. In verify mode it is forced to true, and the login-mode value
     * waits in savedPwdVisible.
     */
    public boolean pwdVisible = false;
    public boolean savedPwdVisible = false; // 进入验证码模式之前保存的密码状态
    public boolean isVerifyMode = false; // 是否为验证码模式
    /**
     * Only showLogoutDialog assigns this field; onDestroy cancels the dialog if it is still
     * showing.
     */
    public ConfirmDialog logoutDialog;
    public String savedPassword = ""; // 密码保存
    /**
     * Filled when verify mode is entered and written back when it is left. Both saved fields start
     * empty, so switching to login mode before any verify-mode entry clears the account and
     * password fields.
     */
    public String savedAccount = "";
    /**
     * Built only when the account history is non-empty, in the same case where the arrow that
     * opens it stays visible.
     */
    public AccountPopupWindow accountPopup;
    public AccountListAdapter accountAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gestures stay off for the normal login flow; only the logged-in branch below turns them
        // back on.
        setGestureEnabled(false);

        // 请求权限
        presenter.requestPermissions();

        // 设置下拉列表
        setupAccountList();

        // Attached first, so the prefill below and the verify mode of a logged-in user also set
        // the button states.
        mEtAccount.addTextChangedListener(textWatcher);
        mEtVerifyCode.addTextChangedListener(textWatcher);
        mEtPwd.addTextChangedListener(textWatcher);

        // Prefills the account field with history entry 0. Because the watcher is already
        // attached, this also updates the buttons.
        if (presenter.getAccountHistory().size() > 0) {
            mEtAccount.setText(presenter.getAccountHistory().get(0));
        }

        // This early return skips the logout dialog.
        if (UserSession.getInstance().isLoggedIn()) { // 已登录过，直接显示修改密码界面
            // A logged-in user goes straight to reset mode, so the snapshot taken there holds the
            // prefilled account.
            switchLoginMode(true);
            setGestureEnabled(true);
            return;
        } else {
            Intent intent = getIntent();
            String logoutTitle = intent.getStringExtra("BUNDLE_LOGOUT_TITLE");
            String logoutMsg = intent.getStringExtra("BUNDLE_LOGOUT_MSG");
            // The logout dialog appears only when a title extra is present; the message extra may
            // be null.
            if (!TextUtils.isEmpty(logoutTitle)) {
                showLogoutDialog(logoutTitle, logoutMsg);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Login is retried for any result whose data carries a true BUNDLE_AUTH_RESULT, whatever
        // the requestCode and resultCode. A missing intent or a missing extra does nothing.
        if (data != null && data.getBooleanExtra("BUNDLE_AUTH_RESULT", false)) {
            presenter.login();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the dialog from outliving the activity's window.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.cancel();
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    @Override
    public LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl();
    }

    public final void showAccountList() {
        // The popup is resized to the account row's width on every show and anchored under the
        // account field. The soft keyboard is hidden so it does not cover the list.
        if (!accountPopup.isShowing()) {
            int width = mLayoutAccount.getWidth();
            accountPopup.setWidth(width);
            accountPopup.showAsDropDown(mEtAccount);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        // The arrow turns up even when the popup was already showing.
        mImgAccountListArrow.setImageResource(R.drawable.login_img_arrow_up);
    }

    /**
     * Builds the history dropdown once. With no history, the arrow is hidden and accountPopup and
     * accountAdapter stay null.
     */
    public final void setupAccountList() {
        List<String> list = presenter.getAccountHistory();
        if (list.size() == 0) {
            mImgAccountListArrow.setVisibility(View.GONE);
            return;
        }

        accountAdapter = new AccountListAdapter(R.layout.item_account, presenter.getAccountHistory());
        accountAdapter.setOnItemClickListener(new AccountItemClickListener(this));
        accountAdapter.setOnItemSelectListener(new LoginAccountSelectListener(this));

        int height = 0;
        // Up to three entries pass a height of 0. More entries pass three rows of space_80px, so
        // five accounts give a popup three rows tall.
        if (presenter.getAccountHistory().size() > 3) { // 显示三条记录的高度
            height = (int) getResources().getDimension(R.dimen.space_80px) * 3;
        }
        accountPopup = new AccountPopupWindow(this, height, accountAdapter);
        accountPopup.setOnDismissListener(new LoginPopupDismissListener(this));
    }

    @OnClick({R.id.simg_pwd_eye, R.id.tv_forget_pwd, R.id.btn_login, R.id.tv_verify_code, R.id.img_return, R.id
            .img_account_list_arrow, R.id.tv_login_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.simg_pwd_eye:
                // Each tap flips the stored visibility and then applies it to the icon and the
                // field.
                pwdVisible = !pwdVisible;
                setPasswordVisible(pwdVisible);
                break;

            case R.id.tv_forget_pwd:
                switchLoginMode(true);
                break;

            case R.id.btn_login:
                // The same button logs in or submits the reset, depending on the mode last set by
                // switchLoginMode.
                if (!isVerifyMode) {
                    presenter.login();
                } else {
                    presenter.submitResetPassword();
                }
                break;

            case R.id.tv_verify_code:
                presenter.sendVerifyCode();
                break;

            case R.id.img_return:
                // A logged-in user entered reset mode directly, so returning closes the screen;
                // anyone else goes back to password login.
                if (UserSession.getInstance().isLoggedIn()) {
                    finish();
                } else {
                    switchLoginMode(false);
                }
                break;

            case R.id.img_account_list_arrow:
                showAccountList();
                break;

            case R.id.tv_login_title:
                // StatisticsActivity opens only when the account field holds exactly this string
                // and the title is tapped five times within one second.
                if ("868686".equals(mEtAccount.getText().toString())) {
                    // mHits holds the last five tap times. After the left shift and the new time,
                    // mHits[0] is the tap four taps back. Taps at 100, 300, 500, 700 and 900 ms
                    // give 900 − 100 = 800 ≤ 1000, so the page opens.
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);// 实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最面一个时间的间隔小于1000，说明快速连续的点击
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (SystemClock.uptimeMillis() - mHits[0] <= 1000) {
                        startActivity(new Intent(context, StatisticsActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * The code field is cleared on every switch. Entering verify mode snapshots the fields,
     * empties the password and shows it in plain text; leaving restores the snapshot. A second
     * true call in a row would save the already emptied password.
     */
    public void switchLoginMode(boolean verifyMode) {
        // 清空验证码输入框
        mEtVerifyCode.setText("");
        isVerifyMode = verifyMode;
        // 验证码与密码各自保存原来的密码状态
        if (verifyMode) {
            savedPwdVisible = pwdVisible;
            pwdVisible = true;
            savedAccount = mEtAccount.getText().toString();
            savedPassword = mEtPwd.getText().toString();
            mEtPwd.setText("");
        } else {
            mEtAccount.setText(savedAccount);
            mEtPwd.setText(savedPassword);
            pwdVisible = savedPwdVisible;
        }
        // This runs after the branch, so the forced value and the restored value both update the
        // eye icon and the text transformation.
        setPasswordVisible(pwdVisible);

        // Every mode-dependent view is set from the same flag, keeping the layout consistent with
        // isVerifyMode.
        mLayoutVerifyCode.setVisibility(verifyMode ? View.VISIBLE : View.GONE);
        mEtPwd.setHint(verifyMode ? R.string.hint_login_pwd : R.string.hint_login_pwd2);
        mTvForgetPwd.setVisibility(verifyMode ? View.GONE : View.VISIBLE);
        mTvPwdTips.setVisibility(verifyMode ? View.VISIBLE : View.GONE);
        mImgReturn.setVisibility(verifyMode ? View.VISIBLE : View.GONE);
        mBtnLogin.setBackgroundResource(verifyMode ? R.drawable.login_selector_confirm_btn : R.drawable
                .login_selector_login_btn);
        mTvLoginTitle.setText(verifyMode ? getResources().getString(R.string.login_reset_pwd) : getResources()
                .getString(R.string.login));
    }

    @Override
    public void setCountdown(int seconds) {
        // -1 restores the label; any other value shows as seconds, so 42 gives "42s".
        if (seconds == -1) {
            mTvVerifyCode.setText(getResources().getString(R.string.login_verify_code));
        } else {
            mTvVerifyCode.setText(seconds + "s");
        }
    }

    @Override
    public void setCodeButtonEnabled(boolean enabled) {
        // The presenter's request applies only to an 11-character account; otherwise the label
        // keeps the state updateLoginButtonState gave it.
        if (mEtAccount.getText().toString().length() == 11) {
            setVerifyCodeEnabled(enabled);
        }
    }

    @Override
    public void setResetSuccess(boolean success) {
        // Only success leaves verify mode and restores the saved login fields; a failure keeps the
        // reset form.
        if (success) {
            switchLoginMode(false);
        }
    }

    @Override
    public void setServerReady(boolean ready) {
        if (ready) {
            // finish() removes the login screen so Back from MainActivity does not return to it.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onNeedTerminalAuth() {
        Intent intent = new Intent(this, AuthTerminalActivity.class);
        intent.putExtra("BUNDLE_USER_NAME", getUserName());
        // Request code 1000; onActivityResult handles the answer and retries login when
        // authorisation succeeded.
        startActivityForResult(intent, 1000);
    }

    @Override
    public String getUserName() {
        // The field text is returned as is, possibly empty; no checks are made here.
        return mEtAccount.getText().toString();
    }

    @Override
    public String getPassword() {
        return mEtPwd.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return mEtVerifyCode.getText().toString();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void onLoginSuccess() {}

    public TextWatcher textWatcher = new LoginTextWatcher(this);

    /**
     * The account must be exactly 11 characters. The code label is then enabled unless a countdown
     * runs, and the main button needs a password of at least 8 characters and, in verify mode, a
     * 6-character code. For example, an 11-character account with "abcdefgh" and code "12345" in
     * verify mode leaves the button disabled. Any other account length disables both.
     */
    public void updateLoginButtonState() {
        if (mEtAccount.getText().toString().length() == 11) {
            if (!presenter.isCountingDown())
                setVerifyCodeEnabled(true);

            if (mEtPwd.getText().toString().length() >= 8) {
                if (isVerifyMode) {
                    if (mEtVerifyCode.getText().toString().length() == 6) {
                        setLoginButtonEnabled(true);
                    } else {
                        setLoginButtonEnabled(false);
                    }
                } else {
                    setLoginButtonEnabled(true);
                }
            } else {
                setLoginButtonEnabled(false);
            }

        } else {
            setVerifyCodeEnabled(false);
            setLoginButtonEnabled(false);
        }
    }

    public void setVerifyCodeEnabled(boolean enabled) {
        // Clickability and colour change together, so a greyed label never responds to taps.
        if (enabled) {
            mTvVerifyCode.setClickable(enabled);
            mTvVerifyCode.setTextColor(getResources().getColor(R.color.midnight_blue));
        } else {
            mTvVerifyCode.setClickable(enabled);
            mTvVerifyCode.setTextColor(getResources().getColor(R.color.pale_blue));
        }
    }

    public void setLoginButtonEnabled(boolean enabled) {
        mBtnLogin.setEnabled(enabled);
    }

    public void setPasswordVisible(boolean visible) {
        // HideReturnsTransformationMethod shows the text plainly; PasswordTransformationMethod
        // masks it.
        if (visible) {
            mImgPwdEye.setImageResource(R.drawable.login_img_pwd_eye_open);
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mImgPwdEye.setImageResource(R.drawable.login_img_pwd_eye_close);
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /*
     * 显示账户移除dialog
     */
    public final void showAccountRemoveDialog(final int pos) {
        // One remove dialog is reused. A showing instance is cancelled and refilled, and only the
        // first call creates it and styles its OK text.
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.cancel();
            }
        } else {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setOkText(R.string.confirm_delete);
            confirmDialog.setOkTextColor(ContextCompat.getColorStateList(context, R.color.dialog_warning));
        }
        // the listener carries the position, so it is set for every dialog shown
        confirmDialog.setOnOkClickListener(new AccountRemoveListener(this, pos));
        // pos indexes the presenter's account history as it is at call time, and the message shows
        // that account.
        confirmDialog.setMessage(String.format(resources.getString(R.string.remove_account_dialog_msg), presenter
                .getAccountHistory().get(pos)));
        confirmDialog.show();
    }

    public void showLogoutDialog(String title, String msg) {
        // Each call makes a new dialog and replaces the logoutDialog reference. The dialog has
        // only an OK button, and its callback goes to LogoutDialogListener.
        logoutDialog = new ConfirmDialog(this);
        logoutDialog.setTitle(title);
        logoutDialog.setMessage(msg);
        logoutDialog.hideCancelButton();
        logoutDialog.setCallback(new LogoutDialogListener(this));
        logoutDialog.show();
    }

    /**
     * These static accessors give listener classes access to the activity's popup, dialogs and
     * adapter.
     */
    public static AccountPopupWindow getAccountPopup(LoginActivity activity) {
        return activity.accountPopup;
    }

    public static ConfirmDialog getConfirmDialog(LoginActivity activity) {
        return activity.confirmDialog;
    }

    /**
     * Returns the same dialog as getConfirmDialog, the one showAccountRemoveDialog reuses.
     */
    public static ConfirmDialog getRemoveDialog(LoginActivity activity) {
        return activity.confirmDialog;
    }

    public static AccountListAdapter getAccountAdapter(LoginActivity activity) {
        return activity.accountAdapter;
    }

    /**
     * Lets listeners open the remove dialog for a list position.
     */
    public static void openRemoveDialog(LoginActivity activity, int position) {
        activity.showAccountRemoveDialog(position);
    }
}
