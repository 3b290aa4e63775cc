/*
 * Binds NewFunctionActivity's version list, title bar and top-bar spacer on top of the base
 * binding. The base binding runs first and unbinds last. No listeners are set here. Calling unbind
 * a second time throws IllegalStateException.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

public class NewFunctionActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  public NewFunctionActivity activity;

  @UiThread
  public NewFunctionActivity_ViewBinding(NewFunctionActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // mRcyVersion must be bound before onCreate reaches initView, which sets its layout manager
    // and adapter.
    activity.mRcyVersion = Utils.findRequiredViewAsType(source, R.id.rcy_version, "field 'mRcyVersion'", RecyclerView.class);
    activity.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    activity.mViewTitleTopBar = Utils.findRequiredView(source, R.id.view_title_top_bar, "field 'mViewTitleTopBar'");
  }

  @Override
  public void unbind() {
    NewFunctionActivity target = activity;
    // activity is nulled at once, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mRcyVersion = null;
    target.mLayoutTitleBar = null;
    target.mViewTitleTopBar = null;

    super.unbind();
  }
}
