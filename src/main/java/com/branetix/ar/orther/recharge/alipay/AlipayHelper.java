/*
 * Keeps one helper per application context: sharedInstance reuses it and builds a new one only
 * when the context differs. startPay starts a thread that calls the SDK, then posts the result map
 * to the main looper. There, report turns resultStatus into onPaid, onUnpaid or a toast shown with
 * the application context.
 */
package com.branetix.ar.orther.recharge.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.branetix.ar.orther.util.anim.ConstUtil;

import java.util.Map;

/**
 * Hands a signed order string to the Alipay SDK. PayTask.payV2 blocks, so it runs on its own
 * thread; the outcome is reported on the main thread to the listener, or as a notice when there
 * is none. resultStatus "9000" is paid, anything else is not.
 */
public class AlipayHelper {
    /** 支付宝返回的支付成功状态码 */
    private static final String STATUS_PAID = "9000";
    /** 用户取消 */
    private static final String STATUS_CANCELED = "6001";
    /** 支付结果确认中 */
    private static final String STATUS_PENDING = "8000";

    private static AlipayHelper alipayHelper;

    private final Context context;
    /**
     * Bound to the main looper so that report, the listener and the toasts always run on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnAlipayListener {
        void onPaid(Map<String, String> result);

        void onUnpaid(String resultStatus, String message);
    }

    private AlipayHelper(Context context) {
        this.context = context;
    }

    public static synchronized AlipayHelper sharedInstance(Context context) {
        // The application context is kept instead of the caller's, so the helper holds no
        // activity; the given context is the fallback when that is null.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (alipayHelper == null || alipayHelper.context != appContext) {
            alipayHelper = new AlipayHelper(appContext);
        }
        return alipayHelper;
    }

    public void startPay(Activity activity, String orderInfo) {
        startPay(activity, orderInfo, null);
    }

    public void startPay(final Activity activity, final String orderInfo, final OnAlipayListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask is built from the calling activity, not from the stored application
                // context.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        report(result, listener);
                    }
                });
            }
        }).start();
    }

    private void report(Map<String, String> result, OnAlipayListener listener) {
        // A null map yields a null status, which falls through to the generic failure message.
        String status = result == null ? null : result.get("resultStatus");
        if (STATUS_PAID.equals(status)) {
            if (listener != null) {
                listener.onPaid(result);
            } else {
                ConstUtil.showNotifyText(context, "支付成功");
            }
            return;
        }
        String message;
        // Cancel and pending both count as unpaid; the listener gets the raw status, so it can
        // tell them apart, e.g. "8000" with the pending message.
        if (STATUS_CANCELED.equals(status)) {
            message = "支付已取消";
        } else if (STATUS_PENDING.equals(status)) {
            message = "支付结果确认中";
        } else if (result != null && !TextUtils.isEmpty(result.get("memo"))) {
            message = result.get("memo");
        } else {
            message = "支付失败";
        }
        if (listener != null) {
            listener.onUnpaid(status, message);
        } else {
            ConstUtil.showNotifyText(context, message);
        }
    }
}
