/*
 * Lets the user pick filter conditions from grouped lists and hands the choice back to the caller.
 * onCreate builds the group adapter from the presenter's groups, parses the incoming
 * comma-separated id string into conditionIds, then asks the presenter to load. refresh marks each
 * matching condition as selected. OK returns the presenter's selected ids with result code 1002,
 * reset clears the selections in place, and tapping the shadow closes the screen with 1002 and no
 * data.
 */
package com.telvozo.police.home.view.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity;
import com.telvozo.police.db.bean.Condition;
import com.telvozo.police.home.bean.ConditionGroup;

import app.util.StatusBarUtils;
import app.home.contract.ConditionView;
import app.home.presenter.ConditionPresenterImpl;
import app.records.adapter.ConditionGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConditionActivity extends BaseAppActivity<ConditionPresenterImpl> implements
    ConditionView {

  @BindView(R.id.view_top_bar)
  public View mViewTopBar;
  @BindView(R.id.shadow)
  public View mShadow;
  @BindView(R.id.rcy_condition_group)
  public RecyclerView mRcyConditionGroup;

  public ConditionGroupAdapter adapter;

  public String conditions = "";
  /**
   * Ids parsed from the incoming extra. refresh only reads them, so they reflect what the caller
   * passed in and not later taps.
   */
  public List<Long> conditionIds;

  @Override
  public int getLayoutId() {
    return R.layout.activity_condition;
  }

  @Override
  public void initStatusBar() {
    StatusBarUtils.setStatusBar(this, null);
  }

  @Override
  public ConditionPresenterImpl createPresenter() {
    return new ConditionPresenterImpl();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewGroup.LayoutParams params = mViewTopBar.getLayoutParams();
    // The top bar is stretched to the status bar height, so the content starts below the status
    // bar.
    params.height = StatusBarUtils.getStatusBarHeight(context);
    mViewTopBar.setLayoutParams(params);

    adapter = new ConditionGroupAdapter(this, R.layout.item_group_condition, presenter.getGroups
        ());
    mRcyConditionGroup.setLayoutManager(new LinearLayoutManager(this));
    adapter.bindToRecyclerView(mRcyConditionGroup);
    adapter.notifyDataSetChanged();

    conditions = getIntent().getStringExtra("BUNDLE_CONDITIONS");
    conditionIds = new ArrayList<>();
    // TextUtils.isEmpty covers a missing extra (null) as well as an empty string. Each piece must
    // parse as a long: "3,7" gives [3, 7], while "," splits into zero pieces and adds nothing.
    if (!TextUtils.isEmpty(conditions)) {
      String[] ids = conditions.split(",");
      if (ids.length > 0) {
        for (String id : ids) {
          conditionIds.add(Long.valueOf(id));
        }
      }
    }
    // conditionIds is already filled at this point, and refresh depends on it.
    presenter.loadConditions();
  }

  @Override
  public void refresh() {
    // For each id, only the first matching condition across all groups is selected. The finished
    // flag stops the scan of later groups once a match is found. Selections are only set here and
    // never cleared.
    for (Long conditionId : conditionIds) {
      boolean finished = false;
      for (ConditionGroup group : presenter.getGroups()) {
        if (finished) {
          break;
        }
        for (Condition condition : group.getList()) {
          if (condition.getConditionId() == conditionId.longValue()) {
            condition.setSelected(true);
            finished = true;
            break;
          }
        }
      }
    }
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.shadow)
  public void onViewClicked() {
    // Returns 1002 without data. The caller's handler requires data, so its conditions stay as
    // they were.
    setResult(1002);
    finish();
  }

  @OnClick({R.id.layout_btn_ok, R.id.layout_btn_reset})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_btn_ok:
        Intent data = new Intent();
        data.putExtra("BUNDLE_CONDITIONS", presenter.buildSelectedIds());
        setResult(1002, data);
        finish();
        break;
      case R.id.layout_btn_reset:
        // Reset does not close the screen. Nothing is returned until OK is pressed.
        presenter.clearSelection();
        adapter.notifyDataSetChanged();
        break;
    }
  }
}
