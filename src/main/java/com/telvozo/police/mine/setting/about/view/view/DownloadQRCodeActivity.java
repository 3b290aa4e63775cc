/*
 * Shows a QR code for the app's download address, which is read from AppPrefs. onCreate sizes the
 * status-bar spacer, sets the title and adds a pre-draw listener. It then draws a code from the
 * stored address and asks the presenter to load the address. showQrCode belongs to the view
 * interface and can be called again. It redraws only when the stored address is non-empty and
 * differs from the last one drawn. The activity owns the code bitmap: it recycles the old one
 * before drawing a new one and recycles it again in onDestroy.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity;

import app.util.StatusBarUtils;
import app.util.LogUtils;
import app.config.AppPrefs;
import app.qrcode.QrCodeGenerator;
import app.mine.contract.DownloadQrCodeView;
import app.update.presenter.DownloadQrCodePresenterImpl;
import app.mine.about.listener.QrCodePreDrawListener;

public class DownloadQRCodeActivity extends BaseAppActivity<DownloadQrCodePresenterImpl> implements DownloadQrCodeView {

  @BindView(R.id.tv_title)
  public TextView mTvTitle;
  @BindView(R.id.iv_qrcode)
  public ImageView mIvQrcode;//二维码展示
  @BindView(R.id.view_title_top_bar)
  public View mViewTitleTopBar;//顶栏View

  /**
   * The address the current code was made from; null means nothing has been drawn or the last
   * attempt failed.
   */
  public String downloadUrl;// 下载路径
  /**
   * Owned by this activity and recycled when it is replaced or the activity is destroyed.
   */
  public Bitmap qrcodeBitmap;

  @Override
  public int getLayoutId() {
    return R.layout.activity_download_qrcode;
  }

  @Override
  public DownloadQrCodePresenterImpl createPresenter() {
    return new DownloadQrCodePresenterImpl();
  }

  @Override
  public void initStatusBar() {
    StatusBarUtils.setStatusBar(this, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 修改顶栏View大小
    ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
    params.height = StatusBarUtils.getStatusBarHeight(context);
    mViewTitleTopBar.setLayoutParams(params);

    mTvTitle.setText(R.string.title_activity_download_qrcode);
    mIvQrcode.getViewTreeObserver().addOnPreDrawListener(new QrCodePreDrawListener(DownloadQRCodeActivity.this));
    // 更新二维码
    showQrCode();
    presenter.loadDownloadPageUrl();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that comes before any code was drawn or after a failed draw.
    if (qrcodeBitmap != null) {
      qrcodeBitmap.recycle();
      qrcodeBitmap = null;
    }
  }

  @Override
  public void showQrCode() {// 更新二维码
    String downLoadQrUrl = AppPrefs.getDownloadQrcodeUrl();
    // For example, if the stored value equals downloadUrl, the code is already on screen and is
    // not rebuilt. An empty value leaves whatever is shown unchanged.
    if (TextUtils.isEmpty(downLoadQrUrl) || downLoadQrUrl.equals(downloadUrl)) {
      return;// 地址不更新  直接返回
    }
    // downloadUrl is set before the code is generated, and cleared again if generation fails, so
    // a later call with the same address retries.
    downloadUrl = downLoadQrUrl;
    try {
      if (qrcodeBitmap != null) {
        // The image view is cleared before recycle, so it never holds a bitmap that has been
        // recycled.
        mIvQrcode.setImageBitmap(null);
        qrcodeBitmap.recycle();
        qrcodeBitmap = null;
      }
      // The logo is decoded on every redraw and passed to the generator with the address.
      Bitmap logoIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.jsds_icon_for_qrcode);
      qrcodeBitmap = QrCodeGenerator.generateQrCode(downloadUrl, logoIcon);
      mIvQrcode.setImageBitmap(qrcodeBitmap);
    } catch (OutOfMemoryError e) {
      LogUtils.error(TAG, "showQrCode() OutOfMemoryError:" + e.getMessage());
      downloadUrl = null;
    } catch (Exception e) {
      LogUtils.error(TAG, "showQrCode() Exception:" + e.getMessage());
      downloadUrl = null;
    }
  }
}
