/*
 * The About screen. It styles the title bar, shows the app name and version, and shows a
 * new-version badge when one was found earlier. Taps open the version history or the QR download
 * page, start an update check, or open a statistics screen after five title taps within one
 * second. An update check goes presenter.checkVersion, then showVersion, then a confirm dialog. No
 * check starts while a download is running or paused. showUpdate can arrive off the UI thread, so
 * it hands the install step to runOnUiThread.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity;
import com.telvozo.police.main.view.StatisticsActivity;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;

import app.util.StatusBarUtils;
import app.util.AppUtils;
import app.mine.contract.VersionCheckView;
import app.update.presenter.CheckVersionPresenter;
import app.mine.about.listener.UpdateOkClickListener;
import app.mine.about.listener.UpdateInstallRunnable;
import app.config.AppPrefs;
import app.update.download.DownloadTask;

import java.io.File;

public class AboutusActivity extends BaseAppActivity<CheckVersionPresenter> implements VersionCheckView {

    /**
     * The last five title-tap times, oldest at index 0. The array starts as all zeros, so five
     * taps are needed before index 0 holds a real tap time.
     */
    public long[] clickTimestamps = new long[5];// 点击数组

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.tv_new_funchtion)
    public TextView mTvNewFunchtion;
    @BindView(R.id.tv_download_qrcode)
    public TextView mTvDownloadQrcode;
    @BindView(R.id.view_title_top_bar)
    public View mViewTitleTopBar;//顶栏View
    @BindView(R.id.layout_title_bar)
    public RelativeLayout mLayoutTitleBar;//标题栏
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.img_discover_new_version)
    public ImageView mImgDiscoverNewVersion;//发现新版本

    public ConfirmDialog updateDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public CheckVersionPresenter createPresenter() {
        return new CheckVersionPresenter();
    }


    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    /**
     * Called from onCreate after super.onCreate, so the bound view fields are already set when it
     * runs.
     */
    public void initView() {
        // 修改顶栏View大小
        ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
        // The spacer is made as tall as the status bar, so the title bar starts below it;
        // initStatusBar passes null to StatusBarUtils.setStatusBar.
        params.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(params);

        mTvTitle.setText(R.string.about_us);
        // For example, the app name followed by a space and the installed version name, such as
        // "Name 2.1.0".
        mTvVersion.setText(getString(R.string.app_name) + " " + AppUtils.getVersionName(AboutusActivity.this));
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mLayoutTitleBar.setBackgroundColor(getResources().getColor(R.color.main_color));
        mIvBack.setImageResource(R.drawable.left_back_icon);

        // The badge is only turned on here, from a stored flag, or in showVersion; nothing in this
        // class hides it again.
        if (AppPrefs.isFindNewVersion()) {
            mImgDiscoverNewVersion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_new_funchtion, R.id.tv_download_qrcode, R.id.tv_check_update, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:// 进入统计界面
                // Moves every entry one slot left and drops the oldest, which frees the last slot
                // for this tap.
                System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
                clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis(); // 记录点击时间
                // For example, taps at 100, 300, 500, 700 and 900 ms leave index 0 at 100, and 900
                // - 100 = 800 ≤ 1000, so the screen opens. The array is not reset afterwards, so a
                // sixth tap within a second of the second tap opens it again.
                if (SystemClock.uptimeMillis() - clickTimestamps[0] <= 1000) { // 1秒内点击5次小于1秒，进入统计
                    startActivity(new Intent(context, StatisticsActivity.class));
                }
                break;

            case R.id.tv_new_funchtion:
                startActivity(new Intent(AboutusActivity.this, NewFunctionActivity.class));
                break;

            case R.id.tv_download_qrcode:
                startActivity(new Intent(AboutusActivity.this, DownloadQRCodeActivity.class));
                break;

            case R.id.tv_check_update:// 检查更新
                // Both flags are static on DownloadTask, so any download in the app blocks a new
                // check, and the user gets a toast.
                if (DownloadTask.downloading || DownloadTask.paused) {
                    showToast(R.string.exit_notice_downloading);
                } else {
                    presenter.checkVersion();
                }
                break;
        }
    }

    @Override
    public void showVersion(CheckVersionResponseParams result) {
        // Only 1 means an update exists. The badge is shown before the dialog, so it stays visible
        // if the user declines.
        if (result.getExistVersion() == 1) {// 是否需要更新
            mImgDiscoverNewVersion.setVisibility(View.VISIBLE);
            showUpdateDialog(result);
        } else {
            showToast(R.string.check_version_toast_version_up_to_date);
        }
    }

    @Override
    public void showUpdate(CheckVersionResponseParams result, File apkFile) {
        // Called on the download thread; the install prompt opens on the UI thread.
        runOnUiThread(new UpdateInstallRunnable(this, result, apkFile));
    }


    /**
     * Each call builds a new dialog and overwrites updateDialog. The dialog cannot be cancelled,
     * so it closes only through its buttons, and the OK handler receives the same result.
     */
    public final void showUpdateDialog(CheckVersionResponseParams result) {
        updateDialog = new ConfirmDialog(this);
        updateDialog.setTitleText(R.string.check_version_title_new_version_founded);
        updateDialog.setMessage(result.getVersionDesc());
        updateDialog.setCancelable(false);
        updateDialog.setOnOkClickListener(new UpdateOkClickListener(this, result));
        updateDialog.show();
    }
}
