// Stand-in for the iFlytek speech synthesizer (com.iflytek.cloud.SpeechSynthesizer). Speech output is a
// device that is not here: it takes the text (keeping every text in spokenTexts, as the speaker would
// say it) and reports start, then completion, on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    /** Every text given to any synthesizer, oldest first. */
    public static final List<String> spokenTexts = Collections.synchronizedList(new ArrayList<String>());

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private boolean speaking;
    private Runnable pending;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        stopSpeaking();
        spokenTexts.add(text);
        speaking = true;
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) {
                    listener.onSpeakBegin();
                    listener.onSpeakProgress(100, 0, text.length());
                }
                speaking = false;
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        };
        mainHandler.post(pending);
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
