/*
 * Shows a fixed layout as this activity's content and has no other behaviour.
 */
package com.branetix.ar.activity;

import com.branetix.ar.R;

public class CreateARKnowledge extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.scan_ar_knowledge_layout);
    }
}
