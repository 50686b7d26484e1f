/*
 * Shows the settings screen by giving the base activity its title and layout.
 */
package com.branetix.ar.activity;

import com.branetix.ar.R;

public class SettingActivity extends BaseActivity {

    @Override
    protected void initView() {
        setViewLayout(R.string.setting_string, R.layout.activity_setting);
    }
}
