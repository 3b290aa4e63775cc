/*
 * Shows a horizontal strip of neighbourhoods above a paged, pull-to-refresh list of alarm records,
 * driven by RecordPresenterImpl through RecordView callbacks. initView wires both adapters to the
 * presenter's lists, then subscribes to events and loads the neighbourhoods. The presenter reads
 * the selected neighbourhood and the filter string back through getNeighNo and getConditions.
 * Tapping the title-right filter opens ConditionActivity with the current conditions. Its result
 * replaces them, swaps the filter icon and refreshes the records.
 */
package com.telvozo.police.home.view.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.core.base.BaseFragment;
import com.telvozo.police.R;
import com.telvozo.police.main.view.MainActivity;

import app.util.StatusBarUtils;
import app.config.AppPrefs;
import app.home.contract.RecordView;
import app.home.presenter.RecordPresenterImpl;
import app.records.adapter.NeighAdapter;
import app.records.adapter.RecordAdapter;
import app.home.view.listeners.HomeFragmentRefreshListener;
import app.home.view.listeners.HomeFragmentLoadMoreListener;
import app.home.view.listeners.HomeRecordClickListener;
import app.home.view.listeners.HomeNeighClickListener;

public class HomeFragment extends BaseFragment<RecordPresenterImpl> implements RecordView {

  @BindView(R.id.rcy_community)
  public RecyclerView mRcyCommunity;
  @BindView(R.id.rcy_record)
  public RecyclerView mRcyRecord;
  @BindView(R.id.iv_back)
  public ImageView mIvBack;
  @BindView(R.id.tv_title)
  public TextView mTvTitle;
  @BindView(R.id.iv_title_right)
  public ImageView mIvTitleRight;
  @BindView(R.id.srl_record)
  public SwipeRefreshLayout mSrlRecord;
  @BindView(R.id.layout_no_record)
  public RelativeLayout mLayoutNoRecord;
  @BindView(R.id.layout_no_connect)
  public LinearLayout mLayoutNoConnect;
  @BindView(R.id.view_title_top_bar)
  public View mViewTitleTopBar;

  public NeighAdapter communityAdapter;
  public RecordAdapter recordAdapter;

  /**
   * Comma-separated condition ids, sent to and received from ConditionActivity. An empty value
   * means no filter is applied.
   */
  public String conditions = "";
  /**
   * -1 means nothing is selected. setRead() and refresh() store the matched neighbourhood id here,
   * and getNeighNo() returns it.
   */
  public long selectedNeighId = -1;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public RecordPresenterImpl createPresenter() {
    return new RecordPresenterImpl();
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    // Sets the top bar height to the status bar height, so the title sits below the status bar.
    ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
    params.height = StatusBarUtils.getStatusBarHeight(context);
    mViewTitleTopBar.setLayoutParams(params);

    mIvBack.setVisibility(View.GONE);
    mIvTitleRight.setImageResource(R.drawable.icon_home_title_filter);
    mIvTitleRight.setVisibility(View.VISIBLE);
    mTvTitle.setText(R.string.app_name);
    mSrlRecord.setOnRefreshListener(new HomeFragmentRefreshListener(this));

    // Both adapters are built from the presenter's lists and are redrawn through
    // notifyDataSetChanged in the view callbacks below.
    communityAdapter = new NeighAdapter(R.layout.item_community, presenter.getNeighs());
    LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
    // Horizontal, so the neighbourhoods scroll sideways above the vertical record list.
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRcyCommunity.setLayoutManager(layoutManager);
    communityAdapter.bindToRecyclerView(mRcyCommunity);
    communityAdapter.notifyDataSetChanged();

    mRcyRecord.setLayoutManager(new LinearLayoutManager(context));
    recordAdapter = new RecordAdapter<>(R.layout.item_alarm_record, presenter.getRecords());
    recordAdapter.bindToRecyclerView(mRcyRecord);
    recordAdapter.notifyDataSetChanged();
    recordAdapter.setOnLoadMoreListener(new HomeFragmentLoadMoreListener(this));
    recordAdapter.setOnItemClickListener(new HomeRecordClickListener(this));

    communityAdapter.setOnItemClickListener(new HomeNeighClickListener(this));

    // Events are subscribed before the first neighbourhood load starts.
    presenter.subscribeEvents();
    presenter.loadNeighs();
  }

  @Override
  public void setLoadMoreEnabled(boolean enabled) {
    recordAdapter.notifyDataSetChanged();
    // true means this page is finished and more may be requested. false marks the list as having
    // no more pages to load.
    if (enabled) {
      recordAdapter.loadMoreComplete();
    } else {
      recordAdapter.loadMoreEnd();
    }
  }

  @Override
  public void setRefreshing(boolean scrollToTop) {
    // The spinner always stops. The scrollToTop flag only scrolls back to the top, and only when
    // records exist.
    mSrlRecord.setRefreshing(false);
    // An empty record list swaps in the no-record layout in place of the list.
    if (presenter.getRecords().size() == 0) {
      mLayoutNoRecord.setVisibility(View.VISIBLE);
      mRcyRecord.setVisibility(View.GONE);
    } else {
      if (scrollToTop) {
        mRcyRecord.scrollToPosition(0);
      }
      mLayoutNoRecord.setVisibility(View.GONE);
      mRcyRecord.setVisibility(View.VISIBLE);
    }
    recordAdapter.notifyDataSetChanged();
  }

  @Override
  public long getNeighNo() {
    return selectedNeighId;
  }

  @Override
  public void setRead(boolean fromPush) {
    // When the call comes from a push, any pull refresh in progress is left running.
    if (!fromPush) {
      mSrlRecord.setRefreshing(false);
    }
    long neighId = AppPrefs.getNeighId();
    // With no stored neighbourhood (-1), selectedNeighId keeps its previous value. Otherwise, if
    // selectNeighNo returns true for a stored id of 12, selectedNeighId becomes 12. If it returns
    // false, selectedNeighId becomes -1.
    if (neighId != -1) {
      boolean success = communityAdapter.selectNeighNo(neighId);
      if (success) {
        selectedNeighId = neighId;
      } else {
        // 没有对应的社区标签
        selectedNeighId = -1;
      }
    }
    communityAdapter.notifyDataSetChanged();
  }

  @Override
  public void updateRecordList() {
    recordAdapter.notifyDataSetChanged();
    // Same empty-state switch as setRefreshing, but it neither stops the spinner nor scrolls.
    if (presenter.getRecords().size() == 0) {
      mLayoutNoRecord.setVisibility(View.VISIBLE);
      mRcyRecord.setVisibility(View.GONE);
    } else {
      mLayoutNoRecord.setVisibility(View.GONE);
      mRcyRecord.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void refresh() {
    // Same selection logic as setRead, but the refresh spinner is left untouched.
    communityAdapter.notifyDataSetChanged();
    long neighId = AppPrefs.getNeighId();
    if (neighId != -1) {
      boolean success = communityAdapter.selectNeighNo(neighId);
      if (success) {
        selectedNeighId = neighId;
      } else {
        // 没有对应的社区标签
        selectedNeighId = -1;
      }
    }
    communityAdapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismisses any loading dialog still showing when the fragment is destroyed.
    hideLoadingDialog();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a 1002 result that carries data changes the filter, and the request code is not
    // checked. The shadow is hidden in every case.
    if (data != null && resultCode == 1002) {
      conditions = data.getStringExtra("BUNDLE_CONDITIONS");
      // A null or empty result shows the plain filter icon, and any ids show the checked icon.
      mIvTitleRight.setImageResource(TextUtils.isEmpty(conditions) ?
          R.drawable.icon_home_title_filter : R.drawable.icon_home_title_filter_checked);
      presenter.refreshRecords();
    }
    ((MainActivity) getActivity()).setShadowVisible(false);
  }

  @Override
  public String getConditions() {
    return conditions;
  }

  @OnClick(R.id.iv_title_right)
  public void onViewClicked() {
    ((MainActivity) getActivity()).setShadowVisible(true);
    Intent intent = new Intent(getContext(), ConditionActivity.class);
    // Passing the current ids lets ConditionActivity preselect them, and they return under the
    // same extra key.
    intent.putExtra("BUNDLE_CONDITIONS", conditions);
    startActivityForResult(intent, 1001);
  }
}
