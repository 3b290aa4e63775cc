/*
 * Connects ModifyPwdActivity to its layout. The constructor finds each view in source by id, casts
 * it into the activity's public fields and attaches a separate listener class to each of the five
 * clickable views. References to those five views are kept here so unbind can detach their
 * listeners after clearing the activity's fields. The target field also acts as a guard, so unbind
 * works only once.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.safe.listener.ModifyPwdOldEyeClickListener;
import app.safe.listener.ModifyPwdNewEyeClickListener;
import app.safe.listener.ModifyPwdConfirmEyeClickListener;
import app.safe.listener.ModifyPwdSubmitClickListener;
import app.safe.listener.ModifyPwdForgetClickListener;

public class ModifyPwdActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind, which sets it to null so that a second call
   * throws.
   */
  public ModifyPwdActivity target;

  public View oldPwdEyeView;
  public View newPwdEyeView;
  public View confirmPwdEyeView;
  public View modifyButtonView;
  public View forgetPwdView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131231198, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the quoted text naming the
    // field and method appears in that error. castView then checks the type, so a view at this id
    // that is not an ImageView also fails here.
    View view = Utils.findRequiredView(source, 2131230884, "field 'mImgOldPwdEye' and method 'onViewClicked'");
    target.mImgOldPwdEye = Utils.castView(view, 2131230884, "field 'mImgOldPwdEye'", ImageView.class);
    oldPwdEyeView = view;
    view.setOnClickListener(new ModifyPwdOldEyeClickListener(this, target));
    view = Utils.findRequiredView(source, 2131230882, "field 'mImgNewPwdEye' and method 'onViewClicked'");
    target.mImgNewPwdEye = Utils.castView(view, 2131230882, "field 'mImgNewPwdEye'", ImageView.class);
    newPwdEyeView = view;
    view.setOnClickListener(new ModifyPwdNewEyeClickListener(this, target));
    view = Utils.findRequiredView(source, 2131230878, "field 'mImgConfirmPwdEye' and method 'onViewClicked'");
    target.mImgConfirmPwdEye = Utils.castView(view, 2131230878, "field 'mImgConfirmPwdEye'", ImageView.class);
    confirmPwdEyeView = view;
    view.setOnClickListener(new ModifyPwdConfirmEyeClickListener(this, target));
    // The three inputs and the top bar take no clicks, so they are looked up directly into the
    // activity fields and get no extra reference in this class.
    target.mEdtOldPwd = Utils.findRequiredViewAsType(source, 2131230828, "field 'mEdtOldPwd'", EditText.class);
    target.mEdtNewPwd = Utils.findRequiredViewAsType(source, 2131230827, "field 'mEdtNewPwd'", EditText.class);
    target.mEdtConfirmPwd = Utils.findRequiredViewAsType(source, 2131230825, "field 'mEdtConfirmPwd'", EditText.class);
    target.mViewTitleTopBar = Utils.findRequiredView(source, 2131231218, "field 'mViewTitleTopBar'");
    view = Utils.findRequiredView(source, 2131230784, "field 'mBtnModify' and method 'onViewClicked'");
    target.mBtnModify = Utils.castView(view, 2131230784, "field 'mBtnModify'", Button.class);
    modifyButtonView = view;
    view.setOnClickListener(new ModifyPwdSubmitClickListener(this, target));
    // This view has no field on the activity. It is looked up only to attach the listener, and
    // forgetPwdView is the only reference kept.
    view = Utils.findRequiredView(source, 2131231144, "method 'onViewClicked'");
    forgetPwdView = view;
    view.setOnClickListener(new ModifyPwdForgetClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is nulled, so its fields below
    // can still be cleared.
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImgOldPwdEye = null;
    target.mImgNewPwdEye = null;
    target.mImgConfirmPwdEye = null;
    target.mEdtOldPwd = null;
    target.mEdtNewPwd = null;
    target.mEdtConfirmPwd = null;
    target.mViewTitleTopBar = null;
    target.mBtnModify = null;

   // Each listener is set to null before its view reference is dropped. The listeners were built
   // with this binding and the activity, and reversing the pair would throw on a null view.
   oldPwdEyeView.setOnClickListener(null);
    oldPwdEyeView = null;
  newPwdEyeView.setOnClickListener(null);
    newPwdEyeView = null;
    confirmPwdEyeView.setOnClickListener(null);
    confirmPwdEyeView = null;
    modifyButtonView.setOnClickListener(null);
    modifyButtonView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
