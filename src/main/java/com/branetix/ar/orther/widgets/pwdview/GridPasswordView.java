/*
 * Collects a six-character password in a hidden EditText and mirrors it into six boxed TextViews.
 * The EditText fills the view, but its text is transparent and the grid is added above it. Every
 * edit goes through afterTextChanged, which redraws the boxes and then notifies the listener.
 * passwordVisible only changes how the boxes render, while passwordType only changes the input
 * type and so the keyboard. setPassword, clearPassword and typing all take this same path, so each
 * one fires the listener.
 */
package com.branetix.ar.orther.widgets.pwdview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6 格密码输入框（支付密码）：输入交给一个看不见的 EditText，每格显示一个圆点（可切换为明文）。
 * 每次变化回调 onTextChanged，6 位输满时回调 onInputFinish。点击控件弹出键盘。
 */
public class GridPasswordView extends FrameLayout implements PasswordView {

    private static final int PASSWORD_LENGTH = 6;
    private static final String DOT = "●";

    private EditText inputView;
    /**
     * One box per position. Box i shows character i, or is blank past the end of the text.
     */
    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener listener;
    private boolean passwordVisible;
    /**
     * Field initializers run before init, so NUMBER is already set when init applies it.
     */
    private PasswordType passwordType = PasswordType.NUMBER;

    public GridPasswordView(Context context) {
        super(context);
        init(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inputView = new EditText(context);
        inputView.setBackground(null);
        inputView.setCursorVisible(false);
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setLongClickable(false);
        // The length filter caps input at six characters and drops anything typed beyond that, so
        // six is the only full case.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(1, Color.LTGRAY);
        grid.setBackground(border);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(20);
            GradientDrawable cellBorder = new GradientDrawable();
            cellBorder.setStroke(1, Color.LTGRAY);
            cell.setBackground(cellBorder);
            // Zero width with weight 1 splits the row into six equal boxes.
            grid.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            cells[i] = cell;
        }
        // Added after the EditText, so the grid draws on top of it and hides it.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Applies the default type now that inputView exists. NUMBER gives a numeric password
        // keyboard.
        setPasswordType(passwordType);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are redrawn before the listener runs, so they already match the text
                // it receives.
                refreshCells();
                String password = s.toString();
                if (listener != null) {
                    listener.onTextChanged(password);
                    // This fires on every change while the text is six characters long, for
                    // example setPassword with six characters, not only on the sixth keystroke.
                    if (password.length() == PASSWORD_LENGTH) {
                        listener.onInputFinish(password);
                    }
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forceInputViewGetFocus();
            }
        });
    }

    private void refreshCells() {
        String password = inputView.getText().toString();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i < password.length()) {
                // For 123 hidden, the boxes read ●, ●, ● followed by three blanks. Made visible,
                // they read 1, 2, 3.
                cells[i].setText(passwordVisible ? String.valueOf(password.charAt(i)) : DOT);
            } else {
                cells[i].setText("");
            }
        }
    }

    /**
     * 让输入框获得焦点并弹出键盘
     */
    public void forceInputViewGetFocus() {
        // Focusability is set before requestFocus, which has no effect on a view that cannot take
        // focus.
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    @Override
    public void setPassword(String password) {
        // Null becomes an empty string, so both clearPassword and a null argument notify the
        // listener with an empty string.
        inputView.setText(password == null ? "" : password);
        // Moves the caret to the end so the next keystroke appends.
        inputView.setSelection(inputView.getText().length());
    }

    @Override
    public String getPassWord() {
        return inputView.getText().toString();
    }

    @Override
    public void clearPassword() {
        setPassword("");
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPasswordVisibility(boolean isVisible) {
        passwordVisible = isVisible;
        refreshCells();
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!passwordVisible);
    }

    @Override
    public void setPasswordType(PasswordType type) {
        passwordType = type;
        switch (type) {
            case TEXT:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            // Covers NUMBER and any other type not listed above.
            default:
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }
    }

    /**
     * Both methods receive the full current text. onInputFinish is called right after
     * onTextChanged with the same value.
     */
    public interface OnPasswordChangedListener {
        /** 输入内容变化 */
        void onTextChanged(String psw);

        /** 输满 6 位 */
        void onInputFinish(String psw);
    }
}
