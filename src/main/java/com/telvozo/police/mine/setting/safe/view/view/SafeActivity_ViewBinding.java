/*
 * Binds SafeActivity's title, account text and top bar by id, and attaches click listeners to two
 * row views that have no activity field. Those two views are held only here, so that unbind can
 * clear their listeners. unbind clears the activity fields, detaches both listeners and then calls
 * the base unbind.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.safe.listener.SafeModifyPwdClickListener;
import app.safe.listener.SafeTerminalClickListener;

public class SafeActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  public SafeActivity target;

  public View modifyPwdView;
  public View terminalView;

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    super(target, source);

    // target stays non-null until unbind, which throws if it finds target already null.
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131231198, "field 'mTvTitle'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, 2131231131, "field 'mTvAccount'", TextView.class);
    target.mViewTitleTopBar = Utils.findRequiredView(source, 2131231218, "field 'mViewTitleTopBar'");
    // This view is looked up only to attach its click listener, but findRequiredView still throws
    // if the id is absent from the layout.
    View view = Utils.findRequiredView(source, 2131231132, "method 'onViewClicked'");
    modifyPwdView = view;
    view.setOnClickListener(new SafeModifyPwdClickListener(this, target));
    view = Utils.findRequiredView(source, 2131231147, "method 'onViewClicked'");
    terminalView = view;
    view.setOnClickListener(new SafeTerminalClickListener(this, target));
  }

  @Override
  public void unbind() {
    SafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAccount = null;
    target.mViewTitleTopBar = null;

    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    terminalView.setOnClickListener(null);
    terminalView = null;

    super.unbind();
  }
}
