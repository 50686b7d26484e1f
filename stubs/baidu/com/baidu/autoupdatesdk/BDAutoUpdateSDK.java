// Stand-in for Baidu's auto-update service (com.baidu.autoupdatesdk.BDAutoUpdateSDK). Its maker's update
// server is not reachable: every check answers "no update" (callback with nulls) on the main looper.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BDAutoUpdateSDK {

    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(null, null);
            }
        });
    }
}
