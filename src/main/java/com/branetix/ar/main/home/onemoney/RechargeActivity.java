/*
 * Shows a recharge screen where the user picks one of five fixed-amount buttons or the
 * other-amount field, and one of two payment rows. initView makes this activity the single click
 * listener for all eight clickable views, and onClick switches on the clicked view's id. For an
 * amount control it repaints every amount control, giving the clicked one the pressed border color
 * and the rest the normal color, so only one looks selected. For a payment row it checks one radio
 * button and unchecks the other. The choice lives only in the views' look and radio state; no
 * field records it.
 */
package com.branetix.ar.main.home.onemoney;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.carouseview.CarouseEditText;
import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;

/**
 * Implementing View.OnClickListener here lets one onClick method serve every control instead of a
 * separate listener per view.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These fields stay null until RechargeActivity_ViewBinding assigns them from the matching
     * ids, so any code that touches them needs that binding done first.
     */
    @BindView(R.id.btn_recharge_wenty_yuan) CarouseButton btn_recharge_wenty_yuan;
    @BindView(R.id.btn_recharge_thirty_yuan) CarouseButton btn_recharge_thirty_yuan;
    @BindView(R.id.btn_recharge_fifty_yuan) CarouseButton btn_recharge_fifty_yuan;
    @BindView(R.id.btn_recharge_one_hundred_yuan) CarouseButton btn_recharge_one_hundred_yuan;
    @BindView(R.id.btn_recharge_two_hundred_yuan) CarouseButton btn_recharge_two_hundred_yuan;
    /**
     * Free-entry amount field that joins the same one-selected highlight as the five buttons.
     */
    @BindView(R.id.et_recharge_other_amount) CarouseEditText et_recharge_other_amount;
    /**
     * Each payment row is clickable as a whole, and the radio button inside it only shows the
     * result of that click.
     */
    @BindView(R.id.rl_recharge_alipay_pay) RelativeLayout  rl_recharge_alipay_pay;
    @BindView(R.id.rb_alipay_radio) RadioButton rb_alipay_radio;
    @BindView(R.id.rl_recharge_weixin_pay) RelativeLayout  rl_recharge_weixin_pay;
    @BindView(R.id.rb_weixin_radio) RadioButton rb_weixin_radio;

    @Override
    protected void initView() {
        // Receives the screen's title string resource and its layout resource before any listener
        // is attached.
        setViewLayout(R.string.recharge_money_text,R.layout.activity_recharge_layout);
        btn_recharge_wenty_yuan.setOnClickListener(this);
        btn_recharge_thirty_yuan.setOnClickListener(this);
        btn_recharge_fifty_yuan.setOnClickListener(this);
        btn_recharge_one_hundred_yuan.setOnClickListener(this);
        btn_recharge_two_hundred_yuan.setOnClickListener(this);
        // The edit text also gets this listener, so tapping it highlights it like an amount
        // button.
        et_recharge_other_amount.setOnClickListener(this);
        rl_recharge_alipay_pay.setOnClickListener(this);
        rl_recharge_weixin_pay.setOnClickListener(this);
        // Hides the text cursor from the start, and nothing in this class turns it back on.
        et_recharge_other_amount.setCursorVisible(false);
    }
    @Override
    public void onClick(View v) {
        //按钮变色
        switch(v.getId()){
            case R.id.btn_recharge_wenty_yuan:
                // Pressed border for the clicked control; the other five lines in each case
                // restore the normal border.
                btn_recharge_wenty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_pressed_color,15);
                btn_recharge_thirty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_fifty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_one_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_two_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                et_recharge_other_amount.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                break;
            case R.id.btn_recharge_thirty_yuan:
                btn_recharge_wenty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_thirty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_pressed_color,15);
                btn_recharge_fifty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_one_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_two_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                et_recharge_other_amount.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                break;
            case R.id.btn_recharge_fifty_yuan:
                btn_recharge_wenty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_thirty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_fifty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_pressed_color,15);
                btn_recharge_one_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_two_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                et_recharge_other_amount.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                break;
            case R.id.btn_recharge_one_hundred_yuan:
                btn_recharge_wenty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_thirty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_fifty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_one_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_pressed_color,15);
                btn_recharge_two_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                et_recharge_other_amount.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                break;
            case R.id.btn_recharge_two_hundred_yuan:
                btn_recharge_wenty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_thirty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_fifty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_one_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_two_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_pressed_color,15);
                et_recharge_other_amount.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                break;
            // The other-amount field follows the same pattern, so choosing it clears any
            // fixed-amount highlight.
            case R.id.et_recharge_other_amount:
                btn_recharge_wenty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_thirty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_fifty_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_one_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                btn_recharge_two_hundred_yuan.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_amount_normal_color,15);
                et_recharge_other_amount.setBackGroundAndFrameColor(R.color.white_color,R.color.btn_recharge_pressed_color,15);
                break;
            // Payment cases touch only the radio buttons and leave the amount highlight alone.
            // Setting both buttons explicitly leaves exactly one checked after any row tap.
            case R.id.rl_recharge_alipay_pay:
                rb_alipay_radio.setChecked(true);
                rb_weixin_radio.setChecked(false);
                break;
            case R.id.rl_recharge_weixin_pay:
                rb_alipay_radio.setChecked(false);
                rb_weixin_radio.setChecked(true);
                break;
            // Unlisted ids fall through with no effect; the radio buttons themselves get no
            // listener in this class.
            default:break;
        }
    }
}
