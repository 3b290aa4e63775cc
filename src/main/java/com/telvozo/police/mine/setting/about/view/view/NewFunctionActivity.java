/*
 * Shows the version history in a vertical RecyclerView. onCreate runs initView, which sizes the
 * status-bar spacer, styles the title bar and builds a VersionAdapter over
 * presenter.getVersions(). Then it calls loadVersions. When the presenter calls showVersions, the
 * adapter redraws from that same list.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity;

import app.util.StatusBarUtils;
import app.mine.contract.VersionListView;
import app.update.presenter.VersionListLoader;
import app.mine.about.adapter.VersionAdapter;

/**
 * Version history screen. showVersions refreshes the adapter without passing it new data, so the
 * list from presenter.getVersions() is expected to change in place.
 */
public class NewFunctionActivity extends BaseAppActivity<VersionListLoader> implements VersionListView {

    @BindView(R.id.rcy_version)
    public RecyclerView mRcyVersion;//版本列表
    @BindView(R.id.layout_title_bar)
    public RelativeLayout mLayoutTitleBar;//标题栏
    @BindView(R.id.view_title_top_bar)
    public View mViewTitleTopBar;//顶栏View

    /**
     * Created in initView and bound to mRcyVersion there; showVersions uses it.
     */
    public VersionAdapter versionAdapter;// 版本列表


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_function;
    }

    @Override
    public VersionListLoader createPresenter() {
        return new VersionListLoader();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before loadVersions, so versionAdapter exists before any showVersions call.
        initView();
        presenter.loadVersions();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    public void initView() {
        // 修改顶栏View大小
        ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(params);

        // mTvTitle and mIvBack are not declared in this class, so they are inherited. The title
        // uses the same about_us string as AboutusActivity.
        mTvTitle.setText(R.string.about_us);
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mLayoutTitleBar.setBackgroundColor(getResources().getColor(R.color.main_color));
        mIvBack.setImageResource(R.drawable.left_back_icon);
        mRcyVersion.setLayoutManager(new LinearLayoutManager(this));
        versionAdapter = new VersionAdapter(R.layout.version_list_item, presenter.getVersions());
        versionAdapter.bindToRecyclerView(mRcyVersion);
        // Notified right away, so any items the list already holds show before loadVersions
        // finishes.
        versionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVersions() {// 刷新版本列表
        versionAdapter.notifyDataSetChanged();
    }
}
