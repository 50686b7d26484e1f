/*
 * Activity taking all its behaviour from Umeng's WXCallbackActivity, adding nothing.
 */
package com.branetix.ar.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
