/*
 * Binds ArchivesFragment to its layout. The constructor writes each required view, found by id
 * under the source view, into the fragment's public fields. No click listeners are attached.
 * unbind clears those fields and the target. A second call throws IllegalStateException because
 * target is already null.
 */
package com.telvozo.police.archives.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvozo.police.R;

public class ArchivesFragment_ViewBinding implements Unbinder {
    public ArchivesFragment target;

    /**
     * 视图绑定
     *
     * @param target 绑定目标
     * @param source 根视图
     */
    @UiThread
    public ArchivesFragment_ViewBinding(ArchivesFragment target, View source) {
        this.target = target;

        // Each lookup fails immediately if the id is missing or the view is not of the requested
        // class. The quoted text names the field in that error.
        target.mRcyArchives = Utils.findRequiredViewAsType(source, R.id.rcy_archives, "field 'mRcyArchives'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLayoutNoCommunity = Utils.findRequiredViewAsType(source, R.id.layout_no_community, "field 'mLayoutNoCommunity'", LinearLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mSrlArchives = Utils.findRequiredViewAsType(source, R.id.srl_archives, "field 'mSrlArchives'", SwipeRefreshLayout.class);
        target.mViewTitleTopBar = Utils.findRequiredView(source, R.id.view_title_top_bar, "field 'mViewTitleTopBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ArchivesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes any later unbind call take the throwing branch.
            this.target = null;
            target.mRcyArchives = null;
            target.mTvTitle = null;
            target.mLayoutNoCommunity = null;
            target.mIvBack = null;
            target.mSrlArchives = null;
            target.mViewTitleTopBar = null;
        }
    }
}
