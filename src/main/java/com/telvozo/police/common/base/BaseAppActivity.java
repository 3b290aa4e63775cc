/*
 * Base activity for the app's screens, adding an optional back button and title on top of
 * BaseActivity. A click on the back view finishes the activity. showDownloadDialog builds a
 * confirm dialog whose button handling is delegated to UpdateConfirmCallback.
 */
package com.telvozo.police.common.base;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.telvozo.core.base.BaseActivity;
import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.R;

import java.io.File;

import app.main.listener.UpdateConfirmCallback;

import lib.common.core.base.MvpPresenter;

public  abstract  class BaseAppActivity<P extends MvpPresenter> extends BaseActivity<P> {
    /**
     * Both views are nullable because a layout may lack them, and the binding tolerates their
     * absence.
     */
    @BindView(R.id.iv_back)
    public @Nullable ImageView mIvBack;

    @BindView(R.id.tv_title)
    public @Nullable TextView mTvTitle;

    public ConfirmDialog downloadDialog; // 下载对话框

    @Optional
    @OnClick(R.id.iv_back)
    public void onBackViewClicked() {
        finish();
    }

    /**
     * 显示下载对话框
     */
    public final void showDownloadDialog(boolean forceUpgrade, final File cacheFile) {
        downloadDialog = new ConfirmDialog(this);

        downloadDialog.setTitleText(R.string.version_dialog_downloading_title);
        // The user cannot dismiss the dialog with the back key or an outside touch, so it only
        // closes through its callback.
        downloadDialog.setCancelable(false);
        downloadDialog.setCallback(new UpdateConfirmCallback(this, forceUpgrade, cacheFile));
        downloadDialog.show();
    }
}
