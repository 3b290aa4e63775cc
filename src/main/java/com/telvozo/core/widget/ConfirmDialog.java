/*
 * Dialog with a title, message, OK button and optional cancel button, configured through chained
 * setters that each return this. Its views are bound by ButterKnife in the constructor, so every
 * setter works straight after construction. Clicks on either button go to onViewClicked, which
 * passes them to an OnDialogActionListener and, for OK, to an extra click listener.
 */
package com.telvozo.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvozo.core.R;

/**
 * 确认取消Dialog
 */

public class ConfirmDialog extends Dialog {

    @BindView(2131427483)
    public TextView mTvTitle;
    @BindView(2131427480)
    public TextView mTvMsg;
    @BindView(2131427477)
    public TextView mTvCancel;
    @BindView(2131427487)
    public View mViewSplit;
    @BindView(2131427481)
    public TextView mTvOk;


    /**
     * Receives OK and cancel clicks; when it is null, cancel just dismisses the dialog.
     */
    public OnDialogActionListener listener;

    /**
     * Optional second handler for OK, called after listener.
     */
    public View.OnClickListener okClickListener;


    public interface OnDialogActionListener {
        //点击确定
        void onConfirm();
        //点击取消
        void onCancel();
    }

    /**
     * Binding must follow setContentView, because the bound views only exist once the layout is
     * inflated. Back press cancels by default.
     */
    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_confirm);
        setCancelable(true);
        ButterKnife.bind(this);
    }

    /**
     * 设置回调
     *
     * @param callback
     * @return
     */
    public ConfirmDialog setCallback(OnDialogActionListener callback) {
        listener = callback;
        return this;
    }



    public ConfirmDialog setTitleVisible(boolean isVisible){
        // GONE rather than INVISIBLE, so a hidden title takes up no space.
        mTvTitle.setVisibility(isVisible?View.VISIBLE:View.GONE);
        return this;
    }

    public ConfirmDialog setTitleText(int resId) {
        mTvTitle.setText(resId);
        return this;
    }


    /**
     * Ok notifies listener first, then okClickListener, and both may be set; closing is left to
     * them. Cancel notifies listener, or closes the dialog when none is set.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if(listener!=null)
                listener.onCancel();
            else
                dismiss();
        } else if (id == R.id.tv_ok) {
            if(listener!=null)
                listener.onConfirm();

            if(okClickListener!=null)
                okClickListener.onClick(view);
        }
    }

    /**
     * 设置确定按钮的点击事件
     */
    public ConfirmDialog setOnOkClickListener(View.OnClickListener l ){
        okClickListener = l;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }


    /**
     * 设置是否可取消（点击空白和返回按钮都不取消）
     *
     * @param dismissible true 为可点击可返回， false为不可点击不可返回
     * @return
     */
    public ConfirmDialog setDismissible(boolean dismissible){
        // Controls back press and outside touch together; false makes the dialog closable only
        // from code or a click handler.
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
        return this;
    }

    public ConfirmDialog setOkText(@StringRes int resId) {
        mTvOk.setText(resId);
        return this;
    }

    public ConfirmDialog setMessage(@StringRes int resId) {
        mTvMsg.setText(resId);
        return this;
    }

    public ConfirmDialog setMessage(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    public ConfirmDialog setOkTextColor(ColorStateList color) {
        mTvOk.setTextColor(color);
        return this;
    }


    /**
     * The divider is hidden with the cancel button, so the OK button stands alone.
     */
    public ConfirmDialog hideCancelButton(){
        mViewSplit.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
        return this;
    }
}
