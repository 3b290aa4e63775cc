/*
 * A profile tab that shows the signed-in user's name and opens one of two screens when the user
 * taps a row. It has no presenter, and its layout comes from getLayoutId. initView fills the
 * account text from the shared UserSession. Taps on the star row and the setting row reach
 * onViewClicked, which picks the activity to start by view id.
 */
package com.telvozo.police.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.core.base.BaseFragment;
import com.telvozo.police.R;
import com.telvozo.police.mine.setting.safe.view.view.SettingActivity;
import com.telvozo.police.mine.star.view.view.StarActivity;

import lib.common.core.base.MvpPresenter;
import app.login.repository.UserSession;

public class MineFragment extends BaseFragment {


    @BindView(R.id.img_user_icon)
    public ImageView mImgUserIcon;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.tv_star)
    public TextView mTvStar;
    @BindView(R.id.tv_setting)
    public TextView mTvSetting;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MvpPresenter createPresenter() {
        // Returns null because this screen does no presenter work.
        return null;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // The name is read once, when the view is set up; nothing in this class updates it
        // afterwards.
        mTvAccount.setText(UserSession.getInstance().getUserName());
    }


    @OnClick({R.id.tv_star, R.id.tv_setting})
    public void onViewClicked(View view) {
        // Only the two ids in the @OnClick list reach here; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_star:
                // context is not declared in this class, so it comes from BaseFragment.
                startActivity(new Intent(context, StarActivity.class));
                break;

            case R.id.tv_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
        }
    }
}
