/*
 * Account-and-security screen. It shows the logged-in user name from UserSession and opens either
 * the password change screen or the authorized terminal list. The view fields are filled by
 * SafeActivity_ViewBinding, which also routes clicks on the two rows to the ids handled in
 * onViewClicked.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.police.common.base.BaseAppActivity;

import app.util.StatusBarUtils;
import app.login.repository.UserSession;
import app.mine.safe.contract.SafeSettingView;
import app.mine.safe.presenter.SafeSettingPresenterImpl;

public class SafeActivity extends BaseAppActivity<SafeSettingPresenterImpl> implements SafeSettingView {

    @BindView(2131231131)
    public TextView mTvAccount;// 当前登录账号
    @BindView(2131231198)
    public TextView mTvTitle;
    @BindView(2131231218)
    public View mViewTitleTopBar;

    @Override
    public int getLayoutId() {
        return 2131427370;
    }

    @Override
    public SafeSettingPresenterImpl createPresenter() {
        return new SafeSettingPresenterImpl();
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
        // As on the other settings screens, the top bar view takes its height from the status bar
        // height reported by StatusBarUtils.
        ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(params);

        mTvTitle.setText(2131623977);
        // The name is read only once, during onCreate, so a name changed afterwards shows only
        // when the screen is created again.
        mTvAccount.setText(UserSession.getInstance().getUserName());// 设置当前登录账号
    }

    @OnClick({2131231132, 2131231147})
    public void onViewClicked(View view) {
        // Any id other than the two cases falls to default and does nothing.
        switch (view.getId()) {
            case 2131231132:// 进入修改密码
                startActivity(new Intent(context, ModifyPwdActivity.class));
                break;
            case 2131231147:// 进入终端授权列表
                startActivity(new Intent(context, TerminalAtivity.class));
                break;
            default:
                break;
        }
    }

}
