/*
 * Connects RentRecordDetailActivity's view fields to views in the source hierarchy and wires the
 * title-right click. The constructor assigns each field, and unbind reverses it. Unbind clears the
 * target, nulls every field, then detaches the click listener.
 */
package com.telvozo.police.home.view.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.home.view.listeners.RentStarClickListener;

public class RentRecordDetailActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind. unbind uses it to detect a second call.
   */
  public RentRecordDetailActivity target;

  /**
   * Kept so unbind can remove the listener after the target's field has been nulled.
   */
  public View titleRightView;

  @UiThread
  public RentRecordDetailActivity_ViewBinding(RentRecordDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with the quoted description if the id is missing or has the wrong
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    View view;
    // The description names both the field and the click method, for a clearer error if the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.ivTitleRight, "field 'mIvTitleRight' and method 'onViewClicked'");
    target.mIvTitleRight = Utils.castView(view, R.id.ivTitleRight, "field 'mIvTitleRight'", ImageView.class);
    titleRightView = view;
    // Clicks go through RentStarClickListener, which receives this binding and the activity.
    view.setOnClickListener(new RentStarClickListener(this, target));
    target.mTvRentChangeType = Utils.findRequiredViewAsType(source, R.id.tvRentChangeType, "field 'mTvRentChangeType'", TextView.class);
    target.mTvRentAddr = Utils.findRequiredViewAsType(source, R.id.tvRentAddr, "field 'mTvRentAddr'", TextView.class);
    target.mTvRentInTime = Utils.findRequiredViewAsType(source, R.id.tvRentInTime, "field 'mTvRentInTime'", TextView.class);
    target.mTvRentPeopleType = Utils.findRequiredViewAsType(source, R.id.tvRentPeopleType, "field 'mTvRentPeopleType'", TextView.class);
    target.mTvRentPeopleSign = Utils.findRequiredViewAsType(source, R.id.tvRentPeopleSign, "field 'mTvRentPeopleSign'", TextView.class);
    target.mTvRentExplain = Utils.findRequiredViewAsType(source, R.id.tvRentExplain, "field 'mTvRentExplain'", TextView.class);
    target.mTvPeopleMsg = Utils.findRequiredViewAsType(source, R.id.tvPeopleMsg, "field 'mTvPeopleMsg'", TextView.class);
    target.mTvPeopleCertId = Utils.findRequiredViewAsType(source, R.id.tvPeopleCertId, "field 'mTvPeopleCertId'", TextView.class);
    target.mImgCollection = Utils.findRequiredViewAsType(source, R.id.imgCollection, "field 'mImgCollection'", ImageView.class);
    target.mTvPeopleLabel = Utils.findRequiredViewAsType(source, R.id.tvPeopleLabel, "field 'mTvPeopleLabel'", TextView.class);
    // Kept as a plain View, so no cast is done.
    target.mViewTitleTopBar = Utils.findRequiredView(source, R.id.viewTitleTopBar, "field 'mViewTitleTopBar'");
  }

  @Override
  public void unbind() {
    RentRecordDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvTitleRight = null;
    target.mTvRentChangeType = null;
    target.mTvRentAddr = null;
    target.mTvRentInTime = null;
    target.mTvRentPeopleType = null;
    target.mTvRentPeopleSign = null;
    target.mTvRentExplain = null;
    target.mTvPeopleMsg = null;
    target.mTvPeopleCertId = null;
    target.mImgCollection = null;
    target.mTvPeopleLabel = null;
    target.mViewTitleTopBar = null;

    // Detaching the listener stops the view from keeping references to this binding and the
    // activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
