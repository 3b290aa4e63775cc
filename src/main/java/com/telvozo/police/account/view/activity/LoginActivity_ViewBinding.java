/*
 * Binds LoginActivity's views from the inflated layout and gives each clickable view its own
 * listener class. Each clickable view is also kept so unbind can detach it later. The constructor
 * fills every activity field by id, and ButterKnife's required lookups throw when a view is
 * missing or has the wrong type; every listener receives both this binding and the activity.
 * unbind may run only once: it nulls the activity's view fields, removes the click listeners, and
 * then lets the base binding clear its own state.
 */
package com.telvozo.police.account.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.account.listener.PwdEyeClickListener;
import app.account.listener.ForgetPwdClickListener;
import app.account.listener.LoginButtonClickListener;
import app.account.listener.VerifyCodeClickListener;
import app.account.listener.LoginReturnClickListener;
import app.account.listener.AccountListArrowClickListener;
import app.account.listener.LoginTitleClickListener;

public class LoginActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  public LoginActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  public View viewPwdEye;

  public View viewForgetPwd;

  public View viewLogin;

  public View viewVerifyCode;

  public View viewReturn;

  public View viewAccountListArrow;

  public View viewLoginTitle;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // A clickable view is found untyped, cast separately and stored, so the stored View is the one
    // that gets the listener. The description names both the field and the click method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.simg_pwd_eye, "field 'mImgPwdEye' and method 'onViewClicked'");
    target.mImgPwdEye = Utils.castView(view, R.id.simg_pwd_eye, "field 'mImgPwdEye'", ImageView.class);
    viewPwdEye = view;
    view.setOnClickListener(new PwdEyeClickListener(this,
      target));
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new ForgetPwdClickListener(this,
      target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new LoginButtonClickListener(this,
      target));
    // Views without clicks are looked up and type-checked in a single call.
    target.mLayoutVerifyCode = Utils.findRequiredViewAsType(source, R.id.layout_verify_code, "field 'mLayoutVerifyCode'", LinearLayout.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'mTvVerifyCode' and method 'onViewClicked'");
    target.mTvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
    viewVerifyCode = view;
    view.setOnClickListener(new VerifyCodeClickListener(this,
      target));
    view = Utils.findRequiredView(source, R.id.img_return, "field 'mImgReturn' and method 'onViewClicked'");
    target.mImgReturn = Utils.castView(view, R.id.img_return, "field 'mImgReturn'", ImageView.class);
    viewReturn = view;
    view.setOnClickListener(new LoginReturnClickListener(this,
      target));
    view = Utils.findRequiredView(source, R.id.img_account_list_arrow, "field 'mImgAccountListArrow' and method 'onViewClicked'");
    target.mImgAccountListArrow = Utils.castView(view, R.id.img_account_list_arrow, "field 'mImgAccountListArrow'", ImageView.class);
    viewAccountListArrow = view;
    view.setOnClickListener(new AccountListArrowClickListener(this,
      target));
    target.mLayoutAccount = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'mLayoutAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_title, "field 'mTvLoginTitle' and method 'onViewClicked'");
    target.mTvLoginTitle = Utils.castView(view, R.id.tv_login_title, "field 'mTvLoginTitle'", TextView.class);
    viewLoginTitle = view;
    view.setOnClickListener(new LoginTitleClickListener(this,
      target));
    // The view with id tv_err_count goes into mTvPwdTips, the label switchLoginMode shows only in
    // verify mode.
    target.mTvPwdTips = Utils.findRequiredViewAsType(source, R.id.tv_err_count, "field 'mTvPwdTips'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    // The target is cleared before any field is touched, so a later call hits the check above.
    this.target = null;

    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mImgPwdEye = null;
    target.mTvForgetPwd = null;
    target.mBtnLogin = null;
    target.mLayoutVerifyCode = null;
    target.mEtVerifyCode = null;
    target.mTvVerifyCode = null;
    target.mImgReturn = null;
    target.mImgAccountListArrow = null;
    target.mLayoutAccount = null;
    target.mTvLoginTitle = null;
    target.mTvPwdTips = null;

    // Removing the listeners drops the views' references to listener objects that hold this
    // binding and the activity.
    viewPwdEye.setOnClickListener(null);
    viewPwdEye = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewVerifyCode.setOnClickListener(null);
    viewVerifyCode = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewAccountListArrow.setOnClickListener(null);
    viewAccountListArrow = null;
    viewLoginTitle.setOnClickListener(null);
    viewLoginTitle = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
