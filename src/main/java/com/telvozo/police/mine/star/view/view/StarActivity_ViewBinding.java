/*
 * Connects StarActivity to its inflated layout in the Butter Knife manner. The constructor looks
 * up each required view by id in source, casts it and stores it in the activity's fields, then
 * attaches click listeners to the title-right icon, the select-all button and the delete text.
 * Those three views are kept in fields only so unbind can detach their listeners. unbind clears
 * the target first, nulls every field the constructor set and calls super.unbind last.
 */
package com.telvozo.police.mine.star.view.view;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.core.widget.CustomRadioButton;
import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.star.listener.StarTitleRightClickListener;
import app.star.listener.StarSelectAllClickListener;
import app.star.listener.StarDeleteClickListener;

public class StarActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  public StarActivity target;

  /**
   * Kept only so unbind can remove the click listener; selectAllView and deleteView serve the same
   * purpose.
   */
  public View titleRightView;

  public View selectAllView;

  public View deleteView;

  @UiThread
  public StarActivity_ViewBinding(StarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click listener, so its description names both.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onViewClicked'");
    target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new StarTitleRightClickListener(this, target));
    target.mRcyStar = Utils.findRequiredViewAsType(source, R.id.rcy_star, "field 'mRcyStar'", RecyclerView.class);
    target.mSrlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'mSrlRecord'", SwipeRefreshLayout.class);
    target.mLayoutNoStar = Utils.findRequiredViewAsType(source, R.id.layout_no_star, "field 'mLayoutNoStar'", RelativeLayout.class);
    // Stored without a cast because the field is a plain View.
    target.mViewTitleTopBar = Utils.findRequiredView(source, R.id.view_title_tob_bar, "field 'mViewTitleTopBar'");
    target.mLayoutSelectBottomBar = Utils.findRequiredViewAsType(source, R.id.layout_select_bottom_bar, "field 'mLayoutSelectBottomBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_select_all, "field 'mRbSelectAll' and method 'onViewClicked'");
    target.mRbSelectAll = Utils.castView(view, R.id.rb_select_all, "field 'mRbSelectAll'", CustomRadioButton.class);
    selectAllView = view;
    view.setOnClickListener(new StarSelectAllClickListener(this, target));
    // The delete view has no activity field; it is looked up only to take a listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new StarDeleteClickListener(this, target));
  }

  @Override
  public void unbind() {
    StarActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before anything else, so a second unbind stops at the guard instead of touching
    // fields that are already null.
    this.target = null;

    target.mTvTitle = null;
    target.mIvTitleRight = null;
    target.mRcyStar = null;
    target.mSrlRecord = null;
    target.mLayoutNoStar = null;
    target.mViewTitleTopBar = null;
    target.mLayoutSelectBottomBar = null;
    target.mRbSelectAll = null;

    // Detaching each listener drops its references to this binding and the activity, which it was
    // created with.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    // Base cleanup runs only after this class's own fields are released.
    super.unbind();
  }
}
