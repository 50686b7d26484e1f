/*
 * Gives dialog fragments one shared construction order. onCreateDialog creates a titleless dialog
 * in the custom style, then calls the subclass's initView. The subclass calls setDialogView, which
 * sets the content and binds annotated fields. Because of this order, the dialog field is non-null
 * during initView.
 */
package com.branetix.ar.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Window;

import butterknife.ButterKnife;

import com.branetix.ar.R;

/**
 * 对话框 Fragment 基类：子类在 initView() 里调用 setDialogView 设置内容（同时完成 ButterKnife 绑定）。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Dialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Created from the hosting activity, so this must run while the fragment is attached.
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        return dialog;
    }

    protected abstract void initView();

    protected void setDialogView(int layoutId) {
        // The content must be set before binding, or the bind step finds none of the annotated
        // views.
        dialog.setContentView(layoutId);
        ButterKnife.bind(this, dialog);
    }
}
