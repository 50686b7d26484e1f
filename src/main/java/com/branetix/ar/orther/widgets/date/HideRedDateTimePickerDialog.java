/*
 * Shows a bottom-anchored dialog holding a HideRedDateTimePicker and keeps one Calendar in step
 * with the picker, echoing each change as formatted text in a label. onCreateDialog builds and
 * sizes the window, then calls initDateTimePicker, which seeds the Calendar from the constructor's
 * millisecond value and wires the title, confirm and cancel views. Confirm hands the Calendar's
 * millis to the registered OnDateTimeSetListener and closes the dialog. setTitle must be called
 * before the dialog is created, since the title is read only once during setup.
 */
package com.branetix.ar.orther.widgets.date;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.branetix.ar.R;

import java.util.Calendar;

/**
 * 隐私红包对话框形式
 */
@SuppressLint("ValidFragment")
public class HideRedDateTimePickerDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Shared selection state: set from the constructor date at setup, overwritten by each picker
     * change, and read by both the confirm view and onClick.
     */
    private Calendar mDate = Calendar.getInstance();
    private OnDateTimeSetListener mOnDateTimeSetListener;
    private long date;
    /**
     * Held from the constructor and used both to build the Dialog and to format the date text.
     */
    private Context mContext;
    private HideRedDateTimePicker hideRedDateTimePicker;
    private String title;//时间控件标题信息
    private int style;

    public HideRedDateTimePickerDialog(Context context, long date) {
        mContext = context;
        this.date = date;
    }

    public HideRedDateTimePickerDialog(Context context, long date, int style) {
        mContext = context;
        this.date = date;
        this.style = style;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hideRedDateTimePicker = new HideRedDateTimePicker(mContext);
        dialog.setContentView(hideRedDateTimePicker);
        dialog.setCanceledOnTouchOutside(true);
        //获取窗口对象
        Window window = dialog.getWindow();
        //设置窗口动画
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;//显示在底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        // Integer division gives a third of the display height, e.g. a 1920 px display yields a
        // 640 px tall dialog.
        lp.height = this.getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3;//高度，屏幕高度的1/3
        window.setAttributes(lp);
        // Must run after the picker is created above, because initDateTimePicker dereferences
        // hideRedDateTimePicker and its child views.
        initDateTimePicker(mContext, date);
        return dialog;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void initDateTimePicker(Context context, long date) {
        hideRedDateTimePicker.setOnDateTimeChangedListener(new HideRedDateTimePicker.OnDateTimeChangedListener() {
            @Override
            public void onDateTimeChanged(HideRedDateTimePicker view,
                                          int year, int month, int day,
                                          int hour, int minute) {
                mDate.set(Calendar.YEAR, year);
                mDate.set(Calendar.MONTH, month);
                mDate.set(Calendar.DAY_OF_MONTH, day);
                mDate.set(Calendar.HOUR_OF_DAY, hour);
                mDate.set(Calendar.MINUTE, minute);
                // Seconds are zeroed so the result lands on a whole minute; milliseconds are not
                // reset and keep whatever the initial date carried.
                mDate.set(Calendar.SECOND, 0);
                updateTitle(mDate.getTimeInMillis());
            }
        });
        //尝试设置初始值时间
        mDate.setTimeInMillis(date);
        // Shows the initial date in the label before the user has changed anything.
        updateTitle(mDate.getTimeInMillis());
        // Read only here, so a later setTitle call will not change the shown title.
        hideRedDateTimePicker.tv_hide_red_date_title.setText(title);
        //确定
        hideRedDateTimePicker.tv_hide_red_date_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDateTimeSetListener != null) {
                    mOnDateTimeSetListener.OnDateTimeSet(HideRedDateTimePickerDialog.this, mDate.getTimeInMillis());
                }
                // Dismisses even when no listener is registered, so the selection is simply
                // dropped in that case.
                dismiss();
            }
        });
        //取消
        hideRedDateTimePicker.tv_hide_red_cancel.setOnClickListener((v) -> {
            dismiss();
        });
    }

    private void updateTitle(long date) {

        // Combined flags make formatDateTime render date, year and time in the device locale's
        // format.
        int flag = DateUtils.FORMAT_SHOW_DATE |
                DateUtils.FORMAT_SHOW_YEAR |
                DateUtils.FORMAT_SHOW_TIME;
        hideRedDateTimePicker.hide_red_current_selection_date.setText(DateUtils.formatDateTime(mContext, date, flag));
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mOnDateTimeSetListener != null) {
            mOnDateTimeSetListener.OnDateTimeSet(this, mDate.getTimeInMillis());
        }
    }

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(HideRedDateTimePickerDialog dialog, long date);
    }
}
