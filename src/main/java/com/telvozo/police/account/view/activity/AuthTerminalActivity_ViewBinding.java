/*
 * Wires AuthTerminalActivity's account tip, code input and get-code label to their views, and
 * undoes all of it in unbind. The constructor must run after the activity's layout is set, because
 * each required lookup fails when its id is missing. unbind may run only once: it nulls target
 * first, so a second call throws before touching anything.
 */
package com.telvozo.police.account.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.core.widget.verificationcodeedittext.VerificationCodeEditText;
import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.account.listener.AuthTerminalClickListener;

/**
 * Binds AuthTerminalActivity's views; the get-code label is its one click. unbind() clears it all.
 */
public class AuthTerminalActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  public AuthTerminalActivity target;

  /**
   * Kept so unbind can take the click listener off the same view it was set on.
   */
  public View viewVerifyCode;

  @UiThread
  public AuthTerminalActivity_ViewBinding(AuthTerminalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvAccountTips = Utils.findRequiredViewAsType(source, R.id.tv_auth_account, "field 'mTvAccountTips'", TextView.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", VerificationCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'mTvVerifyCode' and method 'onViewClicked'");
    target.mTvVerifyCode = Utils.castView(view, R.id.tv_verify_code, "field 'mTvVerifyCode'", TextView.class);
    viewVerifyCode = view;
    view.setOnClickListener(new AuthTerminalClickListener(this, target));
  }

  @Override
  public void unbind() {
    AuthTerminalActivity target = this.target;
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mTvAccountTips = null;
    target.mEtVerifyCode = null;
    target.mTvVerifyCode = null;

    // Removing the listener drops its references to this binding and to the activity.
    viewVerifyCode.setOnClickListener(null);
    viewVerifyCode = null;

    super.unbind();
  }
}
