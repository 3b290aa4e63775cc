/*
 * Binds SettingActivity's six view fields by id and attaches listeners to three of them: the
 * account security row, the about layout and the logout text. The same three views are also kept
 * in accountSafeView, aboutView and logoutView, so unbind can remove their listeners after
 * clearing the activity fields. A second unbind throws, because target is nulled on the first.
 */
package com.telvozo.police.mine.setting.safe.view.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvozo.police.common.base.BaseAppActivity_ViewBinding;

import app.safe.listener.SettingAccountSafeClickListener;
import app.safe.listener.SettingAboutClickListener;
import app.safe.listener.SettingLogoutClickListener;

public class SettingActivity_ViewBinding extends BaseAppActivity_ViewBinding {
    public SettingActivity target;

    public View accountSafeView;
    public View aboutView;
    public View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131231198, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click: the view is cast into mTvAccountSafe and
        // also receives its listener.
        View view = Utils.findRequiredView(source, 2131231132, "field 'mTvAccountSafe' and method 'onViewClicked'");
        target.mTvAccountSafe = Utils.castView(view, 2131231132, "field 'mTvAccountSafe'", TextView.class);
        accountSafeView = view;
        view.setOnClickListener(new SettingAccountSafeClickListener(this, target));
        target.mTvVersion = Utils.findRequiredViewAsType(source, 2131231205, "field 'mTvVersion'", TextView.class);
        view = Utils.findRequiredView(source, 2131230905, "field 'mLayoutAbout' and method 'onViewClicked'");
        // castView fails if the view at this id is not a RelativeLayout, so the layout's element
        // type must match the field's type.
        target.mLayoutAbout = Utils.castView(view, 2131230905, "field 'mLayoutAbout'", RelativeLayout.class);
        aboutView = view;
        view.setOnClickListener(new SettingAboutClickListener(this, target));
        view = Utils.findRequiredView(source, 2131231149, "field 'mTvLogout' and method 'onViewClicked'");
        target.mTvLogout = Utils.castView(view, 2131231149, "field 'mTvLogout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new SettingLogoutClickListener(this, target));
        target.mViewTitleTopBar = Utils.findRequiredView(source, 2131231218, "field 'mViewTitleTopBar'");
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvAccountSafe = null;
        target.mTvVersion = null;
        target.mLayoutAbout = null;
        target.mTvLogout = null;
        target.mViewTitleTopBar = null;

        // Each listener is set to null before its reference is released; swapping the two lines of
        // a pair would call setOnClickListener on null.
        accountSafeView.setOnClickListener(null);
        accountSafeView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;

        super.unbind();
    }
}
