/*
 * ButterKnife binding for ConfirmDialog: it looks up each required view in the source view, stores
 * it in the dialog's fields, and attaches click listeners to the cancel and OK views. unbind()
 * reverses this and can only run once.
 */
package com.telvozo.core.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvozo.core.R;

import lib.common.core.widget.CancelClickListener;
import lib.common.core.widget.OkClickListener;

public class ConfirmDialog_ViewBinding implements Unbinder {
  public ConfirmDialog target;

  /**
   * Kept so unbind can detach the click listeners after the dialog's fields are cleared.
   */
  public View cancelView;
  public View okView;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // The listener gets both this binding and the dialog.
    view.setOnClickListener(new CancelClickListener(this, target));


    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new OkClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mViewSplit = null;
    target.mTvOk = null;

      // Detaching the listeners means the views no longer reference this binding or the dialog.
      cancelView.setOnClickListener(null);
    cancelView = null;
      okView.setOnClickListener(null);
    okView = null;

    }
}
