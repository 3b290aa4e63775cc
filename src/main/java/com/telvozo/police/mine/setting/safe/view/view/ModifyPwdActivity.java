/*
 * Password change screen with three password fields. Each field has an eye icon that switches it
 * between masked and plain text, and a modify button passes the request to ModifyPwdPresenterImpl
 * through presenter.submit(). The entered strings are exposed through the ModifyPwdView getters.
 * When navigateToLogin is called, the whole task is replaced by the login screen. The text and
 * focus listeners are given the activity itself, so they can reach its public fields such as
 * mBtnModify. The view fields are filled by ModifyPwdActivity_ViewBinding, which also attaches a
 * click listener to each id handled in onViewClicked.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.common.base.BaseAppActivity;

import app.util.StatusBarUtils;
import app.mine.safe.contract.ModifyPwdView;
import app.mine.safe.presenter.ModifyPwdPresenterImpl;
import app.safe.listener.ConfirmPwdFocusListener;
import app.safe.listener.NewPwdFocusListener;
import app.safe.listener.OldPwdFocusListener;
import app.safe.listener.ModifyPwdTextWatcher;

public class ModifyPwdActivity extends BaseAppActivity<ModifyPwdPresenterImpl> implements ModifyPwdView {


    @BindView(2131231198)
    public TextView mTvTitle;
    @BindView(2131230884)
    public ImageView mImgOldPwdEye;// 旧密码输入框后面的眼睛图标，以控制显示明文密码或不显示明文密码
    @BindView(2131230882)
    public ImageView mImgNewPwdEye;// 新密码输入框后面的眼睛图标，以控制显示明文密码或不显示明文密码
    @BindView(2131230878)
    public ImageView mImgConfirmPwdEye;// 确认新密码输入框后面的眼睛图标，以控制显示明文密码或不显示明文密码
    @BindView(2131230828)
    public EditText mEdtOldPwd;// 旧密码输入框
    @BindView(2131230827)
    public EditText mEdtNewPwd;// 新密码输入框
    @BindView(2131230825)
    public EditText mEdtConfirmPwd;// 确认新密码输入框
    @BindView(2131231218)
    public View mViewTitleTopBar;
    @BindView(2131230784)
    public Button mBtnModify;// 修改按钮

    /**
     * Each flag starts false to match the masked input. onViewClicked flips a flag and then sets
     * both the icon and the transformation from its new value, so the flag, icon and display stay
     * in step.
     */
    public boolean oldPwdVisible = false;// 旧密码是否明文显示的控制变量，默认false隐藏，true显示
    public boolean newPwdVisible = false;// 新密码是否明文显示的控制变量，默认false隐藏，true显示
    public boolean confirmPwdVisible = false;// 确认新密码是否明文显示的控制变量，默认false隐藏，true显示

    @Override
    public int getLayoutId() {
        return 2131427366;
    }

    @Override
    public ModifyPwdPresenterImpl createPresenter() {
        return new ModifyPwdPresenterImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews dereferences the bound view fields, so it is called after super.onCreate and
        // not before.
        initViews();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    public void initViews() {
        // The top bar view's height is set to the status bar height reported by StatusBarUtils, so
        // it reserves exactly that space above the title.
        ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(params);

        mTvTitle.setText(2131624090);
        // 设置修改按钮不可点击
        mBtnModify.setEnabled(false);
        // 设置文本变化监听事件
        mEdtOldPwd.addTextChangedListener(textWatcher);
        // textWatcher is a field initializer, so it exists from construction and is non-null by
        // the time it is registered here. All three fields share that one instance, and this class
        // itself never calls setEnabled(true) on mBtnModify.
        mEdtNewPwd.addTextChangedListener(textWatcher);
        mEdtConfirmPwd.addTextChangedListener(textWatcher);
        mEdtOldPwd.setOnFocusChangeListener(new OldPwdFocusListener(this));
        mEdtNewPwd.setOnFocusChangeListener(new NewPwdFocusListener(this));
        mEdtConfirmPwd.setOnFocusChangeListener(new ConfirmPwdFocusListener(this));
    }

    @Override
    public void navigateToLogin() {

        // Reached through the ModifyPwdView callback. Because NEW_TASK is combined with
        // CLEAR_TASK, every activity in the task is dropped and Back cannot return here; finish()
        // also ends this one explicitly.
        Intent intent = new Intent(this, LoginActivity.class);

        // 在新的task栈中，启动一个Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 启动前清空task栈内所有已存在的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // 已位于栈顶时不重启Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public String getOldPassword() {
        // Returns the raw field text with no trimming, so an empty field yields an empty string.
        return mEdtOldPwd.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return mEdtConfirmPwd.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return mEdtNewPwd.getText().toString();
    }

    // 文本变化监听事件
    public TextWatcher textWatcher = new ModifyPwdTextWatcher(this);

    /**
     * Only these five ids reach the switch below, and they are the same five views that the
     * binding class gives click listeners.
     */
    @OnClick  ({2131230884, 2131230882, 2131230878, 2131230784, 2131231144})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Example: from the default hidden state, the first tap sets oldPwdVisible to true,
            // switches the icon to 2131165320 and shows the characters as typed. A second tap
            // restores 2131165319 and masking.
            case 2131230884:// 点击旧密码眼睛图标
                // 变量的值取反
                oldPwdVisible = !oldPwdVisible;
                // 根据变量的值控制图标的显示
                mImgOldPwdEye.setImageResource(!oldPwdVisible ? 2131165319 : 2131165320);
                // 根据变量的值控制密码是否用明文显示
                if (oldPwdVisible) {
                    mEdtOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdtOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case 2131230882:// 点击新密码眼睛图标
                // Same toggle as the old-password case, applied to the new-password field and its
                // icon.
                newPwdVisible = !newPwdVisible;
                mImgNewPwdEye.setImageResource(!newPwdVisible ? 2131165319 : 2131165320);
                if (newPwdVisible) {
                    mEdtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case 2131230878:// 点击确认新密码眼睛图标
                confirmPwdVisible = !confirmPwdVisible;
                mImgConfirmPwdEye.setImageResource(!confirmPwdVisible ? 2131165319 : 2131165320);
                if (confirmPwdVisible) {
                    mEdtConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdtConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case 2131230784:// 点击修改按钮
                // No validation happens here; the three values stay readable through the public
                // getters.
                presenter.submit();
                break;

            case 2131231144:
                // This view has no field on the activity. LoginActivity is started without task
                // flags or finish(), so unlike navigateToLogin, this screen stays on the back
                // stack.
                startActivity(new Intent(this, LoginActivity.class));
            default:
                break;
        }
    }

}
