/*
 * Shows the user's starred records in a RecyclerView built over the presenter's star list, with
 * swipe-to-refresh, paged loading, an edit mode for multi-select, and deletion of one or many
 * entries. onCreate sets up the adapter in initView before asking the presenter to load local
 * stars, so starAdapter exists before any star is loaded. Item, long-click, refresh and load-more
 * events go to listener objects that each receive this activity. The selectedPosition field
 * switches between single and batch deletes: getSelectedIds and onDeleteResult both read it, and
 * onDeleteResult resets it. Results from the detail screen arrive in onActivityResult and update
 * both StarDao and the list.
 */
package com.telvozo.police.mine.star.view.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.core.widget.CustomRadioButton;
import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity;
import com.telvozo.police.db.bean.Star;

import core.bus.EventBus;
import app.util.StatusBarUtils;
import app.db.StarDao;
import app.state.RecordChangeEvent;
import app.safe.contract.StarView;
import app.star.presenter.StarPresenter;
import app.star.listener.DeleteConfirmListener;
import app.star.listener.StarItemChildClickListener;
import app.star.listener.StarItemLongClickListener;
import app.star.listener.StarRecordClickListener;
import app.star.listener.StarLoadMoreListener;
import app.star.listener.StarRefreshListener;
import app.records.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏历史
 */
public class StarActivity extends BaseAppActivity<StarPresenter> implements StarView {
    /**
     * Every bound field is assigned by StarActivity_ViewBinding and set back to null by its
     * unbind, so these views are usable only between those two calls.
     */
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R.id.rcy_star)
    public RecyclerView mRcyStar;
    @BindView(R.id.srl_record)
    public SwipeRefreshLayout mSrlRecord;
    @BindView(R.id.layout_no_star)
    public RelativeLayout mLayoutNoStar;
    @BindView(R.id.view_title_tob_bar)
    public View mViewTitleTopBar;
    @BindView(R.id.layout_select_bottom_bar)
    public LinearLayout mLayoutSelectBottomBar;
    @BindView(R.id.rb_select_all)
    public CustomRadioButton mRbSelectAll;

    /**
     * Created in initView over presenter.getStars(); each later change made through that list is
     * shown by calling notifyDataSetChanged on it.
     */
    public RecordAdapter starAdapter;
    /**
     * Any value other than -1 must be a valid index into presenter.getStars(); onDeleteResult sets
     * it back to -1 after each result.
     */
    public int selectedPosition = -1;//记录当前单条操作的position，-1表示批量操作

    @Override
    public int getLayoutId() {
        return 2131427373;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    /**
     * Runs from onCreate right after super.onCreate and before any star is loaded; it dereferences
     * the bound views and the presenter, so both must be ready by then.
     */
    public void initView() {
        //刘海屏适配
        ViewGroup.LayoutParams layoutParams = mViewTitleTopBar.getLayoutParams();
        // The spacer above the title takes the status bar height, so the title starts below the
        // status bar area.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(layoutParams);

        mTvTitle.setText(2131624006);
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(2131165318);
        mRcyStar.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the presenter's star list; the notifyDataSetChanged right
        // after binding draws whatever that list already holds.
        starAdapter = new RecordAdapter<>(2131427416
                , presenter.getStars());
        starAdapter.bindToRecyclerView(mRcyStar);
        starAdapter.notifyDataSetChanged();

        // Each listener is given this activity rather than the adapter.
        starAdapter.setOnLoadMoreListener(new StarLoadMoreListener(this));
        starAdapter.setOnItemChildClickListener(new StarItemChildClickListener(this));
        starAdapter.setOnItemLongClickListener(new StarItemLongClickListener(this));
        starAdapter.setOnItemClickListener(new StarRecordClickListener(this));


        mSrlRecord.setOnRefreshListener(new StarRefreshListener(this));
    }

    /**
     * 判断没有收藏记录，显示没有收藏记录 提示
     */
    public void updateNoStarLayout() {
        if (presenter.getStars().size() > 0) {
            mLayoutNoStar.setVisibility(View.GONE);
        } else {
            mLayoutNoStar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (enabled) {
            starAdapter.loadMoreComplete();
        } else {
            starAdapter.loadMoreEnd();
        }
    }

    /**
     * On success, a single delete removes the row at selectedPosition from the presenter list,
     * while a batch delete (-1) lets the adapter drop its selected rows; both then recheck the
     * empty-state layout. For example, with rows [a, b, c] and selectedPosition 1 the list becomes
     * [a, c]. On failure outside edit mode, the row at selectedPosition is unmarked.
     */
    @Override
    public void onDeleteResult(boolean success) {
        if (success) {
            if (selectedPosition != -1) {
                presenter.getStars().remove(selectedPosition);
                starAdapter.notifyDataSetChanged();
            } else {
                starAdapter.deleteSelected();
            }
            updateNoStarLayout();
        } else {
            if (!starAdapter.isEditMode()) {
                presenter.getStars().get(selectedPosition).setSelected(false);
                starAdapter.notifyDataSetChanged();
            }
        }
        // Reset last, so the next getSelectedIds falls back to the adapter's batch selection.
        selectedPosition = -1;
    }

    /**
     * The refresh spinner stops whether or not the refresh worked, but loadMoreComplete runs only
     * on success; the list is redrawn and the empty-state layout rechecked either way.
     */
    @Override
    public void finishRefresh(boolean success) {
        if (success) {
            starAdapter.loadMoreComplete();
        }
        mSrlRecord.setRefreshing(false);
        starAdapter.notifyDataSetChanged();
        updateNoStarLayout();
    }

    @Override
    public void refreshList() {
        starAdapter.notifyDataSetChanged();
        starAdapter.loadMoreEnd();
    }

    /**
     * Request code 2000 marks the detail screen's result, and a null Intent skips the whole
     * update. Worked case: dealed 1, dealResult 2, star 0 and position 3 mark row 3 as dealt with
     * result 2, post the change, then delete row 3 from StarDao and from the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Missing extras read as -1, so neither branch runs for them. position must be a valid
        // index into the presenter list whenever star is 0 or dealed is 1.
        if (requestCode == 2000 && data != null) {
            //取出详情页面传来的信息
            int dealed = data.getIntExtra("BUNDLE_DEALED", -1);
            int dealResult = data.getIntExtra("BUNDLE_DEAL_RESULT", -1);
            int position = data.getIntExtra("BUNDLE_POSITION", -1);
            int star = data.getIntExtra("BUNDLE_STAR", -1);
            // The database row is updated before the in-memory star in each step. The
            // RecordChangeEvent then carries the reId, dealed as the deal status and dealResult.
            if (dealed == 1) {
                //标记收藏已处理
                StarDao.getInstance().markStarDealt(presenter.getStars().get(position).getReId());
                // The in-memory row mirrors the StarDao update, so the redrawn list shows it
                // without reloading.
                presenter.getStars().get(position).setDealStatus(1);
                //更新处理结果
                StarDao.getInstance().updateStarDealResult(presenter.getStars().get(position).getReId(), dealResult);
                presenter.getStars().get(position).setDealResult(dealResult);
                //告知主页面更新处理结果
                RecordChangeEvent recordChange = new RecordChangeEvent();
                recordChange.setReId(presenter.getStars().get(position).getReId());
                recordChange.setDealStatus(dealed);
                recordChange.setDealResult(dealResult);
                EventBus.getInstance().post(recordChange);
            }
            //删除收藏信息
            if (star == 0) {
                // Deletion comes after the dealed block because both read get(position); removing
                // first would shift the list, so the update would hit the wrong row or run past
                // the end.
                StarDao.getInstance().deleteStarById(presenter.getStars().get(position).getReId());
                presenter.getStars().remove(position);
            }
            // Runs for every request-2000 result with data, even when neither branch changed
            // anything.
            starAdapter.notifyDataSetChanged();
            updateNoStarLayout();
        }
    }

    @Override
    public StarPresenter createPresenter() {
        return new StarPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        presenter.loadLocalStars();
    }

    @OnClick({R.id.rb_select_all, R.id.tv_delete, R.id.iv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                //点击菜单或取消
                starAdapter.setEditMode(!starAdapter.isEditMode());
                mLayoutSelectBottomBar.setVisibility(starAdapter.isEditMode() ? View.VISIBLE : View.GONE);
                //标题置回'选择全部'
                if (!starAdapter.isEditMode()) {
                    mRbSelectAll.setText(2131624194);
                }
                break;
            case R.id.tv_delete:
                // The empty-list check comes first, so an empty list gets its own toast rather
                // than the no-selection one; either failure returns before any dialog is built.
                if (presenter.getStars().size() == 0) {
                    showToast(2131624109);
                    return;
                }
                if (starAdapter.getSelectedIds().size() == 0) {
                    showToast(2131624108);
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.rb_select_all:
                // Acts as a toggle: when everything is already selected a tap clears the
                // selection, otherwise it selects all, and the button text switches between two
                // string resources to match.
                if (starAdapter.isAllSelected()) {
                    starAdapter.clearSelection();
                    mRbSelectAll.setText(2131624194);
                } else {
                    starAdapter.selectAll();
                    mRbSelectAll.setText(2131624000);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides a loading dialog that may still be showing, after the base class teardown.
        hideLoadingDialog();
    }

    /**
     * Builds a confirm dialog with no title; DeleteConfirmListener receives both the activity and
     * the dialog, so any action taken on confirm lives in that listener.
     */
    public final void showDeleteDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitleVisible(false);
        confirmDialog.setMessage(2131624013);
        confirmDialog.setCallback(new DeleteConfirmListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * With selectedPosition -1 the adapter's checked ids are returned; otherwise a one-element
     * list holds that row's reId, e.g. selectedPosition 0 with reId 42 gives [42].
     */
    @Override
    public List<Long> getSelectedIds() {
        if (selectedPosition == -1) {
            return starAdapter.getSelectedIds();
        } else {
            List<Long> ids = new ArrayList<>();
            ids.add(presenter.getStars().get(selectedPosition).getReId());
            return ids;
        }
    }
}
