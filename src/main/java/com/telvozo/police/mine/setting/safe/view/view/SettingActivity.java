/*
 * Settings screen with account security, about and logout entries, plus a version label. Logout is
 * passed to LogoutPresenterImpl through presenter.logout(). The activity changes screens only when
 * onLogoutSuccess is called, and then it replaces the task with the login screen. The three
 * clickable views get their listeners from SettingActivity_ViewBinding.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.common.base.BaseAppActivity;
import com.telvozo.police.mine.setting.about.view.view.AboutusActivity;

import app.util.AppUtils;
import app.util.StatusBarUtils;
import app.mine.safe.contract.LogoutView;
import app.mine.safe.presenter.LogoutPresenterImpl;

public class SettingActivity extends BaseAppActivity<LogoutPresenterImpl> implements LogoutView {

    @BindView(2131231198)
    public TextView mTvTitle;
    @BindView(2131231132)
    public TextView mTvAccountSafe;//帐号与安全
    @BindView(2131231205)
    public TextView mTvVersion;//版本号
    @BindView(2131230905)
    public RelativeLayout mLayoutAbout;//关于我们
    @BindView(2131231149)
    public TextView mTvLogout;//退出登录
    @BindView(2131231218)
    public View mViewTitleTopBar;

    @Override
    public int getLayoutId() {
        return 2131427371;
    }

    @Override
    public LogoutPresenterImpl createPresenter() {
        return new LogoutPresenterImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    public void initViews() {
        ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(params);

        mTvTitle.setText(2131624226);
        // The label is the string resource followed directly by AppUtils.getVersionName(this).
        // Nothing is inserted between the two, so any spacing has to be part of the resource text.
        mTvVersion.setText(getResources().getString(2131623976)+ AppUtils.getVersionName(this));
    }

    @OnClick({2131231132, 2131230905, 2131231149})
    public void onViewClicked(View view) {
        // There is no default branch, so an id outside the three cases is simply ignored.
        switch (view.getId()) {
            case 2131231132:
                startActivity(new Intent(context, SafeActivity.class));
                break;
            case 2131230905:
                startActivity(new Intent(context, AboutusActivity.class));
                break;
            case 2131231149: {
                // Nothing is cleared or closed here; the screen changes only through
                // onLogoutSuccess.
                presenter.logout();
                break;
            }
        }
    }

    /**
     * Clearing the task removes this screen and every screen under it, so Back after logout cannot
     * reach any of them.
     */
    @Override
    public void onLogoutSuccess() {
        Intent intent = new Intent(this, LoginActivity.class);
        // 在新的task栈中，启动一个Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 启动前清空task栈内所有已存在的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // 已位于栈顶时不重启Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
