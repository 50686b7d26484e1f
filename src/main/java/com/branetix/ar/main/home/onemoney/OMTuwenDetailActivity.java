/*
 * Shows a screen titled with the picture-text detail string and using the tw_detail layout.
 */
package com.branetix.ar.main.home.onemoney;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;

public class OMTuwenDetailActivity extends BaseActivity {
    @Override
    protected void initView() {
        setViewLayout(R.string.picture_text_detail, R.layout.activity_tw_detail);
    }
}
