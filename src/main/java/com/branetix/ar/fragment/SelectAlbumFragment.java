/*
 * A bottom sheet with three buttons, all handled by this fragment's onClick. The dialog is
 * anchored to the bottom at full width with a slide animation. Any button press dismisses it
 * first; only the album and camera buttons then reach the listener, which receives this fragment.
 */
package com.branetix.ar.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.branetix.ar.R;

/**
 * 底部弹出的选图方式：相册 / 拍照 / 取消。选中后先关闭自己，再回调 OnSelectClickListener。
 */
public class SelectAlbumFragment extends DialogFragment implements View.OnClickListener {

    private OnSelectClickListener onSelectClickListener;

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the bottom-sheet style, not the centered dialog style of the other dialog
        // fragments.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_ui_select_album_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The window attributes are changed after setContentView and written back with
        // setAttributes; without that write-back the gravity and width would not apply.
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.findViewById(R.id.base_ui_select_album_btn).setOnClickListener(this);
        dialog.findViewById(R.id.base_ui_select_camera_btn).setOnClickListener(this);
        dialog.findViewById(R.id.base_ui_select_cancel_btn).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before any callback, so a listener that opens the camera or gallery never sees
        // this sheet still on screen.
        dismiss();
        // With no listener set, every button only closes the sheet.
        if (onSelectClickListener == null) {
            return;
        }
        // The cancel button matches neither id, so it only dismisses.
        int id = v.getId();
        if (id == R.id.base_ui_select_album_btn) {
            onSelectClickListener.OnOpenAlbum(this);
        } else if (id == R.id.base_ui_select_camera_btn) {
            onSelectClickListener.OnOpenCamera(this);
        }
    }

    /**
     * Both callbacks receive the sheet that raised them, though it is already dismissing when they
     * run.
     */
    public interface OnSelectClickListener {
        /** 从相册选择 */
        void OnOpenAlbum(SelectAlbumFragment dialogFragment);

        /** 拍照 */
        void OnOpenCamera(SelectAlbumFragment dialogFragment);
    }
}
