/*
 * Base activity that sets up every screen in a fixed order in onCreate: layout, cached context and
 * resources, status bar, view binding, swipe-back helper, registration with ActivityManager,
 * portrait lock, then the presenter. A subclass supplies getLayoutId and createPresenter;
 * returning null from createPresenter turns every presenter call here into a no-op. The
 * MessageView methods show toasts, a loading dialog and a single reused confirm dialog, and skip
 * dialogs once the activity is finishing or destroyed. Registration is undone in finish, and
 * bindings, presenter and dialogs are released in onDestroy.
 */
package com.telvozo.core.base;

import android.arch.lifecycle.LifecycleOwner;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvozo.core.widget.ConfirmDialog;
import com.telvozo.core.widget.swipebacklayout.SwipeBackLayout;

import lib.common.core.base.ConfirmDialogCallback;
import lib.common.core.base.MessageView;
import lib.common.core.base.MvpPresenter;
import lib.common.core.manager.ActivityManager;
import app.util.StatusBarUtils;
import app.util.LogUtils;
import app.util.ToastUtils;
import lib.common.core.widget.DialogUtils;
import lib.common.core.widget.swipeback.ToastView;
import lib.common.core.widget.swipeback.SwipeBackHelper;

/**
 * Activity基类
 */
public abstract class BaseActivity<P extends MvpPresenter> extends FragmentActivity
        implements MessageView, ToastView, LifecycleOwner {
    /**
     * Log tag taken from the concrete subclass's simple name, so each screen logs under its own
     * class name.
     */
    public String TAG = this.getClass().getSimpleName();

    /**
     * activity and context both point at this instance and are null until onCreate assigns them,
     * so toasts and dialogs need onCreate to have run.
     */
    public FragmentActivity activity;
    public Context context;
    public P presenter;
    public Resources resources;

    public Unbinder unbinder;
    public SwipeBackHelper swipeBackHelper;

    public ConfirmDialog confirmDialog;

    /**
     * Returns the Resources cached in onCreate; null if called earlier.
     */
    @Override
    public Resources getAppResources() {
        return resources;
    }

    //创建presenter实例，不需要mvp 重写返回null
    public abstract P createPresenter();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Gives the presenter this view after it has been created and initialised; does nothing when
     * there is no presenter.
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


    /**
     * Delegates to the helper built in onCreate; calling this before onCreate would dereference a
     * null helper.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }


    public void setGestureEnabled(boolean isEnable) {
        getSwipeBackLayout().setEnableGesture(isEnable);
    }

    //=========接口中方法===================================================================

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(context,msg);
    }

    @Override
    public void showToast(@StringRes int resId) {
        ToastUtils.showToast(context,resId);

    }

    @Override
    public void showConfirmDialog(String msg) {
        // A dialog is not shown on an activity that is finishing or destroyed, since its window
        // can no longer host a new dialog.
        if (!isFinishing() && !isDestroyed()) {
            initConfirmDialog();
            confirmDialog.setMessage(msg).show();
        }
    }

    @Override
    public void showLoadingDialog(@StringRes int resId) {
        if (!isFinishing() && !isDestroyed()) {
            DialogUtils.showLoadingDialog(this, resId);
        }

    }

    @Override
    public void hideLoadingDialog() {
        DialogUtils.hideLoadingDialog();
    }

    @Override
    public void showConfirmDialog(@StringRes int resId) {
        if (!isFinishing() && !isDestroyed()) {
            initConfirmDialog();
            confirmDialog.setMessage(resId).show();
        }
    }
    //==================================================================================


    public void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this,Color.WHITE);
    }

    /**
     * Builds the dialog once and reuses it for later messages: no title, only the OK button, and
     * clicks routed to ConfirmDialogCallback for this activity.
     */
    public final void initConfirmDialog() {
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog
                    .setTitleVisible(false)
                    .hideCancelButton()        //隐藏取消按钮
                    .setCallback(new ConfirmDialogCallback(this));

        }

        // A dialog that is already showing is cancelled first, so the caller's next show()
        // displays only the new message.
        if (confirmDialog.isShowing()) {
            confirmDialog.cancel();
        }
    }


    /**
     * Clearing the field makes the next initConfirmDialog build a fresh dialog.
     */
    public void dismissConfirmDialog() {
        if (null != confirmDialog) {
            if (confirmDialog.isShowing()) {
                confirmDialog.cancel();
            }
            confirmDialog = null;
        }
    }

    @Override
    public View findViewById(int id) {
        View view  = super.findViewById(id);
        // Views not found in the content view are looked up through the swipe-back helper; the
        // null check matters because ButterKnife binds views in onCreate before the helper is
        // created.
        if (view==null && swipeBackHelper!=null){
            view = swipeBackHelper.findViewById(id);
        }
        return view;
    }

    @Override
    public void finish() {
        // The activity leaves ActivityManager's list before the platform finishes it.
        ActivityManager.getInstance().removeActivity(this);
        super.finish();
    }

    //==========life cycle========================================================
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //layout id无效时只记录日志
        try {
            // A layout id that cannot be resolved is only logged, so the activity continues
            // without content and later view lookups find nothing.
            super.setContentView(getLayoutId());
        } catch (Resources.NotFoundException e) {
            LogUtils.info(TAG, "activity layout id is not available");
        }
        activity = this;
        context = this;
        resources = getResources();

        //状态栏颜色
        initStatusBar();
        //绑定视图
        unbinder = ButterKnife.bind(this);

        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.init();
        ActivityManager.getInstance().addActivity(this);
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //实例化presenter并且绑定生命周期
        LogUtils.debug(TAG, "onCreate()");
        // Presenter order: create, bind to this lifecycle owner, init, attach the view, then
        // start, so start() runs with the view already attached.
        presenter = createPresenter();
        if (null!=presenter) {
            presenter.setLifecycleView(this);  //绑定生命周期
            presenter.init();
        }
        //中介者形式，view和presenter之间包含彼此。
        attachView();

        if (null != presenter) {
            presenter.start();
        }
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Lets the swipe-back helper finish its setup once the activity's own creation has
        // completed.
        swipeBackHelper.onPostCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) {
            // Stops the presenter each time the activity leaves the foreground; start() is only
            // called once, in onCreate.
            presenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.debug(TAG, "onDestroy");
        super.onDestroy();
        // Cleanup runs after super.onDestroy: view bindings are released, the presenter drops the
        // view, and any loading or confirm dialog is closed.
        if (null!=unbinder) {
            unbinder.unbind();
        }
        detachView();
        hideLoadingDialog();
        dismissConfirmDialog();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view holds focus, a touch that reaches the activity only hides the soft keyboard
        // and returns its result, and super.onTouchEvent is not called.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }



    /**
     * All three fragment helpers commit with commitAllowingStateLoss, so they do not throw after
     * state is saved, but that change can be lost if the activity is restored.
     */
    public void addFragment(int containerId,Fragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerId,fragment);
        transaction.commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }
}
