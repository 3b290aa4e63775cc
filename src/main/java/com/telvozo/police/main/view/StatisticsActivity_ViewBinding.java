/*
 * Wires StatisticsActivity's views for ButterKnife. Eight fields are filled from source, and seven
 * views each get their own click listener class, constructed with this binding and the target. The
 * clickable views are also kept in the view fields, so unbind can detach their listeners. unbind
 * clears the target first, so a second call throws. It then nulls the eight target fields and
 * removes and drops each stored listener.
 */
package com.telvozo.police.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvozo.police.R;

import app.main.listener.HttpReleaseToggleClickListener;
import app.main.listener.HttpTestToggleClickListener;
import app.main.listener.HttpDevelopToggleClickListener;
import app.main.listener.LogToggleClickListener;
import app.main.listener.PrintLogToggleClickListener;
import app.main.listener.UseHttpsToggleClickListener;
import app.main.listener.StatisticsBackClickListener;

public class StatisticsActivity_ViewBinding implements Unbinder {
    public StatisticsActivity target;

    /**
     * These fields exist only for unbind. Each holds the same view object that is set on the
     * matching target field, except viewBtnBack, which has no field on the target.
     */
    public View viewToggleHttpRelease;
    public View viewToggleHttpTest;
    public View viewToggleHttpDevelop;
    public View viewToggleLog;
    public View viewTogglePrintLog;
    public View viewToggleUseHttps;
    public View viewBtnBack;

    @UiThread
    public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, quoting this text, and
        // castView throws if the view is not an ImageView. Every toggle follows the same sequence:
        // find, cast, store, then attach a listener.
        view = Utils.findRequiredView(source, R.id.toggle_http_release, "field 'mToggleHttpRelease' and method 'onViewClicked'");
        target.mToggleHttpRelease = Utils.castView(view, R.id.toggle_http_release, "field 'mToggleHttpRelease'", ImageView.class);
        viewToggleHttpRelease = view;
        view.setOnClickListener(new HttpReleaseToggleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toggle_http_test, "field 'mToggleHttpTest' and method 'onViewClicked'");
        target.mToggleHttpTest = Utils.castView(view, R.id.toggle_http_test, "field 'mToggleHttpTest'", ImageView.class);
        viewToggleHttpTest = view;
        view.setOnClickListener(new HttpTestToggleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toggle_http_develop, "field 'mToggleHttpDevelop' and method 'onViewClicked'");
        target.mToggleHttpDevelop = Utils.castView(view, R.id.toggle_http_develop, "field 'mToggleHttpDevelop'", ImageView.class);
        viewToggleHttpDevelop = view;
        view.setOnClickListener(new HttpDevelopToggleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toggle_log, "field 'mToggleLog' and method 'onViewClicked'");
        target.mToggleLog = Utils.castView(view, R.id.toggle_log, "field 'mToggleLog'", ImageView.class);
        viewToggleLog = view;
        view.setOnClickListener(new LogToggleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toggle_print_log, "field 'mTogglePrintLog' and method 'onViewClicked'");
        target.mTogglePrintLog = Utils.castView(view, R.id.toggle_print_log, "field 'mTogglePrintLog'", ImageView.class);
        viewTogglePrintLog = view;
        view.setOnClickListener(new PrintLogToggleClickListener(this, target));
        // The title spacer and the title text get no listener, so they need no stored view and
        // nothing to clear in unbind.
        target.mViewTitleTopBar = Utils.findRequiredView(source, R.id.v_title_top_bar, "field 'mViewTitleTopBar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toggle_use_https, "field 'mToggleUseHttps' and method 'onViewClicked'");
        target.mToggleUseHttps = Utils.castView(view, R.id.toggle_use_https, "field 'mToggleUseHttps'", ImageView.class);
        viewToggleUseHttps = view;
        view.setOnClickListener(new UseHttpsToggleClickListener(this, target));
        // The back button is looked up only to attach its listener. The text names just the click
        // method because no field receives the view.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new StatisticsBackClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        StatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binding's target before the target fields means a repeat unbind fails at the
        // check above, instead of calling into view fields that are already null.
        this.target = null;

        target.mToggleHttpRelease = null;
        target.mToggleHttpTest = null;
        target.mToggleHttpDevelop = null;
        target.mToggleLog = null;
        target.mTogglePrintLog = null;
        target.mViewTitleTopBar = null;
        target.mTvTitle = null;
        target.mToggleUseHttps = null;

        // Removing each listener means the views stop referring to listener objects that hold this
        // binding and the target.
        viewToggleHttpRelease.setOnClickListener(null);
        viewToggleHttpRelease = null;
        viewToggleHttpTest.setOnClickListener(null);
        viewToggleHttpTest = null;
        viewToggleHttpDevelop.setOnClickListener(null);
        viewToggleHttpDevelop = null;
        viewToggleLog.setOnClickListener(null);
        viewToggleLog = null;
        viewTogglePrintLog.setOnClickListener(null);
        viewTogglePrintLog = null;
        viewToggleUseHttps.setOnClickListener(null);
        viewToggleUseHttps = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
