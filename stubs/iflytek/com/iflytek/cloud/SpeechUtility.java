// Stand-in for the iFlytek speech SDK's set-up entry (com.iflytek.cloud.SpeechUtility): keeps the
// parameters the app registers; speech itself is SpeechSynthesizer's stand-in.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
