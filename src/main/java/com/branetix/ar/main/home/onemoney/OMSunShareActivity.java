/*
 * Shows a screen whose title and layout come from the sun-share string and layout resources.
 */
package com.branetix.ar.main.home.onemoney;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;

public class OMSunShareActivity extends BaseActivity {
    @Override
    protected void initView() {
        setViewLayout(R.string.sun_share_text, R.layout.activity_om_sun_share);
    }
}
