/*
 * Binds ActivityDialog's title, message, list and dialog layout, and attaches click listeners to
 * its cancel and confirm buttons. Both buttons are kept so that unbind can detach their listeners.
 * Every view is looked up as required, so a layout missing any of these ids fails at bind time
 * instead of leaving a field null.
 */
package com.telvozo.police.common.dialog.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvozo.police.R;

import push.dialog.ActivityDialogCancelClickListener;
import push.dialog.ActivityDialogConfirmClickListener;

public class ActivityDialog_ViewBinding implements Unbinder {
    public ActivityDialog target;

    public View cancelView;
    public View confirmView;

    @UiThread
    public ActivityDialog_ViewBinding(final ActivityDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mRvyBody = Utils.findRequiredViewAsType(source, R.id.rvy_body, "field 'mRvyBody'", RecyclerView.class);
        target.mLayoutDialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'mLayoutDialog'",
                RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new ActivityDialogCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new ActivityDialogConfirmClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views once it is unbound.
        target.mTvTitle = null;
        target.mTvMsg = null;
        target.mRvyBody = null;
        target.mLayoutDialog = null;

        // Unlike the optional back view in BaseAppActivity_ViewBinding, both buttons are always
        // bound here, so their listeners are removed without a null check.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
