/*
 * Binds ArchivesDetailActivity to its layout. The constructor looks up each required view by id in
 * the source view and writes it into the activity's public fields. It also attaches an
 * ArchivesNavigateClickListener to the navigate button, built with this binding and the activity.
 * unbind undoes this: it clears the fields, removes the click listener and then clears the base
 * bindings. A second call throws, because target is already null by then.
 */
package com.telvozo.police.archives.view.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.R;
import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import archives.ui.ArchivesNavigateClickListener;

public class ArchivesDetailActivity_ViewBinding extends BaseAppActivity_ViewBinding {
    public ArchivesDetailActivity target;
    /**
     * Kept only so that unbind can remove the click listener from the same view it was set on.
     */
    public View navigateButton;

    /**
     * 视图绑定
     *
     * @param target 绑定目标
     * @param source 根视图
     */
    @UiThread
    public ArchivesDetailActivity_ViewBinding(final ArchivesDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has the wrong type, and the
        // quoted text names the field in the error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNeighNo = Utils.findRequiredViewAsType(source, R.id.tv_neigh_no, "field 'mTvNeighNo'", TextView.class);
        target.mTvNeighName = Utils.findRequiredViewAsType(source, R.id.tv_neigh_name, "field 'mTvNeighName'", TextView.class);
        target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
        target.mTvNeighCode = Utils.findRequiredViewAsType(source, R.id.tv_neigh_code, "field 'mTvNeighCode'", TextView.class);
        target.mTvPolice = Utils.findRequiredViewAsType(source, R.id.tv_police, "field 'mTvPolice'", TextView.class);
        target.mTvGridName = Utils.findRequiredViewAsType(source, R.id.tv_grid_name, "field 'mTvGridName'", TextView.class);
        target.mTvGridCode = Utils.findRequiredViewAsType(source, R.id.tv_grid_code, "field 'mTvGridCode'", TextView.class);
        target.mViewTitleTopBar = Utils.findRequiredView(source, R.id.view_title_top_bar, "field 'mViewTitleTopBar'");
        target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView.class);

        // The text "method 'onViewClicked'" names the activity method that a missing button would
        // leave unwired.
        navigateButton = Utils.findRequiredView(source, R.id.img_navigate_button, "method 'onViewClicked'");
        navigateButton.setOnClickListener(new ArchivesNavigateClickListener(this, target));

    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable while this.target is nulled first; that null
        // is what makes a repeat call fail.
        ArchivesDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvTitle = null;
            target.mTvNeighNo = null;
            target.mTvNeighName = null;
            target.mTvAddr = null;
            target.mTvNeighCode = null;
            target.mTvPolice = null;
            target.mTvGridName = null;
            target.mTvGridCode = null;
            target.mViewTitleTopBar = null;
            target.mImgPicture = null;

            // Removing the listener drops the button's reference to the listener, which holds both
            // this binding and the activity.
            navigateButton.setOnClickListener(null);
            navigateButton = null;

            // The base bindings are cleared last, after this class has released its own fields.
            super.unbind();
        }
    }
}
