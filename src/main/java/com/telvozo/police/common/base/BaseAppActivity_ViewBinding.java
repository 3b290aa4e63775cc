/*
 * Binds BaseAppActivity's back and title views from a source view, and clears them again in
 * unbind. The back view gets a BaseBackClickListener and is kept in backView so that unbind can
 * remove that listener.
 */
package com.telvozo.police.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvozo.police.R;

import common.base.BaseBackClickListener;

public class BaseAppActivity_ViewBinding implements Unbinder {
    public BaseAppActivity target;

    public View backView;

    @UiThread
    public BaseAppActivity_ViewBinding(BaseAppActivity target, View source) {
        this.target = target;

        View view;
        target.mIvBack = Utils.castView(view = source.findViewById(R.id.iv_back), R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // A layout without iv_back leaves mIvBack null, and then neither a listener nor backView
        // is set.
        if (view != null) {
            backView = view;
            view.setOnClickListener(new BaseBackClickListener(this, target));
        }
        target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseAppActivity target = this.target;
        // unbind may run only once, because a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;

        if (backView != null) {
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
