/*
 * Acts only as an entry point: it starts the AR scan activity with -1 and two null arguments, then
 * finishes so it leaves no screen behind.
 */
package com.branetix.ar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.branetix.ar.orther.util.anim.ActivityUtil;

public class LauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.startARScanActivity(this,-1,null,null);
        finish();
    }
}
