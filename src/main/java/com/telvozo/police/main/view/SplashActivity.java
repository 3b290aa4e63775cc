/*
 * Shows either a four-page guide or a timed splash before moving on. On first use it clears the
 * first-use flag and fills a ViewPager with four SplashFragment pages through
 * MyFragmentPagerAdapter; only the last page shows the open button. Otherwise it hides the pager
 * and, 1500 ms later on the main thread, hands the timer tick to SplashJumpConsumer, unless the
 * activity has been destroyed first.
 */
package com.telvozo.police.main.view;

import android.arch.lifecycle.Lifecycle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvozo.police.R;

import app.util.StatusBarUtils;
import app.config.AppPrefs;
import app.main.listener.SplashJumpConsumer;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends FragmentActivity {

    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    public ArrayList<Fragment> fragments = null;
    public SplashFragment firstFragment;
    public SplashFragment secondFragment;
    public SplashFragment thirdFragment;
    public SplashFragment lastFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏
        StatusBarUtils.setStatusBar(this, null);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        if (AppPrefs.isFirstUse()) {
            // The flag is cleared before the guide is shown, so the guide appears only once even
            // if the user leaves part way through.
            AppPrefs.setFirstUse(false);
            // 显示引导页
            firstFragment = new SplashFragment(false, R.drawable.ic_splash_1);
            secondFragment = new SplashFragment(false, R.drawable.ic_splash_2);
            thirdFragment = new SplashFragment(false, R.drawable.ic_splash_3);
            // true shows the open button, which makes the fourth page the only guide page that has
            // it.
            lastFragment = new SplashFragment(true, R.drawable.ic_splash_4);
            fragments = new ArrayList<>();
            fragments.add(firstFragment);
            fragments.add(secondFragment);
            fragments.add(thirdFragment);
            fragments.add(lastFragment);
            mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
            mViewPager.setCurrentItem(0);
        } else {
            // The auto-dispose scope ends at ON_DESTROY. If the activity is destroyed within the
            // 1.5 seconds, the timer is disposed and SplashJumpConsumer never runs.
            mViewPager.setVisibility(View.GONE);
            // 停留1.5秒
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new SplashJumpConsumer(this));
        }
    }

    /**
     * Serves pages from the list given to the constructor; getCount treats a null list as zero
     * pages.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments = null;

        /**
         * 构造方法
         *
         * @param fm        Fragment管理器
         * @param fragments Fragment集合
         */
        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // Delegating keeps the default id, which is the position, and FragmentPagerAdapter
            // uses that id to find a page it has already added.
            return super.getItemId(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
