/*
 * Binds AboutusActivity on top of the base activity binding. The base binding runs first, then
 * this class finds the screen's eight view fields and puts listeners on the four clickable views.
 * Those views are also kept in this object, so unbind can detach their listeners after the
 * activity's fields are nulled. unbind clears the fields, removes the listeners and then calls the
 * base unbind. It may run only once; a second call throws IllegalStateException.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.mine.about.listener.AboutusTitleClickListener;
import app.mine.about.listener.AboutusNewFunctionClickListener;
import app.mine.about.listener.AboutusDownloadQrcodeClickListener;
import app.mine.about.listener.AboutusCheckUpdateClickListener;

public class AboutusActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  public AboutusActivity activity;

  public View titleView;

  public View newFunctionView;

  public View downloadQrcodeView;

  public View checkUpdateView;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity activity, View source) {
    // super runs first, so the base class's bindings are in place before this class adds its own.
    super(activity, source);

    this.activity = activity;

    View view;
    // Found untyped and then cast, because the same view is both a field and a click target; the
    // description names both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    activity.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new AboutusTitleClickListener(this,activity));
    activity.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_funchtion, "field 'mTvNewFunchtion' and method 'onViewClicked'");
    activity.mTvNewFunchtion = Utils.castView(view, R.id.tv_new_funchtion, "field 'mTvNewFunchtion'", TextView.class);
    newFunctionView = view;
    view.setOnClickListener(new AboutusNewFunctionClickListener(this,activity));
    view = Utils.findRequiredView(source, R.id.tv_download_qrcode, "field 'mTvDownloadQrcode' and method 'onViewClicked'");
    activity.mTvDownloadQrcode = Utils.castView(view, R.id.tv_download_qrcode, "field 'mTvDownloadQrcode'", TextView.class);
    downloadQrcodeView = view;
    view.setOnClickListener(new AboutusDownloadQrcodeClickListener(this,activity));
    activity.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    activity.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    // Kept as a plain View with no cast, matching the untyped field it fills.
    activity.mViewTitleTopBar = Utils.findRequiredView(source, R.id.view_title_top_bar, "field 'mViewTitleTopBar'");
    activity.mImgDiscoverNewVersion = Utils.findRequiredViewAsType(source, R.id.img_discover_new_version, "field 'mImgDiscoverNewVersion'", ImageView.class);
    // tv_check_update has no field in the activity, only a click handler, so the description names
    // just the method and the view is never cast.
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onViewClicked'");
    checkUpdateView = view;
    view.setOnClickListener(new AboutusCheckUpdateClickListener(this,activity));
  }

  @Override
  public void unbind() {
    AboutusActivity target = activity;
    // activity is nulled at once, so a repeated unbind stops here before it touches views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTvTitle = null;
    target.mTvVersion = null;
    target.mTvNewFunchtion = null;
    target.mTvDownloadQrcode = null;
    target.mIvBack = null;
    target.mLayoutTitleBar = null;
    target.mViewTitleTopBar = null;
    target.mImgDiscoverNewVersion = null;

    // These four views were set in the constructor; each listener is removed before the reference
    // is dropped.
    titleView.setOnClickListener(null);
    titleView = null;
    newFunctionView.setOnClickListener(null);
    newFunctionView = null;
    downloadQrcodeView.setOnClickListener(null);
    downloadQrcodeView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
