/*
 * Builds a date-time chooser with five NumberPickers from an inflated layout, starting at the
 * current time. One shared listener handles every picker. A year or month change first recomputes
 * the number of days in that month. Then the current values go to OnDateTimeChangedListener, with
 * the month converted to the 0-based Calendar form. The header and current-selection TextViews are
 * public so the caller can fill them and wire them up.
 */
package com.branetix.ar.orther.widgets.date;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.branetix.ar.R;

import java.util.Calendar;

/**
 * 藏红包时间选择控件：顶部是取消/标题/确定，下面是当前选择的时间，再下面是年、月、日、时、分五个滚轮。
 * 从当前时间开始，任一滚轮变化都回调 OnDateTimeChangedListener（月份从 0 开始，同 Calendar）。
 */
public class HideRedDateTimePicker extends LinearLayout {

    public TextView tv_hide_red_date_title;
    public TextView tv_hide_red_date_sure;
    public TextView tv_hide_red_cancel;
    public TextView hide_red_current_selection_date;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    /**
     * Read only in the constructor for the starting values. Later choices live in the pickers, not
     * here.
     */
    private final Calendar calendar = Calendar.getInstance();
    private OnDateTimeChangedListener onDateTimeChangedListener;

    public HideRedDateTimePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.base_ui_hide_red_date_time_picker, this, true);
        tv_hide_red_date_title = findViewById(R.id.base_ui_date_title);
        tv_hide_red_date_sure = findViewById(R.id.base_ui_date_sure);
        tv_hide_red_cancel = findViewById(R.id.base_ui_date_cancel);
        hide_red_current_selection_date = findViewById(R.id.base_ui_date_current);
        yearPicker = findViewById(R.id.base_ui_date_year);
        monthPicker = findViewById(R.id.base_ui_date_month);
        dayPicker = findViewById(R.id.base_ui_date_day);
        hourPicker = findViewById(R.id.base_ui_date_hour);
        minutePicker = findViewById(R.id.base_ui_date_minute);

        int year = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(year);
        // Years run from the current year to ten years ahead.
        yearPicker.setMaxValue(year + 10);
        // The month picker shows 1 to 12, so every read subtracts 1 to get the Calendar month.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // The day maximum depends on the month and is set by updateDayRange.
        dayPicker.setMinValue(1);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads to two digits, so 5 shows as 05.
                return String.format("%02d", value);
            }
        };
        hourPicker.setFormatter(twoDigits);
        minutePicker.setFormatter(twoDigits);

        // The listeners are attached only after these values are set, so building the view sends
        // no callback.
        yearPicker.setValue(year);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day range is set before the day value so that today's day already falls inside the
        // range when it is set.
        updateDayRange();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));

        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == yearPicker || picker == monthPicker) {
                    updateDayRange();
                }
                notifyDateTimeChanged();
            }
        };
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);
        dayPicker.setOnValueChangedListener(changeListener);
        hourPicker.setOnValueChangedListener(changeListener);
        minutePicker.setOnValueChangedListener(changeListener);
    }

    /**
     * 按所选年月设置当月天数
     */
    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        // clear drops the current time fields, and day 1 is set explicitly, so a date such as the
        // 31st cannot roll the month over before the maximum is read. February 2024 gives 29.
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void notifyDateTimeChanged() {
        if (onDateTimeChangedListener != null) {
            // The month is sent 0-based, as Calendar uses it, and the other fields are sent as the
            // pickers show them.
            onDateTimeChangedListener.onDateTimeChanged(this, yearPicker.getValue(), monthPicker.getValue() - 1,
                    dayPicker.getValue(), hourPicker.getValue(), minutePicker.getValue());
        }
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.onDateTimeChangedListener = listener;
    }

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(HideRedDateTimePicker view, int year, int month, int day, int hour, int minute);
    }
}
