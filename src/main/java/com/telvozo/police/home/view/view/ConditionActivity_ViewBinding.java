/*
 * Binds the condition screen's top bar, shadow and group list onto ConditionActivity, and attaches
 * click listeners to the shadow and to the OK and reset buttons. Each clickable view is also
 * stored here so unbind can detach its listener. The superclass is bound first and released last.
 */
package com.telvozo.police.home.view.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.home.view.listeners.ConditionShadowClickListener;
import app.home.view.listeners.ConditionOkClickListener;
import app.home.view.listeners.ConditionResetClickListener;

public class ConditionActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  public ConditionActivity target;

  public View viewShadow;

  public View viewBtnOk;

  public View viewBtnReset;

  @UiThread
  public ConditionActivity_ViewBinding(ConditionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewTopBar = Utils.findRequiredView(source, R.id.view_top_bar, "field 'mViewTopBar'");
    // The shadow is both an activity field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow' and method 'onViewClicked'");
    target.mShadow = view;
    viewShadow = view;
    view.setOnClickListener(new ConditionShadowClickListener(this, target));
    target.mRcyConditionGroup = Utils.findRequiredViewAsType(source, R.id.rcy_condition_group, "field 'mRcyConditionGroup'", RecyclerView.class);
    // OK and reset have no fields on the activity. The binding's own references are the only ones
    // kept.
    view = Utils.findRequiredView(source, R.id.layout_btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new ConditionOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_btn_reset, "method 'onViewClicked'");
    viewBtnReset = view;
    view.setOnClickListener(new ConditionResetClickListener(this, target));
  }

  @Override
  public void unbind() {
    ConditionActivity target = this.target;
    // Throws on a second unbind, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTopBar = null;
    target.mShadow = null;
    target.mRcyConditionGroup = null;

    viewShadow.setOnClickListener(null);
    viewShadow = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;

    super.unbind();
  }
}
