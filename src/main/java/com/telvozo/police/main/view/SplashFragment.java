package com.telvozo.police.main.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.core.base.BaseFragment;
import com.telvozo.police.R;
import com.telvozo.police.account.view.activity.LoginActivity;

import lib.common.core.base.MvpPresenter;

/**
 * The lint check is suppressed because values come in through this constructor rather than through
 * arguments. The empty constructor is the one the fragment manager uses to re-create a page.
 */
@SuppressLint("ValidFragment")
public class SplashFragment extends BaseFragment {

    @BindView(R.id.img_bg)
    public ImageView mImgBg;
    @BindView(R.id.btn_open)
    public Button mBtnOpen;

    public boolean showOpenButton = true;
    public int backgroundRes;

    public SplashFragment() {
    }

    public SplashFragment(boolean showOpenButton, int backgroundRes) {
        this.showOpenButton = showOpenButton;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter; the page only shows an image and a button.
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mImgBg.setBackgroundResource(backgroundRes);
        // Only the last guide page passes true here.
        mBtnOpen.setVisibility(showOpenButton ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_open)
    public void onViewClicked() {
        // 打开"登录"页面
        Intent intent = new Intent(super.context, LoginActivity.class);
        // The host activity is finished after login starts, so back does not return to the guide.
        startActivity(intent);
        // 关闭引导页
        getActivity().finish();
    }
}
