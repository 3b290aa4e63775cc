/*
 * Connects the alarm-record detail screen's layout to its activity. The constructor looks up each
 * required view by id, casts it to the declared type and stores it on the activity, then attaches
 * click listeners to the title-right image and the deal button. The two clickable views are also
 * kept in this binding so that unbind can detach their listeners. The superclass constructor runs
 * first and its unbind runs last, so the base bindings exist before this class's own and are
 * released after them. unbind may run once per construction, and a second call throws.
 */
package com.telvozo.police.home.view.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.home.view.listeners.AlarmStarClickListener;
import app.home.view.listeners.AlarmDealClickListener;

public class AlarmRecordDetailActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  public AlarmRecordDetailActivity target;

  /**
   * Held only so unbind can clear the listener on the title-right view. The activity's own field
   * for that view is nulled separately.
   */
  public View viewTitleRight;

  /**
   * The deal button has no field on the activity, so this reference is the only handle unbind has
   * to remove its listener.
   */
  public View viewDeal;

  @UiThread
  public AlarmRecordDetailActivity_ViewBinding(AlarmRecordDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for the two views that need both a lookup and a listener, so each one is found only
    // once.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The quoted text only names this binding in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Found as a plain View first, so the same instance can be cast into the field and can also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onViewClicked'");
    target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    viewTitleRight = view;
    // The listener is given this binding and the activity, so the view keeps both reachable until
    // unbind removes it.
    view.setOnClickListener(new AlarmStarClickListener(this, target));
    target.mRcyDealType = Utils.findRequiredViewAsType(source, R.id.rcy_deal_type, "field 'mRcyDealType'", RecyclerView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mTvPeopleMsg = Utils.findRequiredViewAsType(source, R.id.tv_people_msg, "field 'mTvPeopleMsg'", TextView.class);
    target.mTvPeopleCertId = Utils.findRequiredViewAsType(source, R.id.tv_people_card_id, "field 'mTvPeopleCertId'", TextView.class);
    target.mImgSnap = Utils.findRequiredViewAsType(source, R.id.img_snap, "field 'mImgSnap'", ImageView.class);
    target.mImgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'mImgCollection'", ImageView.class);
    // RoundProgressBar is used without an import, so it resolves from this same package.
    target.mPrbSimilarity = Utils.findRequiredViewAsType(source, R.id.prb_similarity, "field 'mPrbSimilarity'", RoundProgressBar.class);
    target.mTvSimilarity = Utils.findRequiredViewAsType(source, R.id.tv_similarity, "field 'mTvSimilarity'", TextView.class);
    target.mLayoutRecordLastTime = Utils.findRequiredViewAsType(source, R.id.layout_record_last_time, "field 'mLayoutRecordLastTime'", LinearLayout.class);
    target.mLayoutRecordLastAddr = Utils.findRequiredViewAsType(source, R.id.layout_record_last_addr, "field 'mLayoutRecordLastAddr'", LinearLayout.class);
    target.mLayoutRecordDealStatus = Utils.findRequiredViewAsType(source, R.id.layout_record_deal_status, "field 'mLayoutRecordDealStatus'", LinearLayout.class);
    target.mLayoutRecordDealResult = Utils.findRequiredViewAsType(source, R.id.layout_record_deal_result, "field 'mLayoutRecordDealResult'", LinearLayout.class);
    target.mLayoutRecordDealTime = Utils.findRequiredViewAsType(source, R.id.layout_record_deal_time, "field 'mLayoutRecordDealTime'", LinearLayout.class);
    target.mLayoutRecordDealPeople = Utils.findRequiredViewAsType(source, R.id.layout_record_deal_people, "field 'mLayoutRecordDealPeople'", LinearLayout.class);
    target.mLayoutRecordDealContent = Utils.findRequiredViewAsType(source, R.id.layout_record_deal_content, "field 'mLayoutRecordDealContent'", LinearLayout.class);
    target.mLayoutDeal = Utils.findRequiredViewAsType(source, R.id.layout_deal, "field 'mLayoutDeal'", LinearLayout.class);
    target.mTvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'mTvRecordName'", TextView.class);
    target.mTvRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTvRecordContent'", TextView.class);
    target.mTvMemberSign = Utils.findRequiredViewAsType(source, R.id.tv_member_sign, "field 'mTvMemberSign'", TextView.class);
    target.mTvTabAddr = Utils.findRequiredViewAsType(source, R.id.tv_tab_addr, "field 'mTvTabAddr'", TextView.class);
    target.mTvRecordAddr = Utils.findRequiredViewAsType(source, R.id.tv_record_addr, "field 'mTvRecordAddr'", TextView.class);
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    target.mTvRecordLastTime = Utils.findRequiredViewAsType(source, R.id.tv_record_last_time, "field 'mTvRecordLastTime'", TextView.class);
    target.mTvRecordLastAddr = Utils.findRequiredViewAsType(source, R.id.tv_record_last_addr, "field 'mTvRecordLastAddr'", TextView.class);
    target.mTvRecordDealStatus = Utils.findRequiredViewAsType(source, R.id.tv_record_deal_status, "field 'mTvRecordDealStatus'", TextView.class);
    target.mTvRecordDealResult = Utils.findRequiredViewAsType(source, R.id.tv_record_deal_result, "field 'mTvRecordDealResult'", TextView.class);
    target.mTvRecordDealTime = Utils.findRequiredViewAsType(source, R.id.tv_record_deal_time, "field 'mTvRecordDealTime'", TextView.class);
    target.mTvRecordDealPeople = Utils.findRequiredViewAsType(source, R.id.tv_record_deal_people, "field 'mTvRecordDealPeople'", TextView.class);
    target.mTvRecordDealContent = Utils.findRequiredViewAsType(source, R.id.tv_record_deal_content, "field 'mTvRecordDealContent'", TextView.class);
    target.mTvTabDealContent = Utils.findRequiredViewAsType(source, R.id.tv_tab_deal_content, "field 'mTvTabDealContent'", TextView.class);
    // Stored untyped, because findRequiredView checks only that the id exists, with no class
    // check.
    target.mViewTitleTopBar = Utils.findRequiredView(source, R.id.view_title_top_bar, "field 'mViewTitleTopBar'");
    // The deal button must exist in the layout but is not stored on the activity. Only its
    // listener is wired.
    view = Utils.findRequiredView(source, R.id.btn_deal, "method 'onViewClicked'");
    viewDeal = view;
    view.setOnClickListener(new AlarmDealClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    AlarmRecordDetailActivity target = this.target;
    // A binding can be released only once. This guard makes a second unbind fail with an exception
    // instead of running on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvTitleRight = null;
    target.mRcyDealType = null;
    target.mEdtContent = null;
    target.mTvPeopleMsg = null;
    target.mTvPeopleCertId = null;
    target.mImgSnap = null;
    target.mImgCollection = null;
    target.mPrbSimilarity = null;
    target.mTvSimilarity = null;
    target.mLayoutRecordLastTime = null;
    target.mLayoutRecordLastAddr = null;
    target.mLayoutRecordDealStatus = null;
    target.mLayoutRecordDealResult = null;
    target.mLayoutRecordDealTime = null;
    target.mLayoutRecordDealPeople = null;
    target.mLayoutRecordDealContent = null;
    target.mLayoutDeal = null;
    target.mTvRecordName = null;
    target.mTvRecordContent = null;
    target.mTvMemberSign = null;
    target.mTvTabAddr = null;
    target.mTvRecordAddr = null;
    target.mTvRecordTime = null;
    target.mTvRecordLastTime = null;
    target.mTvRecordLastAddr = null;
    target.mTvRecordDealStatus = null;
    target.mTvRecordDealResult = null;
    target.mTvRecordDealTime = null;
    target.mTvRecordDealPeople = null;
    target.mTvRecordDealContent = null;
    target.mTvTabDealContent = null;
    target.mViewTitleTopBar = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // binding or the activity through them.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewDeal.setOnClickListener(null);
    viewDeal = null;

    // Called last, so the base class releases its bindings after this subclass has cleared its own
    // fields.
    super.unbind();
  }
}
