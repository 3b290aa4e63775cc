/*
 * Binds DownloadQRCodeActivity's title, QR image and top-bar spacer on top of the base binding.
 * The base binding runs first and unbinds last. No listeners are set here. A second unbind throws
 * IllegalStateException.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

public class DownloadQRCodeActivity_ViewBinding extends BaseAppActivity_ViewBinding {
  public DownloadQRCodeActivity activity;

  @UiThread
  public DownloadQRCodeActivity_ViewBinding(DownloadQRCodeActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    activity.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    // The spacer is kept as a plain View with no cast.
    activity.mViewTitleTopBar = Utils.findRequiredView(source, R.id.view_title_top_bar, "field 'mViewTitleTopBar'");
  }

  @Override
  public void unbind() {
    DownloadQRCodeActivity target = activity;
    // activity is nulled before the fields are cleared, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTvTitle = null;
    target.mIvQrcode = null;
    target.mViewTitleTopBar = null;

    super.unbind();
  }
}
