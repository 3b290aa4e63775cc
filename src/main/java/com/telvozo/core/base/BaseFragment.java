/*
 * Base fragment mirroring the base activity: the presenter is created, initialised and attached in
 * onCreate, the layout is inflated and context fields are cached in onCreateView, and views are
 * bound before the subclass's initView runs in onViewCreated. Toasts and dialogs go through the
 * cached activity and context, and one confirm dialog is reused until dismissed. Unlike the
 * activity, the presenter is never started or stopped here, and bindings, presenter and dialogs
 * are released in onDestroy.
 */
package com.telvozo.core.base;

import android.arch.lifecycle.LifecycleOwner;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvozo.core.widget.ConfirmDialog;

import lib.common.core.base.FragmentConfirmCallback;
import lib.common.core.base.MessageView;
import lib.common.core.base.MvpPresenter;
import app.util.LogUtils;
import app.util.ToastUtils;
import lib.common.core.widget.DialogUtils;

public abstract class BaseFragment<P extends MvpPresenter> extends Fragment
        implements MessageView, LifecycleOwner {
    /**
     * Log tag set to the concrete subclass's simple name.
     */
    public String tag = this.getClass().getSimpleName();
    /**
     * context and activity stay null until onCreateView runs, so the message methods below need
     * the view to have been created.
     */
    public Context context;
    public FragmentActivity activity;
    public View mView;
    public P presenter;

    public Resources resources;

    public Unbinder unbinder;


    public ConfirmDialog confirmDialog;

    public abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public Resources getAppResources() {
        return resources;
    }

    //创建presenter实例，不需要mvp 重写返回null
    public abstract P createPresenter();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Attaches this fragment to the presenter; a no-op when createPresenter returned null.
     */
    public final void attachView() {
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    public final void detachView() {
        if (null != presenter) {
            presenter.detachView();
        }

    }

    //=========接口中方法===================================================================

    @Override
    public void showToast(@StringRes int resId) {
        ToastUtils.showToast(context, resId);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(context, msg);
    }

    @Override
    public void showConfirmDialog(String msg) {
        // Checks the host activity, so it fails on a null activity if called before onCreateView.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            initConfirmDialog();
            confirmDialog.setMessage(msg).show();
        }
    }

    @Override
    public void showLoadingDialog(@StringRes int resId) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            DialogUtils.showLoadingDialog(activity, resId);
        }
    }

    @Override
    public void hideLoadingDialog() {
        DialogUtils.hideLoadingDialog();
    }

    @Override
    public void showConfirmDialog(@StringRes int resId) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            initConfirmDialog();
            confirmDialog.setMessage(resId).show();
        }
    }
    //==================================================================================


    public final void initConfirmDialog() {
        // Created once with the host activity as its context, with no title, only the OK button,
        // and clicks routed to FragmentConfirmCallback for this fragment.
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog(activity);
            confirmDialog
                    .setTitleVisible(false)
                    .hideCancelButton()        //隐藏取消按钮
                    .setCallback(new FragmentConfirmCallback(this));

        }

        if (confirmDialog.isShowing()) {
            confirmDialog.cancel();
        }
    }

    public void dismissConfirmDialog() {
        // The field is cleared only when the dialog was showing; a dialog that is not showing is
        // kept for reuse.
        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.cancel();
            confirmDialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.verbose(tag, "onCreate()");

        //实例化presenter并且绑定生命周期
        presenter = createPresenter();
        // The presenter is created before any view exists, so init() must not rely on views.
        if (null != presenter) {
            presenter.setLifecycleView(this);//绑定生命周期
            presenter.init();
        }
        //中介者形式，view和presenter之间包含彼此。
        attachView();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.debug(tag, "onCreateView()");
        // The container only supplies layout parameters; passing false leaves attaching the view
        // to the fragment manager.
        mView = inflater.inflate(getLayoutId(), container, false);
        activity = getActivity();
        context = getContext();
        resources = getResources();
        return mView;

    }

    @Override
    public void onDestroy() {
        LogUtils.debug(tag, "onDestroy()");
        super.onDestroy();
        // Bindings are released in onDestroy rather than onDestroyView.
        if (null != unbinder) {
            unbinder.unbind();
        }
        detachView();
        hideLoadingDialog();
        dismissConfirmDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.debug(tag, "onDestroyView()");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.debug(tag, "onViewCreated()");
        // Views are bound before initView, so bound fields are ready when the subclass sets up its
        // UI.
        this.unbinder = ButterKnife.bind(this, view);
        this.initView(view, savedInstanceState);
    }
}
