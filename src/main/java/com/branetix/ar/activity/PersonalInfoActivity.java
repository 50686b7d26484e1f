/*
 * Shows the personal info layout under its title and adds no behaviour of its own.
 */
package com.branetix.ar.activity;

import com.branetix.ar.R;

public class PersonalInfoActivity extends BaseActivity {

    @Override
    protected void initView() {
        setViewLayout(R.string.personal_info_title, R.layout.activity_personal_info
        );
    }
}
