/*
 * Shows messages from the shared PushQueue singleton, one at a time, as a dialog-style activity.
 * onCreate polls one message and fills in the title, the subtitle and a list of LackNeigh items.
 * If the queue is empty, onCreate finishes at once. Confirm polls the next message: when there is
 * one, the dialog layout is hidden and PushDialogUpdater receives the message after a short delay.
 * When the queue is drained, confirm opens MainActivity and closes this screen.
 */
package com.telvozo.police.common.dialog.view;

import android.arch.lifecycle.LifecycleOwner;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvozo.police.R;
import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.push.bean.LackNeigh;
import com.telvozo.police.push.bean.PushBeanAps;
import com.telvozo.police.push.bean.PushBeanUnbindArg;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.StatusBarUtils;
import push.adapter.LackNeighAdapter;
import push.queue.PushQueue;
import push.dialog.PushDialogUpdater;

/**
 * 弹出推送队列中的消息对话框
 */
public class ActivityDialog extends FragmentActivity implements LifecycleOwner {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_msg)
    public TextView mTvMsg;
    @BindView(R.id.rvy_body)
    public RecyclerView mRvyBody;
    @BindView(R.id.layout_dialog)
    public RelativeLayout mLayoutDialog;

    /**
     * The empty defaults keep these fields non-null until a message has been read.
     */
    public String title = "";
    public String subtitle = "";
    public List<LackNeigh> lackNeighs;
    public LackNeighAdapter adapter;
    /**
     * Delay in milliseconds between hiding the layout and handing the next message to
     * PushDialogUpdater.
     */
    public final int delayMillis = 80;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, null);
        setContentView(R.layout.activity_push_dialog);
        ButterKnife.bind(this);

        PushBeanAps aps = PushQueue.getInstance().poll();
        if (null != aps) {
            title = aps.getAlert().getTitle();
            subtitle = aps.getAlert().getSubtitle();
            // Writing the arg to JSON and parsing it back converts whatever type getArg returns
            // into a PushBeanUnbindArg.
            PushBeanUnbindArg arg = JSON.parseObject(
                    JSON.toJSONString(aps.getArg()),
                    PushBeanUnbindArg.class);
            lackNeighs = arg.getLackNeigh();

            mTvTitle.setText(title);
            mTvMsg.setText(subtitle);

            // The list shows one item_push_dialog row for each LackNeigh entry of the message.
            mRvyBody.setLayoutManager(new LinearLayoutManager(this));
            adapter = new LackNeighAdapter(R.layout.item_push_dialog, lackNeighs);
            adapter.bindToRecyclerView(mRvyBody);
            adapter.notifyDataSetChanged();
        } else {
            // With nothing queued there is nothing to show, so the activity closes without setting
            // any text.
            finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing resource 0 for both animations requests no transition animation.
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                PushBeanAps aps = PushQueue.getInstance().poll();
                if (aps != null) {
                    mLayoutDialog.setVisibility(View.GONE);
                    // The timer emits once on the main thread. AutoDispose drops the subscription
                    // if ON_DESTROY comes first, so the updater is not called after the screen is
                    // destroyed.
                    Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(new PushDialogUpdater(this, aps));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
        }
    }
}
