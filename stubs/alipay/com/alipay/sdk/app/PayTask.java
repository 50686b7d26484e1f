// Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask), a billing service. No
// payment can be made here: an order answers "6001" (not paid), unless a test marked the next
// payment paid with markNextPaid: that one payment answers "9000" with its out_trade_no. A mark
// not used lasts until reset (the test base's, after each test). Runs synchronously, as the real
// call blocks its (worker) thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    private static boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** Test set-up: the next payment goes through, once. */
    public static synchronized void markNextPaid() {
        nextPaid = true;
    }

    /** Test tear-down: a mark not used pays nothing later. */
    public static synchronized void reset() {
        nextPaid = false;
    }

    /**
     * The activity and showLoading are ignored here, whereas the Alipay SDK's payV2 uses the
     * activity to open its payment page and shows a loading indicator when showLoading is true.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Matcher no = Pattern.compile("(?:^|&)out_trade_no=([^&]+)").matcher(orderInfo == null ? "" : orderInfo);
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaid && no.find();
            nextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                    + "\"out_trade_no\":\"" + no.group(1) + "\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
