/*
 * Finds MineFragment's four view fields in the inflated root and puts click listeners on the star
 * and setting rows. unbind undoes this. The constructor must run before unbind, and unbind may run
 * only once: a second call throws IllegalStateException. The two clickable views are also kept in
 * this object, so their listeners can be removed even after the fragment's fields are cleared.
 */
package com.telvozo.police.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvozo.police.R;

import app.mine.listener.MineStarClickListener;
import app.mine.listener.MineSettingClickListener;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  /**
   * Same view as target.mTvStar, kept so unbind can remove its listener after that field is
   * nulled.
   */
  public View starView;

  public View settingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup is given a description string that names the field, so a missing id
    // raises an error that points at it.
    target.mImgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'mImgUserIcon'", ImageView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // The view is found untyped first and then cast, because the same view also gets a listener
    // below.
    view = Utils.findRequiredView(source, R.id.tv_star, "field 'mTvStar' and method 'onViewClicked'");
    target.mTvStar = Utils.castView(view, R.id.tv_star, "field 'mTvStar'", TextView.class);
    starView = view;
    view.setOnClickListener(new MineStarClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onViewClicked'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new MineSettingClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here and does not touch
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUserIcon = null;
    target.mTvAccount = null;
    target.mTvStar = null;
    target.mTvSetting = null;

    // starView and settingView are set in the constructor, so this line depends on the constructor
    // having run.
    starView.setOnClickListener(null);
    starView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
