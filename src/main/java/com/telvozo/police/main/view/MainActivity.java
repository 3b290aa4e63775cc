/*
 * Hosts the app's main screen: a radio group of tabs over a fragment container, with version
 * checking done through the presenter. onCreate adds and shows the home fragment, attaches
 * MainTabCheckListener to the radio group, then asks the presenter to check the version, which
 * answers through the VersionView callbacks. A new-version result opens a non-cancellable update
 * dialog kept in updateDialog. A finished download is handed to UpdateInstallRunnable on the UI
 * thread, and onDownloadComplete closes that dialog. goToLogin replaces the whole task with the
 * login screen.
 */
package com.telvozo.police.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.telvozo.core.base.BaseFragment;
import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.R;
import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.archives.view.view.ArchivesFragment;
import com.telvozo.police.common.base.BaseAppActivity;
import com.telvozo.police.home.view.view.HomeFragment;
import com.telvozo.police.mine.MineFragment;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;

import app.util.StatusBarUtils;
import app.version.contract.VersionView;
import app.version.presenter.VersionPresenterImpl;
import app.main.listener.MainTabCheckListener;
import app.main.listener.ConfirmDialogOkClickListener;
import app.main.listener.UpdateInstallRunnable;
import app.mobile.police.main.listener.UpdateOkClickListener;
import lib.common.core.manager.ActivityManager;

import java.io.File;

/**
 * 主界面
 */
public class MainActivity extends BaseAppActivity<VersionPresenterImpl> implements VersionView {

    @BindView(R.id.rg)
    public RadioGroup mRg;
    @BindView(R.id.v_shadow)
    public View mShadow;

    // 初始化Fragment
    public BaseFragment[] fragments = new BaseFragment[3];
    public HomeFragment homeFragment = new HomeFragment();  // 首页
    public ArchivesFragment archivesFragment = new ArchivesFragment(); // 档案
    public MineFragment mineFragment = new MineFragment();

    public int currentTab = 0;     // 当前选中的tab位置，默认为第一个
    public ConfirmDialog updateDialog; // 更新对话框

    // 初始化状态栏
    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    // 初始化Tab监听
    public void initTabListener() {
        // The listener receives this activity, and it replaces any listener set on the group
        // earlier.
        mRg.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

    // 初始化Fragment
    public void initFragments() {
        setGestureEnabled(false);
        // The null check keeps the home fragment from being added to fl_container a second time if
        // initFragments runs again.
        if (fragments[0] == null) {
            addFragment(R.id.fl_container, homeFragment);
            fragments[0] = homeFragment;
        }

        // Hiding every filled slot and then showing the current one leaves only the current tab's
        // fragment visible. For example, with currentTab 0 only homeFragment stays shown.
        for (BaseFragment fragment : fragments) {
            if (fragment != null) {
                hideFragment(fragment);
            }
        }
        showFragment(fragments[currentTab]);
    }

    public void setShadowVisible(boolean visible) {
        // GONE takes the shadow out of the layout rather than only hiding it, so the views around
        // it reflow.
        mShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragments go in first, so the home tab is already showing before the tab listener and
        // the version check can react.
        initFragments();
        initTabListener();

        presenter.checkVersion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public VersionPresenterImpl createPresenter() {
        return new VersionPresenterImpl();
    }

    @Override
    public void showLoggedInElsewhere() {
        // Shows the version check title and the no-new-version message in the single confirm
        // dialog below.
        showConfirmDialog(getString(R.string.version_check_result_title), getString(R.string.version_check_result_no_new_version));
    }

    @Override
    public void showLoginInvalid() {
        // Shows the version check title and the up-to-date message in the same single confirm
        // dialog.
        showConfirmDialog(getString(R.string.version_check_result_title), getString(R.string.version_check_result_up_to_date));
    }

    /**
     * Holds the last dialog opened by showConfirmDialog, so the next call can cancel it. This
     * keeps at most one of these dialogs open from this activity.
     */
    public ConfirmDialog confirmDialog;

    /**
     * 展示确定对话框
     *
     * @param title   标题
     * @param content 内容
     */
    public final void showConfirmDialog(String title, String content) {
        // An earlier dialog that is still showing is cancelled before the new one is built, so
        // messages replace each other instead of stacking.
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.cancel();
            }
            confirmDialog = null;
        }

        // The dialog is attached to whatever activity ActivityManager reports as current, which is
        // not necessarily this one.
        confirmDialog = new ConfirmDialog(ActivityManager.getInstance().getCurrentActivity());
        // The dialog cannot be dismissed and its cancel button is hidden, so OK is the only way
        // out; the OK listener is given this activity.
        confirmDialog.setDismissible(false);
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(content);
        confirmDialog.hideCancelButton();
        confirmDialog.setOnOkClickListener(new ConfirmDialogOkClickListener(this));
        confirmDialog.show();

    }

    /**
     * OK of the dialog above: the session has ended, so go to login.
     */
    public void onLogoutDialogConfirm() {
        goToLogin();
    }

    @Override
    public void showUpdateDialog(CheckVersionResponseParams version) {
        // Only an existVersion of exactly 1 opens the update dialog; 0 or any other value shows
        // nothing.
        if (version.getExistVersion() == 1) {
            showVersionUpdateDialog(version);
        }
    }

    /**
     * 显示升级对话框
     */
    public final void showVersionUpdateDialog(CheckVersionResponseParams version) {
        // Every call puts a new dialog in the field, and that field is what onDownloadComplete
        // later checks and dismisses.
        updateDialog = new ConfirmDialog(this);

        updateDialog.setTitleText(R.string.version_dialog_title);
        updateDialog.setMessage(version.getVersionDesc());
        // With setCancelable(false) the back key does not close the dialog, so the user goes
        // through the OK listener, which receives the version details.
        updateDialog.setCancelable(false);
        updateDialog.setOnOkClickListener(new UpdateOkClickListener(this, version));
        updateDialog.show();
    }

    @Override
    public void showDownloadedUpdate(final CheckVersionResponseParams version, final File file) {
        // runOnUiThread lets this callback arrive on any thread; the runnable gets the version and
        // the downloaded file and runs on the main thread.
        runOnUiThread(new UpdateInstallRunnable(this, version, file));
    }

    /**
     * Download finished: closes the update dialog if it is still showing.
     */
    public void onDownloadComplete() {
        // The null check covers a download that finishes when no update dialog was ever shown.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    @Override
    public void goToLogin() {
        // 跳转到登录页面
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so the login screen becomes
        // its only activity and back cannot return here. finish() then closes this instance as
        // well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

        finish();
    }

    @Override
    public Activity getActivity() {
        // Supplies this activity as the Activity that the VersionView contract asks for.
        return this;
    }
}
