/*
 * Keeps one helper per application context. Each new helper creates an IWXAPI for APP_ID and
 * registers the app once, and startPay reuses that API for every request.
 */
package com.branetix.ar.orther.recharge.wxapi;

import android.content.Context;

import com.branetix.ar.orther.util.anim.ConstUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends pay requests to the WeChat app through the WeChat open SDK. The payment's outcome comes
 * back from WeChat to the app's pay-result screen; a request WeChat does not take (no WeChat
 * app, or an incomplete request) is answered here at once.
 */
public class WXPayHelper {
    /** 微信开放平台AppID(与友盟分享配置的相同) */
    public static final String APP_ID = "YOUR_WEIXIN_APPID";

    private static WXPayHelper wxPayHelper;

    private final Context context;
    private final IWXAPI wxapi;

    private WXPayHelper(Context context) {
        this.context = context;
        wxapi = WXAPIFactory.createWXAPI(context, APP_ID);
        wxapi.registerApp(APP_ID);
    }

    public static synchronized WXPayHelper sharedInstance(Context context) {
        // Falls back to the given context when it has no application context; a different context
        // replaces the helper and registers again.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (wxPayHelper == null || wxPayHelper.context != appContext) {
            wxPayHelper = new WXPayHelper(appContext);
        }
        return wxPayHelper;
    }

    /**
     * @return true when WeChat took the request; false (after a notice) when it did not
     */
    public boolean startPay(PayReq req) {
        // Requests built without an appId get this app's id, while one set by the caller is kept.
        if (req.appId == null) {
            req.appId = APP_ID;
        }
        // A false from sendReq becomes a toast here and is also returned to the caller.
        boolean sent = wxapi.sendReq(req);
        if (!sent) {
            ConstUtil.showNotifyText(context, "微信支付启动失败，请确认已安装微信");
        }
        return sent;
    }
}
