/*
 * Binds SplashFragment's background image and open button, and puts a SplashClickListener on the
 * button. The button view is also kept in viewBtnOpen, so unbind can remove the listener after
 * nulling the target's fields. A second unbind throws because the target has already been cleared.
 */
package com.telvozo.police.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvozo.police.R;

import app.main.listener.SplashClickListener;

public class SplashFragment_ViewBinding implements Unbinder {
    public SplashFragment target;

    public View viewBtnOpen;

    @UiThread
    public SplashFragment_ViewBinding(SplashFragment target, View source) {
        this.target = target;

        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
        target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", Button.class);
        viewBtnOpen = view;
        // The listener is given both this binding and the target, so the button holds them until
        // unbind sets its listener to null.
        view.setOnClickListener(new SplashClickListener(this,target));
    }

    @CallSuper
    @Override
    public void unbind() {
        SplashFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBg = null;
        target.mBtnOpen = null;

        viewBtnOpen.setOnClickListener(null);
        viewBtnOpen = null;
    }
}
