// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask), a billing service. No
// payment can be made here: an order answers "6001" (not paid) unless a test marked its out_trade_no
// paid with markPaid, then "9000". Runs synchronously, as the real call blocks its (worker) thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PayTask {

    private static final Set<String> paidOrders = new HashSet<>();

    public PayTask(Activity activity) {
    }

    /** Test set-up: the payment of this order number goes through. */
    public static synchronized void markPaid(String outTradeNo) {
        paidOrders.add(outTradeNo);
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String paidNo = null;
        synchronized (PayTask.class) {
            for (String no : paidOrders) {
                if (!no.isEmpty() && orderInfo != null && orderInfo.contains(no)) {
                    paidNo = no;
                }
            }
        }
        Map<String, String> result = new HashMap<>();
        if (paidNo != null) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                    + "\"out_trade_no\":\"" + paidNo + "\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
