/*
 * Binds HomeFragment's views by id and attaches a click listener to the title-right image, keeping
 * that view so unbind can detach it. Unlike the activity bindings, it implements Unbinder
 * directly, so there is no base binding to construct or release. unbind nulls each bound field on
 * the fragment and throws if it is called a second time.
 */
package com.telvozo.police.home.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvozo.police.R;

import app.home.view.listeners.HomeConditionClickListener;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View viewTitleRight;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRcyCommunity = Utils.findRequiredViewAsType(source, R.id.rcy_community, "field 'mRcyCommunity'", RecyclerView.class);
    target.mRcyRecord = Utils.findRequiredViewAsType(source, R.id.rcy_record, "field 'mRcyRecord'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up once, then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onViewClicked'");
    target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    viewTitleRight = view;
    // The listener holds both this binding and the fragment until unbind clears it.
    view.setOnClickListener(new HomeConditionClickListener(this, target));
    target.mSrlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'mSrlRecord'", SwipeRefreshLayout.class);
    target.mLayoutNoRecord = Utils.findRequiredViewAsType(source, R.id.layout_no_record, "field 'mLayoutNoRecord'", RelativeLayout.class);
    target.mLayoutNoConnect = Utils.findRequiredViewAsType(source, R.id.layout_no_connect, "field 'mLayoutNoConnect'", LinearLayout.class);
    target.mViewTitleTopBar = Utils.findRequiredView(source, R.id.view_title_top_bar, "field 'mViewTitleTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyCommunity = null;
    target.mRcyRecord = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvTitleRight = null;
    target.mSrlRecord = null;
    target.mLayoutNoRecord = null;
    target.mLayoutNoConnect = null;
    target.mViewTitleTopBar = null;

    // Detaching the listener drops the view's reference to the binding and the fragment.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
