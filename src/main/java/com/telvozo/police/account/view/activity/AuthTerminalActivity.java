/*
 * The screen binds its views with Butter Knife, builds an AuthTerminalPresenterImpl and acts as
 * that presenter's AuthTerminalView. onCreate reads the user name and sets up code input and the
 * keyboard. Tapping the code label asks the presenter to send a code, and the presenter then
 * drives the countdown text and the label's clickability through setCountdown and
 * setCodeButtonEnabled. The presenter reads the user name and typed code back through the getters
 * and reports the outcome through setVerifyCodeEnabled.
 */
package com.telvozo.police.account.view.activity;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.core.widget.verificationcodeedittext.VerificationCodeEditText;
import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.account.listener.AuthCodeInputListener;
import app.account.listener.VerifyCodeTimerConsumer;
import app.login.contract.AuthTerminalView;
import app.login.presenter.AuthTerminalPresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Terminal authorisation, opened by LoginActivity when the server does not know this device: an SMS
 * code for BUNDLE_USER_NAME authorises it, and BUNDLE_AUTH_RESULT=true goes back so the login runs
 * again.
 */
public class AuthTerminalActivity extends BaseAppActivity<AuthTerminalPresenterImpl> implements AuthTerminalView {

    @BindView(R.id.tv_auth_account)
    public TextView mTvAccountTips;
    @BindView(R.id.et_verify_code)
    public VerificationCodeEditText mEtVerifyCode;
    @BindView(R.id.tv_verify_code)
    public TextView mTvVerifyCode;

    /**
     * Starts as an empty string, so the tips text and getUserName never see null when the extra is
     * missing.
     */
    public String userName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_terminal;
    }

    @Override
    public AuthTerminalPresenterImpl createPresenter() {
        return new AuthTerminalPresenterImpl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String name = getIntent().getStringExtra("BUNDLE_USER_NAME");
        if (name != null) {
            userName = name;
        }
        // The auth_terminal_tips string is used as a format pattern that receives the user name.
        mTvAccountTips.setText(String.format(resources.getString(R.string.auth_terminal_tips), userName));

        // 输满验证码后自动认证
        mEtVerifyCode.setOnVerificationCodeChangedListener(new AuthCodeInputListener(this));

        // 界面显示后弹出键盘
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new VerifyCodeTimerConsumer(this));
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_verify_code)
    public void onViewClicked() {
        // This only asks the presenter to send a code; whether the label can be tapped again is
        // controlled through setCodeButtonEnabled.
        presenter.sendVerifyCode();
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getVerifyCode() {
        // Returns whatever has been typed so far, which may be shorter than a full code.
        return mEtVerifyCode.getText().toString();
    }

    /**
     * The presenter enables it only once the terminal is authorised, which ends this screen with
     * the result; otherwise the code is cleared for a new try.
     */
    @Override
    public void setVerifyCodeEnabled(boolean enabled) {
        if (enabled) {
            // The result has to be set before finish, because a result set after finishing is not
            // delivered.
            setResult(RESULT_OK, new Intent().putExtra("BUNDLE_AUTH_RESULT", true));
            finish();
        } else {
            // Clearing the field lets the user type a full code again, which starts the next
            // attempt.
            mEtVerifyCode.setText("");
        }
    }

    @Override
    public void setCountdown(int second) {
        // -1 puts the label back once the countdown has completed.
        if (second == -1) {
            mTvVerifyCode.setText(resources.getString(R.string.login_verify_code));
        } else {
            // Any other value is shown as seconds, so 60 becomes "60s".
            mTvVerifyCode.setText(second + "s");
        }
    }

    /**
     * false while a countdown runs: the get-code label is not clickable then.
     */
    @Override
    public void setCodeButtonEnabled(boolean enable) {
        mTvVerifyCode.setClickable(enable);
        // Enabled shows midnight_blue and disabled shows pale_blue, matching whether taps reach
        // onViewClicked.
        mTvVerifyCode.setTextColor(getResources().getColor(enable ? R.color.midnight_blue : R.color.pale_blue));
    }
}
