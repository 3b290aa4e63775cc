/*
 * Authorized terminal list. initViews builds a TerminalAdapter over the list from
 * presenter.getTerminals(), onCreate then asks the presenter to load terminals, and
 * onTerminalsLoaded redraws the list. A long press on an item goes to
 * TerminalItemLongClickListener. showDeleteDialog opens a confirm dialog whose OK action is
 * TerminalDeleteClickListener. getTerminalId and onDeleteResult both use selectedIndex to find the
 * affected entry.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.police.common.base.BaseAppActivity;

import app.util.DeviceUtils;
import app.util.StatusBarUtils;
import app.mine.safe.contract.TerminalListView;
import app.mine.safe.presenter.TerminalListPresenterImpl;
import app.safe.terminal.list.TerminalAdapter;
import app.safe.listener.TerminalItemLongClickListener;
import app.safe.listener.TerminalDeleteClickListener;
import app.storage.StoragePaths;

/**
 * 终端授权列表页面
 */

public class TerminalAtivity extends BaseAppActivity<TerminalListPresenterImpl> implements TerminalListView {

    @BindView(2131231198)
    public TextView mTvTitle;
    @BindView(2131231015)
    public RecyclerView mRcyTerminal;
    @BindView(2131231218)
    public View mViewTitleTopBar;

    public TerminalAdapter terminalAdapter;
    /**
     * -1 means nothing is chosen. getTerminalId and onDeleteResult both index the list with it,
     * so it must hold a valid position before they run.
     */
    public int selectedIndex = -1;// 被选定的Item位置
    public ConfirmDialog deleteDialog;//确认解绑弹窗
    public String deviceId;

    @Override
    public int getLayoutId() {
        return 2131427375;
    }

    @Override
    public TerminalListPresenterImpl createPresenter() {
        return new TerminalListPresenterImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before loadTerminals so that terminalAdapter already exists when
        // onTerminalsLoaded calls notifyDataSetChanged on it.
        initViews();
        presenter.loadTerminals();
        // deviceId is assigned after loadTerminals has been called, so any code that reads it
        // during that call still sees null.
        deviceId = DeviceUtils.getDeviceId(this, StoragePaths.dataDir, ".deviceIdentification");
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setStatusBar(this, null);
    }

    public void initViews() {
        ViewGroup.LayoutParams params = mViewTitleTopBar.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(context);
        mViewTitleTopBar.setLayoutParams(params);

        mTvTitle.setText(2131624086);
        // 设置布局管理器LinearLayoutManager
        mRcyTerminal.setLayoutManager(new LinearLayoutManager(this));
        // 初始化terminalAdapter
        terminalAdapter = new TerminalAdapter(2131427417, presenter.getTerminals());
        // 设置RecyclerView和Adapter绑定
        terminalAdapter.bindToRecyclerView(mRcyTerminal);
        // 设置terminalAdapter中Item项的长按事件监听器
        terminalAdapter.setOnItemLongClickListener(new TerminalItemLongClickListener(this));
        // This first redraw shows whatever presenter.getTerminals() holds before loading starts.
        // Later changes to that list followed by notifyDataSetChanged are how the display is
        // updated.
        terminalAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws from the current list whether success is true or false.
     */
    @Override
    public void onTerminalsLoaded(boolean success) {
        // 终端列表加载完成后，通知UI刷新显示
        terminalAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTerminalId() {
        // 返回被选定的终端id
        return presenter.getTerminals().get(selectedIndex).getTerminalId();
    }

    @Override
    public void onDeleteResult(boolean success) {
        // Example: with three terminals and selectedIndex 1, a successful delete removes the
        // second entry, leaving two, and the list is redrawn. When success is false, nothing
        // changes.
        if (success) {// 终端删除成功
            // 移除列表中对应位置的数据
            presenter.getTerminals().remove(selectedIndex);
            // 刷新列表显示
            terminalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 弹出确认解绑对话框
     *
     * @param messageResId
     */
    public void showDeleteDialog(int messageResId) {
        // A new dialog is created on every call and replaces the previous reference, so onDestroy
        // can reach only the most recent one.
        deleteDialog = new ConfirmDialog(this);
        deleteDialog.setMessage(messageResId);// 设置对话框内容
        deleteDialog.setOnOkClickListener(new TerminalDeleteClickListener(this));// 设置对话框确认点击事件
        deleteDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling a dialog that is still showing keeps its window from outliving the activity.
        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.cancel();
            }
            deleteDialog = null;
        }
    }
}
