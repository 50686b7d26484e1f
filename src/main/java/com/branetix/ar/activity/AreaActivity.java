/*
 * Hosts an AddressSelector view and turns the user's picks into a PositionBean posted on the
 * default EventBus. Each pick yields two strings: the names joined directly and the same names
 * joined with commas. The is_return_city_list intent extra is passed to the selector and decides
 * whether the title shows a confirm button. The full-address and city callbacks post and finish at
 * once. onAddressRadio only records the current pick, and the confirm button posts it later.
 */
package com.branetix.ar.activity;

import android.text.TextUtils;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.Street;
import chihane.jdaddressselector.model.T_City;
import chihane.jdaddressselector.model.T_Province;
import chihane.jdaddressselector.model.T_Zone;

import com.branetix.ar.R;
import com.branetix.ar.bean.PositionBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.ConstUtil;

import org.greenrobot.eventbus.EventBus;

public class AreaActivity extends BaseActivity {

    private AddressSelector selector;

    /**
     * For a province A, city B and county C, this holds "ABC" and the next field holds "A,B,C".
     */
    private String           area_name_no_separate;
    private String           area_name_separate;
    /**
     * Passed to the selector and also used by initTitle to hide or show the confirm button.
     */
    private boolean          isReturnCityList = false; // 是否需要返回城市数据

    @Override
    protected void initView() {
        // Defaults to false when the starting intent does not carry the extra.
        isReturnCityList = getIntent().getBooleanExtra("is_return_city_list", false);
        selector = new AddressSelector(this);
        selector.setReturnCityList(isReturnCityList);
        setViewLayout(R.string.select_area, selector.getView());
        initTitle();
        setListener();
    }

    private void initTitle(){
        // In city-list mode the confirm button is hidden. Otherwise it shows sure_text and posts
        // whatever onAddressRadio last recorded.
        if (isReturnCityList) {
            hideRightButtonView();
        } else {
            showRightButtonView();
            showRightButton(R.string.sure_text);
        }
    }

    private void setListener() {
        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(T_Province saveProvince, T_City saveCity, T_Zone saveCounty, Street saveStreet) {
                // Null parts become empty strings. If every part is missing, the callback returns
                // without posting or closing.
                String area = (saveProvince == null ? "" : saveProvince.ProName) +
                       (saveCity == null ? "" : saveCity.CityName) +
                       (saveCounty == null ? "" : saveCounty.ZoneName) +
                       (saveStreet == null ? "" : saveStreet.name);
                if (area.equals("")) {
                    return;
                }
                // Uses the most specific level available: province+city+county, then
                // province+city, then province alone. The street name is never included in the
                // posted strings.
                if (!TextUtils.isEmpty(saveProvince.ProName) && !TextUtils.isEmpty(saveCity.CityName) &&
                        !TextUtils.isEmpty(saveCounty.ZoneName)) {
                    area_name_no_separate = saveProvince.ProName + saveCity.CityName + saveCounty.ZoneName;
                    area_name_separate = saveProvince.ProName + "," + saveCity.CityName + "," + saveCounty.ZoneName;
                } else if (!TextUtils.isEmpty(saveProvince.ProName) && !TextUtils.isEmpty(saveCity.CityName)) {
                    area_name_no_separate = saveProvince.ProName + saveCity.CityName;
                    area_name_separate = saveProvince.ProName + "," + saveCity.CityName;
                } else if (!TextUtils.isEmpty(saveProvince.ProName)) {
                    area_name_no_separate = saveProvince.ProName;
                    area_name_separate = saveProvince.ProName;
                }

                // Posts the chosen area and closes the screen, so one pick yields one event.
                PositionBean positionBean = new PositionBean(area_name_no_separate, area_name_separate, 1);
                EventBus.getDefault().post(positionBean);
                AreaActivity.this.finish();
            }

            @Override
            public void onCitySelected(T_Province saveProvince, T_City saveCity) {
                // Works like onAddressSelected but joins at most province and city.
                String area = (saveProvince == null ? "" : saveProvince.ProName) +
                        (saveCity == null ? "" : saveCity.CityName);
                if (area.equals("")) {
                    return;
                }

                if (!TextUtils.isEmpty(saveProvince.ProName) && !TextUtils.isEmpty(saveCity.CityName)) {
                    area_name_no_separate = saveProvince.ProName + saveCity.CityName;
                    area_name_separate = saveProvince.ProName + "," + saveCity.CityName;
                } else if (!TextUtils.isEmpty(saveProvince.ProName) && !TextUtils.isEmpty(saveCity.CityName)) {
                    area_name_no_separate = saveProvince.ProName + saveCity.CityName;
                    area_name_separate = saveProvince.ProName + "," + saveCity.CityName;
                } else if (!TextUtils.isEmpty(saveProvince.ProName)) {
                    area_name_no_separate = saveProvince.ProName;
                    area_name_separate = saveProvince.ProName;
                }

                PositionBean positionBean = new PositionBean(area_name_no_separate, area_name_separate, 1);
                EventBus.getDefault().post(positionBean);
                AreaActivity.this.finish();
            }

            // Only records the pick without posting. The confirm button in rightButtonClick sends
            // it, using the same most-specific-first order.
            @Override
            public void onAddressRadio(String selectProvince, String selectCity, String selectCounty) {
                if (!TextUtils.isEmpty(selectProvince) && !TextUtils.isEmpty(selectCity) &&
                        !TextUtils.isEmpty(selectCounty)) {
                    area_name_no_separate = selectProvince + selectCity + selectCounty;
                    area_name_separate = selectProvince + "," + selectCity + "," + selectCounty;
                } else if (!TextUtils.isEmpty(selectProvince) && !TextUtils.isEmpty(selectCity)) {
                    area_name_no_separate = selectProvince + selectCity;
                    area_name_separate = selectProvince + "," + selectCity;
                } else if (!TextUtils.isEmpty(selectProvince)) {
                    area_name_no_separate = selectProvince;
                    area_name_separate = selectProvince;
                }
            }
        });
    }

    @Override
    protected void rightButtonClick() {
        // Both strings must be non-empty before anything is posted. Otherwise a notice is shown
        // and the screen stays open.
        if (!TextUtils.isEmpty(area_name_no_separate) && !TextUtils.isEmpty(area_name_separate)) {
            PositionBean positionBean = new PositionBean(area_name_no_separate, area_name_separate, 1);
            EventBus.getDefault().post(positionBean);
            AreaActivity.this.finish();
        } else {
            ConstUtil.showNotifyText(ARApplication.getArApplication(), "请选择地址区域");
        }
    }
}
