/*
 * Binds TerminalAtivity's title, RecyclerView and top bar by id. No click listeners are attached
 * here, because item long presses are set on the adapter in TerminalAtivity instead.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

public class TerminalAtivity_ViewBinding extends BaseAppActivity_ViewBinding {
  public TerminalAtivity target;

  @UiThread
  public TerminalAtivity_ViewBinding(TerminalAtivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131231198, "field 'mTvTitle'", TextView.class);
    target.mRcyTerminal = Utils.findRequiredViewAsType(source, 2131231015, "field 'mRcyTerminal'", RecyclerView.class);
    target.mViewTitleTopBar = Utils.findRequiredView(source, 2131231218, "field 'mViewTitleTopBar'");
  }

  @Override
  public void unbind() {
    TerminalAtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of clearing twice, and
    // super.unbind runs last.
    this.target = null;

    target.mTvTitle = null;
    target.mRcyTerminal = null;
    target.mViewTitleTopBar = null;

    super.unbind();
  }
}
