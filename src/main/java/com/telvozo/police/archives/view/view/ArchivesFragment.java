/*
 * Lists archive records in a RecyclerView that has pull-to-refresh and an empty-state layout.
 * initView builds the adapter on the list returned by presenter.getArchives(), wires the
 * item-click and refresh listeners, then asks the presenter to load. The presenter reports back
 * through refreshList or setHasData. Both only notify the adapter, so new rows appear only when
 * that same list object holds the new data. The view fields are filled by
 * ArchivesFragment_ViewBinding.
 */
package com.telvozo.police.archives.view.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvozo.core.base.BaseFragment;
import com.telvozo.police.R;

import app.util.StatusBarUtils;
import app.archive.contract.ArchiveListView;
import app.archive.presenter.ArchiveListPresenterImpl;
import archives.adapter.ArchivesAdapter;
import archives.ui.ArchivesItemClickListener;
import archives.ui.ArchivesRefreshListener;

/**
 * @desc : 工程列表界面
 */
public class ArchivesFragment extends BaseFragment<ArchiveListPresenterImpl> implements ArchiveListView {

    @BindView(R.id.rcy_archives)
    public RecyclerView mRcyArchives;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.layout_no_community)
    public LinearLayout mLayoutNoCommunity;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.srl_archives)
    public SwipeRefreshLayout mSrlArchives;
    @BindView(R.id.view_title_top_bar)
    public View mViewTitleTopBar;
    /**
     * Created in initView; refreshList and setHasData dereference it, so they must not be called
     * before initView runs.
     */
    public ArchivesAdapter adapter;

    // 供外部监听器获取界面上下文
    public static Context getFragmentContext(ArchivesFragment fragment) {
        return fragment.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_archives;
    }

    @Override
    public ArchiveListPresenterImpl createPresenter() {
        return new ArchiveListPresenterImpl();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        mTvTitle.setText(R.string.main_activity_archives);
        mIvBack.setVisibility(View.GONE);
        //重置顶部栏高度
        ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(params);

        // The adapter keeps the presenter's list itself rather than a copy made here, so later
        // changes show up after notifyDataSetChanged.
        adapter = new ArchivesAdapter(R.layout.archives_item, presenter.getArchives());
        mRcyArchives.setLayoutManager(new LinearLayoutManager(context));
        // bindToRecyclerView attaches the adapter to the RecyclerView, so no separate setAdapter
        // call is made.
        adapter.bindToRecyclerView(mRcyArchives);
        adapter.setOnItemClickListener(new ArchivesItemClickListener(this));
        mSrlArchives.setOnRefreshListener(new ArchivesRefreshListener(this));
        adapter.notifyDataSetChanged();
        // Loading starts only after the adapter and listeners are set, so the presenter's
        // callbacks find a non-null adapter.
        presenter.refreshArchives();
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends a load: it refreshes the rows, switches between list and empty view, and stops the
     * pull-to-refresh spinner. This also covers a load that returned nothing.
     */
    @Override
    public void setHasData(boolean hasData) {
        adapter.notifyDataSetChanged();
        updateListVisibility(hasData);
        mSrlArchives.setRefreshing(false);
    }

    /**
     * Exactly one of the two views is visible at any time; for example, hasData false shows the
     * no-community layout and hides the list.
     */
    public void updateListVisibility(boolean hasData) {
        mLayoutNoCommunity.setVisibility(hasData ? View.GONE : View.VISIBLE);
        mRcyArchives.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }
}
