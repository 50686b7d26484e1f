/*
 * A bottom-anchored dialog that collects the settings for hiding a red envelope, checks them,
 * uploads the captured picture, posts the envelope to the server and takes payment. The settings
 * are the count, the amount, the envelope type, the receive window, the delivery location, an
 * optional attachment and the payment method. Text watchers, radio listeners, location callbacks
 * and EventBus events all write into shared fields (redpk_type, delivery_type, receiveregion,
 * payType and the Enabled flags) that later feed generateEnvelopes. The upload path runs
 * uploadImage, then generateEnvelopes, then submitEnvelope, then payMoney when needed. With
 * balance payment, submit first loads the user and starts the payment, and a later
 * type_pay_success event calls uploadImage. onCreateDialog must bind the views before listeners
 * and initial data touch them, and its EventBus registration is undone in onDestroyView.
 */
package com.branetix.ar.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.jalvazo.customerview.autolayout.AutoRadioGroup;
import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.carouseview.CarouseEditText;
import com.branetix.ar.R;
import com.branetix.ar.activity.EnvelopeActivity;
import com.branetix.ar.api.HBLoader;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.bean.Envelope;
import com.branetix.ar.bean.PositionBean;
import com.branetix.ar.bean.UploadImage;
import com.branetix.ar.event.EventType;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.recharge.PayDetailFragment;
import com.branetix.ar.orther.util.anim.AbStrUtil;
import com.branetix.ar.orther.util.anim.AbToastUtil;
import com.branetix.ar.orther.util.anim.AbViewUtil;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.LocationHelper;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.widgets.date.HideRedDateTimePickerDialog;
import com.branetix.ar.presenter.LoginPresenterCompl;
import com.branetix.ar.presenter.PayPresenter;
import com.branetix.ar.presenter.PayPresenterCompl;
import com.branetix.ar.presenter.UploadARScanPresenterCompl;
import com.branetix.ar.view.ILoginView;
import com.branetix.ar.view.PayView;
import com.branetix.ar.view.UploadARScanView;

import java.io.File;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the PayView for payPresenter, as the single click listener for every button wired in
 * setListener, and as the LocationHelper listener started in initData.
 */
public class HBDialogFragment2 extends DialogFragment implements PayView, View.OnClickListener, LocationHelper.OnLocationListener {

    /**
     * Created as the last step of onCreateDialog, so it is still null while setListener and
     * initData run.
     */
    private PayPresenter payPresenter;
    private Dialog hideRedDialog;
    private HideRedDateTimePickerDialog hideRedDateTimePickerDialog;

    /**
     * Epoch milliseconds. currentTime is captured once in initData; startTime and endTime are only
     * used for the ordering check in isEnvelope, because the submitted times are read back from
     * the button text.
     */
    private long currentTime;
    private long startTime;
    private long endTime;


    /**
     * Starts as balance payment and changes only through type_pay_select events; it decides
     * whether submit pays first or uploads first.
     */
    private int payType = PayPresenterCompl.BALANCE_PAY_TYPE;
    /**
     * Coordinates are kept as strings, stay empty until a location fix or a PositionBean arrives,
     * and are sent to the server unchanged.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * address_name is the POI name used for accurate delivery; area_name_no_separate is what the
     * button shows for area delivery; area_name_separate is the comma-joined form sent as the
     * region.
     */
    private String address_name;
    private String area_name_no_separate;
    private String area_name_separate;
    /**
     * -1 until initData runs; 0 means the total-amount (random) layout and 1 means the
     * single-amount (fixed) layout, as set by setRedAmounTypeView.
     */
    private int redpk_type = -1;

    /**
     * 0 means accurate delivery at address_name and 1 means area delivery, set only through
     * setAddressSelectTypeView; -1 is rejected by isEnvelope.
     */
    private int delivery_type = -1;

    @BindView(R.id.cbtn_hide_red_image_and_text)
    CarouseButton cbtn_hide_red_image_and_text;
    @BindView(R.id.cbtn_hide_red_video)
    CarouseButton cbtn_hide_red_video;
    @BindView(R.id.cbtn_hide_red_model)
    CarouseButton cbtn_hide_red_model;
    @BindView(R.id.cbtn_hide_red_activity)
    CarouseButton cbtn_hide_red_activity;
    @BindView(R.id.rg_hide_red_type_radio)
    AutoRadioGroup rg_hide_red_type_radio;
    @BindView(R.id.rb_hide_red_fixed_red)
    RadioButton rb_hide_red_fixed_red;
    @BindView(R.id.rb_hide_red_random_red)
    RadioButton rb_hide_red_random_red;
    @BindView(R.id.rg_hide_red_address_type_radio)
    AutoRadioGroup rg_hide_red_address_type_radio;
    @BindView(R.id.rb_hide_red_accurate_delivery)
    RadioButton rb_hide_red_accurate_delivery;
    @BindView(R.id.rb_hide_red_area_delivery)
    RadioButton rb_hide_red_area_delivery;
    @BindView(R.id.cbtn_hide_red_delivery_address)
    CarouseButton cbtn_hide_red_delivery_address;
    @BindView(R.id.ib_hide_red_delete_enclosure)
    ImageButton ib_hide_red_delete_enclosure;
    @BindView(R.id.tv_hide_red_enclosure_filename)
    TextView tv_hide_red_enclosure_filename;
    @BindView(R.id.cbtn_hide_red_start_date)
    CarouseButton cbtn_hide_red_start_date;
    @BindView(R.id.cbtn_hide_red_end_date)
    CarouseButton cbtn_hide_red_end_date;
    @BindView(R.id.cet_hide_red_number)
    CarouseEditText cet_hide_red_number;
    @BindView(R.id.cet_hide_red_total_amount)
    CarouseEditText cet_hide_red_total_amount;
    @BindView(R.id.cet_hide_red_single_amount)
    CarouseEditText cet_hide_red_single_amount;
    @BindView(R.id.cet_hide_red_advertising_content)
    CarouseEditText cet_hide_red_advertising_content;
    @BindView(R.id.tv_hide_red_total_amount_text)
    TextView tv_hide_red_total_amount_text;
    @BindView(R.id.tv_show_total_amount)
    TextView tv_show_total_amount;
    @BindView(R.id.tv_hide_red_pay_type)
    TextView tv_hide_red_pay_type;
    @BindView(R.id.tv_hide_red_select_pay)
    TextView tv_hide_red_select_pay;
    @BindView(R.id.cbtn_hide_red_submit)
    Button cbtn_hide_red_submit;

    @BindView(R.id.ib_hide_red_close)
    ImageButton ib_hide_red_close;

    @BindView(R.id.rl_hide_red_total_amount)
    RelativeLayout rl_hide_red_total_amount;

    @BindView(R.id.rl_hide_red_single_amount)
    RelativeLayout rl_hide_red_single_amount;
    @BindView(R.id.rl_hide_red_model_view)
    RelativeLayout rl_hide_red_model_view;
    @BindView(R.id.rl_hide_red_image_and_text_view)
    RelativeLayout rl_hide_red_image_and_text_view;
    @BindView(R.id.rl_hide_red_video_view)
    RelativeLayout rl_hide_red_video_view;
    @BindView(R.id.rl_hide_red_activity_view)
    RelativeLayout rl_hide_red_activity_view;

    @BindView(R.id.rl_hide_red_enclosure_filename)
    RelativeLayout rl_hide_red_enclosure_filename;

    /**
     * Receive range sent with the envelope; it is taken from PositionBean events and forced to "0"
     * for area selections.
     */
    private String range = "1";
    /**
     * Rebuilt by generateEnvelopes on each submit; when it already holds an image URL and name,
     * uploadImage reuses them instead of uploading the picture again.
     */
    private Envelope envelope;
    /**
     * type_id, enclosure_type and weburl describe the attached item and are reset together by
     * setEnclosureType(null).
     */
    private String type_id = "";
    private int enclosure_type = 0;//1图文 2视频 3模型
    private String weburl = "";
    /**
     * Each flag is true once its field holds a number within its cap. The submit button is enabled
     * only when the count flag and the flag for the current amount type are both true.
     */
    private boolean isRedNumberEnabled = false;
    private boolean isTotalAmountEnabled = false;
    private boolean isSingleAmountEnabled = false;
    /**
     * The region string actually submitted; it is address_name for accurate delivery and the
     * comma-separated area for area delivery.
     */
    private String receiveregion = "";


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A custom-styled, untitled dialog pinned to the bottom of the screen that does not close
        // on outside touches.
        hideRedDialog = new Dialog(getActivity(), R.style.CustomDialog);
        hideRedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hideRedDialog.setContentView(R.layout.hide_envelopes_layout2);
        hideRedDialog.setCanceledOnTouchOutside(false);
        hideRedDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Binding must come before setListener and initData, because both dereference the bound
        // views.
        ButterKnife.bind(this, hideRedDialog);
        // Registers for PositionBean, EnclosureResultBean and EventType events; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        setListener();
        initData();
        payPresenter = new PayPresenterCompl(getActivity(), this);
        return hideRedDialog;
    }

    private void setListener() {
        cbtn_hide_red_image_and_text.setOnClickListener(this);
        cbtn_hide_red_video.setOnClickListener(this);
        cbtn_hide_red_model.setOnClickListener(this);
        cbtn_hide_red_activity.setOnClickListener(this);
        tv_hide_red_select_pay.setOnClickListener(this);
        cbtn_hide_red_start_date.setOnClickListener(this);
        cbtn_hide_red_end_date.setOnClickListener(this);
        cbtn_hide_red_submit.setOnClickListener(this);
        ib_hide_red_close.setOnClickListener(this);
        cbtn_hide_red_delivery_address.setOnClickListener(this);
        ib_hide_red_delete_enclosure.setOnClickListener(this);
        tv_hide_red_enclosure_filename.setOnClickListener(this);

        //红包类型修改监听
        rg_hide_red_type_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                //判断红包类型显示不同的控件
                if (checkedId == R.id.rb_hide_red_random_red) {
                    setRedAmounTypeView(true);
                } else {
                    setRedAmounTypeView(false);
                }
            }
        });

        //投放方式修改监听
        rg_hide_red_address_type_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_hide_red_accurate_delivery) {
                    //精准投放
                    receiveregion = address_name;
                    cbtn_hide_red_delivery_address.setText(address_name);
                    setAddressSelectTypeView(true);
                } else {
                    //区域投放
                    receiveregion = area_name_separate;
                    cbtn_hide_red_delivery_address.setText(area_name_no_separate);
                    setAddressSelectTypeView(false);
                }
            }
        });

        // Watches the red envelope count, enforces its cap, recomputes the fixed-type total and
        // re-evaluates the submit button.
        cet_hide_red_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text changes nothing here, so isRedNumberEnabled and the
                // button keep their previous state.
                if (!TextUtils.isEmpty(s.toString()) && AbStrUtil.isNumber(s.toString())) {
                    isRedNumberEnabled = true;
                    // When AbStrUtil.judgeNumber(5, s) returns 1, the user is told to send at
                    // least one envelope; the flag is not cleared by this check.
                    if (AbStrUtil.judgeNumber(5, s) == 1) {
                        AbToastUtil.showCenterToast(ARApplication.getArApplication(), "至少发一个红包，请重新填写红包数量");
                    }

                    if (!TextUtils.isEmpty(s.toString())) {
                        int red_number = Integer.valueOf(s.toString());

                        // Counts above 10000, such as 10001, leave the flag false, so the button
                        // is disabled below.
                        if (red_number > 10000) {
                            AbToastUtil.showCenterToast(ARApplication.getArApplication(), "单次最多发10000个红包");
                            isRedNumberEnabled = false;
                        }
                        // In the fixed type the total is count times single amount, for example 20
                        // × 1.5 = 30.0, formatted into the total label; a missing or non-numeric
                        // single amount shows "0.00".
                        if (redpk_type == 1) {
                            //固定红包
                            String str_single_amount = cet_hide_red_single_amount.getText().toString();
                            if (!TextUtils.isEmpty(str_single_amount) && AbStrUtil.isNumber(str_single_amount)) {
                                Double red_red_single_amount = Double.valueOf(str_single_amount);
                                Double amoun = red_red_single_amount * red_number;
                                tv_show_total_amount.setText(AbStrUtil.getDecimalFormat(amoun));
                            } else {
                                tv_show_total_amount.setText("0.00");
                            }
                        }
                    }
                    // The amount of the current type must be valid too (its cap is checked by its
                    // own watcher), so a new count does not enable an over-limit amount.
                    if (isRedNumberEnabled && (redpk_type == 0 ? isTotalAmountEnabled : isSingleAmountEnabled)) {
                        AbViewUtil.setEnabled(cbtn_hide_red_submit, true);
                    } else {
                        AbViewUtil.setEnabled(cbtn_hide_red_submit, false);
                    }


                }
            }
        });


        // Watches the total amount used by the random type, mirrors it into the total label and
        // applies the 2000000 cap.
        cet_hide_red_total_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && AbStrUtil.isNumber(s.toString())) {
                    isTotalAmountEnabled = true;
                    // The text is handed to AbStrUtil.judgeNumber(7, 2, s) before s is parsed, so
                    // parsing sees whatever that call leaves in the field.
                    AbStrUtil.judgeNumber(7, 2, s);
                    Double red_total_amount = Double.valueOf(s.toString());
                    tv_show_total_amount.setText(AbStrUtil.getDecimalFormat(red_total_amount));
                    // A value such as 2000000.01 is still displayed but clears
                    // isTotalAmountEnabled, which disables submit below.
                    if (red_total_amount > 2000000) {
                        AbToastUtil.showCenterToast(ARApplication.getArApplication(), "单次支付金额不能超过2000000元");
                        isTotalAmountEnabled = false;
                    }

                    if (isRedNumberEnabled && isTotalAmountEnabled) {
                        AbViewUtil.setEnabled(cbtn_hide_red_submit, true);
                    } else {
                        AbViewUtil.setEnabled(cbtn_hide_red_submit, false);
                    }
                } else {
                    tv_show_total_amount.setText("0.00");
                }
            }
        });

        // Checked on focus loss rather than while typing. A total below ConstUtil.MIN_RED_AMOUNT
        // disables the button but leaves isTotalAmountEnabled untouched, so a later watcher pass
        // can enable the button again.
        cet_hide_red_total_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(cet_hide_red_total_amount.getText().toString()) && AbStrUtil.isNumber(cet_hide_red_total_amount.getText().toString())) {
                        Double red_total_amount = Double.valueOf(cet_hide_red_total_amount.getText().toString());
                        if (red_total_amount < ConstUtil.MIN_RED_AMOUNT) {
                            AbToastUtil.showCenterToast(ARApplication.getArApplication(), "红包单个金额不能低于0.01，请重新填写红包数量");
                            AbViewUtil.setEnabled(cbtn_hide_red_submit, false);
                        }
                    }
                }
            }
        });

        // Watches the single amount used by the fixed type, recomputes the total from the current
        // count and applies the 200 cap.
        cet_hide_red_single_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && AbStrUtil.isNumber(s.toString())) {
                    isSingleAmountEnabled = true;
                    AbStrUtil.judgeNumber(3, 2, s);
                    Double red_single_amount = Double.valueOf(s.toString());
                    String str_red_number = cet_hide_red_number.getText().toString();
                    if (!TextUtils.isEmpty(str_red_number) && AbStrUtil.isNumber(str_red_number)) {
                        int red_number = Integer.valueOf(str_red_number);
                        // For example, 10 envelopes at 2.5 each give 25.0; without a numeric count
                        // the label shows "0.00" even though the flag is set.
                        Double amoun = red_number * red_single_amount;
                        tv_show_total_amount.setText(AbStrUtil.getDecimalFormat(amoun));
                    } else {
                        tv_show_total_amount.setText("0.00");
                    }
                    // The cap applies to each envelope, so 200.01 disables submit whatever the
                    // count is.
                    if (red_single_amount > 200) {
                        AbToastUtil.showCenterToast(ARApplication.getArApplication(), "单个金额不能超过200元");
                        isSingleAmountEnabled = false;
                    }

                    if (isRedNumberEnabled && isSingleAmountEnabled) {
                        AbViewUtil.setEnabled(cbtn_hide_red_submit, true);
                    } else {
                        AbViewUtil.setEnabled(cbtn_hide_red_submit, false);
                    }
                } else {
                    tv_show_total_amount.setText("0.00");
                }
            }
        });

        // Mirrors the total-amount focus check: a single amount below ConstUtil.MIN_RED_AMOUNT
        // disables submit on focus loss without changing isSingleAmountEnabled.
        cet_hide_red_single_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(cet_hide_red_single_amount.getText().toString()) && AbStrUtil.isNumber(cet_hide_red_single_amount.getText().toString())) {
                        Double red_single_amount = Double.valueOf(cet_hide_red_single_amount.getText().toString());
                        if (red_single_amount < ConstUtil.MIN_RED_AMOUNT) {
                            AbToastUtil.showCenterToast(ARApplication.getArApplication(), "红包单个金额不能低于0.01元，请重新填写红包数量 ");
                            AbViewUtil.setEnabled(cbtn_hide_red_submit, false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the default receive window, the default type and delivery mode, and starts location
     * updates that call back into locationSuccess or locationFailed.
     */
    private void initData() {
        currentTime = System.currentTimeMillis();
        // startTime is one second after the captured time, while the button shows the captured
        // time itself; both render the same minute unless that second crosses a minute boundary.
        startTime = currentTime + 1 * 1000;
        cbtn_hide_red_start_date.setText(getStringDate(currentTime));

        // The default window lasts 24 hours, so at 10:00 today the end button shows 10:00
        // tomorrow.
        endTime = currentTime + 24 * 60 * 60 * 1000;
        cbtn_hide_red_end_date.setText(getStringDate(endTime));


        // Defaults to the random type (0) and accurate delivery (0); setRedAmounTypeView also
        // recomputes the totals from the still-empty fields.
        setRedAmounTypeView(true);
        setAddressSelectTypeView(true);

        LocationHelper.sharedInstance(getContext()).setOnLocationListener(this);
        LocationHelper.sharedInstance(getContext()).startLocation();
    }



    /***
     *	弹出日期时间选择器
     */
    public void showTimePicker(final int timeType,String title) {
        // The picker opens at the present moment; timeType 0 edits the start and any other value
        // edits the end.
        hideRedDateTimePickerDialog = new HideRedDateTimePickerDialog(getActivity(), System.currentTimeMillis());
        hideRedDateTimePickerDialog.setTitle(title);
        hideRedDateTimePickerDialog.setOnDateTimeSetListener(new HideRedDateTimePickerDialog.OnDateTimeSetListener() {
            public void OnDateTimeSet(HideRedDateTimePickerDialog dialog, long date) {
                if(timeType == 0){
                    // Picked start times are compared with the time captured in initData, not with
                    // the current clock. A rejected time is not kept.
                    if(date <= currentTime){
                        AbToastUtil.showCenterToast(getContext(),"开始时间需大于当前时间");
                    }else{
                        startTime = date;
                        cbtn_hide_red_start_date.setText(getStringDate(date));
                    }
                }else{
                    // The end time is accepted without checking; the rule that start must come
                    // before end is enforced later in isEnvelope.
                    endTime = date;
                    cbtn_hide_red_end_date.setText(getStringDate(date));
                }

            }
        });
        hideRedDateTimePickerDialog.show(getFragmentManager(), "hideRedDateTimePickerDialog");
    }


    /**
     * Formats epoch milliseconds to minute precision in the default locale and time zone; a new
     * formatter is created on each call, so no SimpleDateFormat instance is shared.
     */
    public static String getStringDate(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }


    /**
     * 判断红包信息是否填完整
     */
    private boolean isEnvelope() {
        if (TextUtils.isEmpty(cet_hide_red_number.getText().toString())) {
            AbToastUtil.showCenterToast(ARApplication.getArApplication(), "请输入红包数量");
            return false;
        }
        if (redpk_type == 0) {
            if (TextUtils.isEmpty(cet_hide_red_total_amount.getText().toString())) {
                AbToastUtil.showCenterToast(ARApplication.getArApplication(), "请输入总金额");
                return false;
            }
            String str_red_number = cet_hide_red_number.getText().toString();
            String str_total_amount = cet_hide_red_total_amount.getText().toString();
            if (!TextUtils.isEmpty(str_red_number) && !TextUtils.isEmpty(str_total_amount)
                    && AbStrUtil.isNumber(str_red_number) && AbStrUtil.isNumber(str_total_amount)) {
                int red_number = Integer.valueOf(str_red_number);
                Double red_total_amount = Double.valueOf(str_total_amount);
                // The random type is checked on the average per envelope, so a total of 0.05 over
                // 10 envelopes gives 0.005, which fails if it is below ConstUtil.MIN_RED_AMOUNT.
                Double amoun = (red_total_amount / red_number);
                if (amoun < ConstUtil.MIN_RED_AMOUNT) {
                    AbToastUtil.showCenterToast(ARApplication.getArApplication(), "红包单个金额不能低于0.01元，请重新填写红包数量");
                    return false;
                }

            }
        } else {
            if (TextUtils.isEmpty(cet_hide_red_single_amount.getText().toString())) {
                AbToastUtil.showCenterToast(ARApplication.getArApplication(), "请输入单个金额");
                return false;
            }
            String str_single_total_amount = cet_hide_red_single_amount.getText().toString();
            // A non-numeric single amount skips the minimum check here instead of failing.
            if (AbStrUtil.isNumber(str_single_total_amount)) {
                Double red_single_total_amount = Double.valueOf(str_single_total_amount);
                if (red_single_total_amount < ConstUtil.MIN_RED_AMOUNT) {
                    AbToastUtil.showCenterToast(ARApplication.getArApplication(), "红包单个金额不能低于0.01元，请重新填写红包数量");
                    return false;
                }
            }
        }
        if (redpk_type < 0) {
            AbToastUtil.showCenterToast(ARApplication.getArApplication(), "请选择红包类型");
            return false;
        }
        if (TextUtils.isEmpty(cbtn_hide_red_start_date.getText().toString())) {
            AbToastUtil.showCenterToast(ARApplication.getArApplication(), "请选择开始时间");
            return false;
        }
        if (TextUtils.isEmpty(cbtn_hide_red_end_date.getText().toString())) {
            AbToastUtil.showCenterToast(ARApplication.getArApplication(), "请选择结束时间");
            return false;
        }
        // Compares the stored millis, not the button text; equal start and end times are rejected
        // as well.
        if (startTime>= endTime) {
            AbToastUtil.showCenterToast(getContext(), "请正确选择领取时间");
            return false;
        }
        // Requires a delivery mode to have been chosen.
        if (delivery_type < 0) {
            AbToastUtil.showCenterToast(ARApplication.getArApplication(), "请选择投放区域");
            return false;
        }
        return true;

    }

    /**
     * 上传藏红包图片
     */
    private void uploadImage() {
        if(envelope != null && !TextUtils.isEmpty(envelope.getImgurl()) && !TextUtils.isEmpty(envelope.getImagename())){
            generateEnvelopes(envelope.getImgurl(), envelope.getImagename());
        }else{
            // The callbacks drive the host activity's progress dialog and report every failure
            // with the same send_hb_fail toast.
            UploadARScanPresenterCompl uploadARScanPresenterCompl = new UploadARScanPresenterCompl(getActivity(), new UploadARScanView() {
                @Override
                public void startLoadingView() {
                    EnvelopeActivity envelopeActivity = (EnvelopeActivity) getActivity();
                    if (envelopeActivity != null) {
                        envelopeActivity.showProgressDlg("", "");
                    }
                }

                @Override
                public void hideLoadingView() {
                    EnvelopeActivity envelopeActivity = (EnvelopeActivity) getActivity();
                    if (envelopeActivity != null) {
                        envelopeActivity.stopProgressDlg();
                    }
                }
                @Override
                public void updateView(UploadImage uploadImage) {

                    if (uploadImage != null) {
                        if (TextUtils.equals("0",uploadImage.getResultCode())) {
                            try {
                                // The image name is the part after "/img/" without ".jpg", so
                                // ".../img/abc.jpg" gives "abc"; a URL without "/img/" throws and
                                // is caught below as a failure.
                                String envelopeName = uploadImage.getResultData().split("/img/")[1].replace(".jpg", "").trim();
                                generateEnvelopes(uploadImage.getResultData(), envelopeName);
                            } catch (Exception e) {
                                AbToastUtil.showToast(ARApplication.getArApplication(), R.string.send_hb_fail);
                            }
                        } else {
                            AbToastUtil.showToast(ARApplication.getArApplication(), R.string.send_hb_fail);
                        }
                    }
                }

                @Override
                public void showError(String errMsg) {
                    AbToastUtil.showToast(ARApplication.getArApplication(), R.string.send_hb_fail);
                }
            });
            // If no picture file exists, nothing is uploaded and only the failure toast is shown.
            File file = new File(ConstUtil.TAKE_PICTURE_PATH);
            if(file.exists()){
                uploadARScanPresenterCompl.uploadARScan(file);
            }else{
                AbToastUtil.showToast(ARApplication.getArApplication(), R.string.send_hb_fail);
            }

        }
    }

    /**
     * 生成实体
     *
     * @param arScanUrl  图片Url
     * @param arScanName 图片名称
     */
    private void generateEnvelopes(String arScanUrl, String arScanName) {

        // Replacing the field here also gives uploadImage its image URL and name to reuse on a
        // later submit.
        envelope = new Envelope();
        if (payType == PayPresenterCompl.BALANCE_PAY_TYPE) {
            envelope.setIsbalance("1");//1:帐户余额支付 0:否
        } else {
            envelope.setIsbalance("0");//1:帐户余额支付 0:否
        }
        envelope.setMid(ARApplication.getArApplication().getMemloginid());
        envelope.setImgurl(arScanUrl);
        envelope.setImagename(arScanName);
        envelope.setRedpkcount(cet_hide_red_number.getText().toString());
        // The amount sent is the text of the computed total label, not either input field, so it
        // carries the formatting applied by the watchers.
        envelope.setRedpkmoney(tv_show_total_amount.getText().toString());
        envelope.setRedpktype(String.valueOf(redpk_type));
        // An empty message falls back to the field's hint text.
        if (TextUtils.isEmpty(cet_hide_red_advertising_content.getText().toString())) {
            envelope.setMessage(cet_hide_red_advertising_content.getHint().toString());
        } else {
            envelope.setMessage(cet_hide_red_advertising_content.getText().toString());
        }
        // The receive times are sent as the minute-precision strings shown on the buttons.
        envelope.setReceivestarttime(cbtn_hide_red_start_date.getText().toString());
        envelope.setReceiveendtime(cbtn_hide_red_end_date.getText().toString());
        envelope.setDeliverytype(String.valueOf(delivery_type));

        envelope.setLatitude(latitude);
        envelope.setLongitude(longitude);
        envelope.setReceiverange(range);
        envelope.setReceiveregion(receiveregion);

        // The binding type is enclosure_type, where 0 means no attachment; type_id is empty in
        // that case.
        envelope.setBindingtype(String.valueOf(enclosure_type));
        envelope.setTypeid(type_id);


        submitEnvelope();

    }

    /**
     * 提交藏红包
     */
    private void submitEnvelope() {

        EnvelopeActivity envelopeActivity = (EnvelopeActivity) getActivity();
        if (envelopeActivity != null) {
            envelopeActivity.showProgressDlg("", "");
        }
        // getActivity() is checked in each callback because the fragment may already be detached
        // when the response arrives.
        HBLoader.postEnvelopeToServer(envelope, new BaseObserver<BaseEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AbToastUtil.showToast(ARApplication.getArApplication(), R.string.send_hb_fail);
                EnvelopeActivity envelopeActivity = (EnvelopeActivity) getActivity();
                if (envelopeActivity != null) {
                    envelopeActivity.stopProgressDlg();
                }
            }

            @Override
            public void onSuccess(BaseEntity value) {
                EnvelopeActivity envelopeActivity = (EnvelopeActivity) getActivity();
                if (envelopeActivity != null) {
                    envelopeActivity.stopProgressDlg();
                }
                if (value != null) {
                    // Only the "0000" code counts as success; any other code shows the server's
                    // message and leaves the dialog open.
                    if (value.getRetCode().equals("0000")) {
                        if (envelope != null) {
                            envelope.setPromotionurl(value.promotionurl);
                        }

                        // With balance payment the charge already happened before the upload, so
                        // the dialog closes and the activity shows the envelope.
                        if (payType == PayPresenterCompl.BALANCE_PAY_TYPE) {
                        	dismiss();
                            if (envelopeActivity != null) {
                                envelopeActivity.showHanren(envelope);
                            }

                        } else {
                            // Other payment methods are charged only now, using the order number
                            // returned by the server.
                            payMoney(value.orno);
                        }
                    } else {
                        AbToastUtil.showToast(ARApplication.getArApplication(), value.getRetMsg());
                    }
                }
            }
        });
    }


    /**
     * Charges the amount stored on the envelope; the result comes back through paySuccess or
     * payFailed.
     */
    private void payMoney(String orno) {
        payPresenter.startPay(payType, "藏红包支付", "藏红包支付", envelope.getRedpkmoney(), orno);

    }

    @Override
    public void paySuccess(int payType, BaseEntity entity) {
        EnvelopeActivity envelopeActivity = (EnvelopeActivity) getActivity();
        if (envelopeActivity != null) {
            envelopeActivity.showHanren(envelope);
        }

        dismiss();
    }

    @Override
    public void payFailed(int payType, String message) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void startLoadingView() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the attachment pickers, area picker and map picker report back
        // through EventBus events.
        switch (v.getId()) {
            case R.id.cbtn_hide_red_model:
                ActivityUtil.startModelActivity(getActivity());
                break;
            case R.id.cbtn_hide_red_video:
                ActivityUtil.startVideoListActivity(getActivity());
                break;
            case R.id.cbtn_hide_red_image_and_text:
                ActivityUtil.startImageAndTextActivity(getActivity());
                break;
            case R.id.cbtn_hide_red_activity:
                ActivityUtil.startActivityClassifActivity(getActivity());
                break;
            case R.id.ib_hide_red_delete_enclosure:
                // Clears the attachment and restores all four attachment buttons to their
                // unselected colors.
                setEnclosureType(null);
                break;
            case R.id.tv_hide_red_enclosure_filename:
                // Only image-text (1) and video (2) attachments open a detail screen, each using
                // weburl.
                if (!TextUtils.isEmpty(weburl)) {
                    if (enclosure_type == 1) {
                        ActivityUtil.startImageAndTextDetailsActivity(getActivity(), weburl);
                    } else if (enclosure_type == 2) {
                        ActivityUtil.startVideoDetailsActivity(getActivity(), weburl);
                    } else if (enclosure_type == 3) {
                        //模型
                    }
                }
                break;
            case R.id.cbtn_hide_red_start_date:
                showTimePicker(0,"领取时间");
                break;
            case R.id.cbtn_hide_red_end_date:
                showTimePicker(1,"结束时间");
                break;
            case R.id.cbtn_hide_red_delivery_address:
                // Area delivery opens the area picker; any other mode opens the map centred on
                // address_name.
                if(delivery_type == 1){
                    ActivityUtil.startAreaActivity(getActivity() , false);
                }else{
                    ActivityUtil.startMapActivity(getActivity(), address_name, 0);
                }

                break;
            case R.id.cbtn_hide_red_submit:
                // Balance payment first refreshes the user record to decide between setting up a
                // pay password and paying; other methods go straight to the upload.
                if (isEnvelope()) {
                    if (payType == PayPresenterCompl.BALANCE_PAY_TYPE) {
                        LoginPresenterCompl loginPresenterCompl = new LoginPresenterCompl(getActivity(), new ILoginView() {
                            @Override
                            public void loginSuccess(AcountBean.UserBean userInfo) {

                            }

                            @Override
                            public void loginFailed() {

                            }

                            @Override
                            public void updateView(AcountBean acountBean) {

                                if (acountBean != null && acountBean.getResult() != null) {
                                    ARApplication.getArApplication().saveUserInfo(acountBean.getResult());
                                    // A pay password value of "0" sends the user to the
                                    // balance-payment setup screen instead of paying.
                                    if (TextUtils.equals("0", acountBean.getResult().getPaypwd())) {
                                        ActivityUtil.startBalancePayActivity(getActivity(), 3);
                                    } else {
                                        if (payPresenter != null) {
                                            // This payment passes an empty order number, and the
                                            // upload is expected to follow on the type_pay_success
                                            // event.
                                            payPresenter.startPay(payType, "藏红包支付", "藏红包支付", tv_show_total_amount.getText().toString(), "");
                                        }
                                    }


                                }
                            }

                            @Override
                            public void hideLoadingView() {
                                EnvelopeActivity envelopeActivity = (EnvelopeActivity) getActivity();
                                if (envelopeActivity != null) {
                                    envelopeActivity.stopProgressDlg();
                                }
                            }

                            @Override
                            public void startLoadingView() {
                                EnvelopeActivity envelopeActivity = (EnvelopeActivity) getActivity();
                                if (envelopeActivity != null) {
                                    envelopeActivity.showProgressDlg();
                                }
                            }

                            @Override
                            public void showError(String errMsg) {

                                AbToastUtil.showToast(ARApplication.getArApplication(), R.string.send_hb_fail);
                            }
                        });
                        // The user id comes from stored preferences, with an empty string when
                        // none is stored.
                        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid", "");
                        loginPresenterCompl.getUser(memloginid);


                    } else {
                        uploadImage();
                    }

                }

                break;
            case R.id.tv_hide_red_select_pay:

                // The payment picker opens with the current method preselected, and the choice
                // returns as a type_pay_select event.
                PayDetailFragment payDetailFragment = new PayDetailFragment();
                payDetailFragment.initPayFragment(getContext(), payType);
                payDetailFragment.show(getFragmentManager(), "payDetailFragment");
                break;
            case R.id.ib_hide_red_close:
                // Goes through the activity's static instance to retake the picture before closing
                // the dialog.
                EnvelopeActivity.envelopeActivity.reTakePicture();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 设置红包类型界面
     */
    private void setRedAmounTypeView(boolean isRandom) {
        if (isRandom) {
            redpk_type = 0;
            rl_hide_red_single_amount.setVisibility(View.INVISIBLE);
            rl_hide_red_total_amount.setVisibility(View.VISIBLE);

        } else {
            redpk_type = 1;
            rl_hide_red_single_amount.setVisibility(View.VISIBLE);
            rl_hide_red_total_amount.setVisibility(View.INVISIBLE);

        }
        // Recomputes totals so that switching type converts the entered amount to the other form.
        calculationRedAmount();
    }

    /**
     * Reconciles the amount fields after a type switch. Setting text on a field fires its watcher,
     * so the submit flags and the total label are updated as a side effect.
     */
    private void calculationRedAmount() {
        String str_red_number = cet_hide_red_number.getText().toString();
        // Writing the count back into itself re-runs the count watcher under the new redpk_type.
        cet_hide_red_number.setText(str_red_number);

        // In the random type, a leftover single amount is turned into a total (count × single),
        // for example 4 × 0.5 = 2.0; otherwise the existing total is just displayed.
        if (redpk_type == 0) {
            //手气红包
            String str_single_amount = cet_hide_red_single_amount.getText().toString();
            if (!TextUtils.isEmpty(str_red_number) && !TextUtils.isEmpty(str_single_amount)
                    && AbStrUtil.isNumber(str_red_number) && AbStrUtil.isNumber(str_single_amount)) {
                int red_number = Integer.valueOf(str_red_number);
                Double red_single_amount = Double.valueOf(str_single_amount);
                Double amoun = red_number * red_single_amount;
                cet_hide_red_total_amount.setText(AbStrUtil.getDecimalFormat(amoun));
                tv_show_total_amount.setText(AbStrUtil.getDecimalFormat(amoun));
            } else {
                String str_total_amount = cet_hide_red_total_amount.getText().toString();
                if (!TextUtils.isEmpty(str_total_amount) && AbStrUtil.isNumber(str_total_amount)) {
                    Double red_total_amount = Double.valueOf(str_total_amount);
                    tv_show_total_amount.setText(AbStrUtil.getDecimalFormat(red_total_amount));
                } else {
                    tv_show_total_amount.setText("0.00");
                }
            }

        } else {
            //固定红包
            String str_total_amount = cet_hide_red_total_amount.getText().toString();
            if (!TextUtils.isEmpty(str_red_number) && !TextUtils.isEmpty(str_total_amount)
                    && AbStrUtil.isNumber(str_red_number) && AbStrUtil.isNumber(str_total_amount)) {
                int red_number = Integer.valueOf(str_red_number);
                Double red_total_amount = Double.valueOf(str_total_amount);
                // In the fixed type the total is split evenly; for example 1.0 over 4 envelopes
                // gives 0.25 each.
                Double red_single_amount = (red_total_amount / red_number);
                // An exact zero share stays 0.0, while any other share below the minimum is raised
                // to ConstUtil.MIN_RED_AMOUNT.
                if (red_single_amount < ConstUtil.MIN_RED_AMOUNT) {
                    if (red_single_amount == 0) {
                        red_single_amount = 0.0;
                    } else {
                        red_single_amount = ConstUtil.MIN_RED_AMOUNT;
                    }
                }
                // The share is formatted and parsed back before being multiplied, so the displayed
                // total is built from the rounded single amount and can differ from the typed
                // total.
                String str_single_amount = AbStrUtil.getDecimalFormat(red_single_amount);
                Double dou_single_amount = Double.valueOf(str_single_amount);
                Double amoun = dou_single_amount * red_number;
                cet_hide_red_single_amount.setText(AbStrUtil.getDecimalFormat(dou_single_amount));
                tv_show_total_amount.setText(AbStrUtil.getDecimalFormat(amoun));
            } else {
                tv_show_total_amount.setText("0.00");
            }
        }
    }

    /**
     * 设置投放方式界面
     */
    private void setAddressSelectTypeView(boolean isAccurate) {
        if (isAccurate) {
            delivery_type = 0;
        } else {
            delivery_type = 1;
        }
    }

    @Subscribe
    public void onEventMainThread(PositionBean positionBean) {
        if (positionBean != null) {
            // The range is copied from every event, before the address kind is checked.
            range = positionBean.getRange();
            if (positionBean != null) {
                // Operation 0 with address type 0 means the current address: it switches to
                // accurate delivery and takes the event's coordinates.
                if (positionBean.getOperation_type() == 0 && positionBean.getAddress_type() == 0) {
                    //获取当前的地址
                    address_name = positionBean.getAddress_name();
                    receiveregion = address_name;
                    latitude = String.valueOf(positionBean.getLatitude());
                    longitude = String.valueOf(positionBean.getLongitude());
                    setAddressSelectTypeView(true);
                    cbtn_hide_red_delivery_address.setText(address_name);
                } else {
                    // Area results switch to area delivery with range "0". area_name_separate is
                    // not updated, so toggling the radio later restores the location-derived area.
                    if (positionBean.getAddress_type() == 1) {
                        //区域
                        range = "0";
                        area_name_no_separate = positionBean.getArea_name_no_separate();
                        receiveregion = positionBean.getArea_name_separate();
                        setAddressSelectTypeView(false);
                        cbtn_hide_red_delivery_address.setText(area_name_no_separate);
                    }


                }
            }

        }
    }

    @Subscribe
    public void onEventMainThread(EnclosureResultBean resultBean) {
        setEnclosureType(resultBean);

    }

    @Subscribe
    public void onEventMainThread(EventType eventType) {
        if (eventType.getEventType().equals("type_pay_success")) {
            uploadImage();
        }else if(eventType.getEventType().equals("type_pay_select")){
        	payType = eventType.getIntegerValue();
        	System.out.println("payType...."+payType);
        	switch (payType) {
			case PayPresenterCompl.BALANCE_PAY_TYPE:
				tv_hide_red_pay_type.setText("使用账户余额付款，");
				break;
			case PayPresenterCompl.ALI_PAY_TYPE:
				tv_hide_red_pay_type.setText("使用支付宝付款，");
				break;
			case PayPresenterCompl.WX_PAY_TYPE:
				tv_hide_red_pay_type.setText("使用微信付款，");
				break;

			default:
				break;
			}
           
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        LocationHelper.sharedInstance(getContext()).stopLocation();
    }

    @Override
    public void locationSuccess(AMapLocation aMapLocation) {
        // address_name, both area strings and the coordinates are refreshed on every fix. The
        // button text and the receive region follow the current delivery_type.
        address_name = aMapLocation.getPoiName();
        // The parts are concatenated with no separator for display and with commas for submission.
        area_name_no_separate = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict();
        area_name_separate = aMapLocation.getProvince() + "," + aMapLocation.getCity() + "," + aMapLocation.getDistrict();
        latitude = String.valueOf(aMapLocation.getLatitude());
        longitude = String.valueOf(aMapLocation.getLongitude());
        if (delivery_type == 0) {
            receiveregion = address_name;
            cbtn_hide_red_delivery_address.setText(address_name);
            setAddressSelectTypeView(true);
        } else {
            receiveregion = area_name_separate;
            setAddressSelectTypeView(false);
            cbtn_hide_red_delivery_address.setText(area_name_no_separate);

        }

    }

    @Override
    public void locationFailed(AMapLocation aMapLocation) {
        cbtn_hide_red_delivery_address.setText("定位失败");
        AbToastUtil.showCenterToast(ARApplication.getArApplication(), "定位失败");

    }

    /**
     * Resets all four attachment buttons to their unselected colors, then applies the given
     * result; null clears the attachment state and hides its row.
     */
    private void setEnclosureType(EnclosureResultBean resultBean) {

        cbtn_hide_red_image_and_text.setBackGroundAndFrameColor(R.color.hide_red_pale_blue, R.color.hide_red_pale_blue, 4);
        cbtn_hide_red_video.setBackGroundAndFrameColor(R.color.hide_red_pale_blue, R.color.hide_red_pale_blue, 4);
        cbtn_hide_red_model.setBackGroundAndFrameColor(R.color.hide_red_pale_blue, R.color.hide_red_pale_blue, 4);
        cbtn_hide_red_activity.setBackGroundAndFrameColor(R.color.hide_red_pale_blue, R.color.hide_red_pale_blue, 4);

        if (resultBean == null) {
            enclosure_type = 0;
            type_id = "";
            weburl = "";
            rl_hide_red_enclosure_filename.setVisibility(View.GONE);
        } else {
            // The row is shown and its label cleared before the type-specific branch fills it in.
            type_id = resultBean.id;
            rl_hide_red_enclosure_filename.setVisibility(View.VISIBLE);
            tv_hide_red_enclosure_filename.setText("");
            if (1 == resultBean.enclosure_type) {
                enclosure_type = 1;
                weburl = resultBean.weburl;
                if (!TextUtils.isEmpty(resultBean.title)) {
                    tv_hide_red_enclosure_filename.setText(resultBean.title);
                }
                cbtn_hide_red_image_and_text.setBackGroundAndFrameColor(R.color.hide_red_navy_blue, R.color.hide_red_pink, 15);
            } else if (2 == resultBean.enclosure_type) {
                enclosure_type = 2;
                // For video attachments, weburl holds the local file path, and the label shows
                // only the file name.
                weburl = resultBean.filepath;
                try {
                    if (!TextUtils.isEmpty(resultBean.filepath)) {
                        File file = new File(resultBean.filepath);
                        tv_hide_red_enclosure_filename.setText(file.getName());
                    }
                } catch (Exception e) {

                }


                cbtn_hide_red_video.setBackGroundAndFrameColor(R.color.hide_red_navy_blue, R.color.hide_red_pink, 15);
            } else if (3 == resultBean.enclosure_type) {
                enclosure_type = 3;
                try {
                    if (!TextUtils.isEmpty(resultBean.filepath)) {
                        File file = new File(resultBean.filepath);
                        tv_hide_red_enclosure_filename.setText(file.getName());
                    }
                } catch (Exception e) {

                }
                cbtn_hide_red_model.setBackGroundAndFrameColor(R.color.hide_red_navy_blue, R.color.hide_red_pink, 15);
            } else if (4 == resultBean.enclosure_type) {
                // Activity attachments show their title and highlight the activity button; weburl
                // is not set in this branch.
                enclosure_type = 4;
                tv_hide_red_enclosure_filename.setText(resultBean.title);
                cbtn_hide_red_activity.setBackGroundAndFrameColor(R.color.hide_red_navy_blue, R.color.hide_red_pink, 15);
            }
        }
    }
}
