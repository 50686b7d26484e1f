/*
 * Speaks text through one iFlytek SpeechSynthesizer that is set up once with cloud engine, voice,
 * speed, pitch and volume. Engine initialisation reports back asynchronously through InitListener,
 * and a failure is only logged. startSpeaking registers this object as the SynthesizerListener,
 * but only onCompleted acts, logging errors. A synthesizer that could not be created makes
 * startSpeech and stopSpeech do nothing.
 */
package com.branetix.ar.orther.util.anim;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Reads text aloud with the iFlytek speech synthesizer (cloud voice "xiaoyan"). A new text stops
 * the one being read.
 */
public class VoiceHelper implements SynthesizerListener {
    private static final String TAG = "VoiceHelper";

    /**
     * The shared instance is rebuilt when a different application context is passed in.
     */
    private static VoiceHelper voiceHelper;

    private final Context context;
    private final SpeechSynthesizer synthesizer;

    /**
     * The constructor is public, so a separate instance with its own synthesizer can also be built
     * outside getVoiceHelper.
     */
    public VoiceHelper(Context context) {
        this.context = context;
        // onInit runs later. A failure is only logged, and startSpeech may then fail with an error
        // code, which is logged too.
        synthesizer = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != ErrorCode.SUCCESS) {
                    Log.e(TAG, "speech synthesizer init failed: " + code);
                }
            }
        });
        // A null synthesizer is kept as null, and every method checks for it.
        if (synthesizer != null) {
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
            synthesizer.setParameter(SpeechConstant.SPEED, "50");
            synthesizer.setParameter(SpeechConstant.PITCH, "50");
            synthesizer.setParameter(SpeechConstant.VOLUME, "80");
        }
    }

    /**
     * Prefers the application context, so the static instance does not keep an Activity alive.
     */
    public static synchronized VoiceHelper getVoiceHelper(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (voiceHelper == null || voiceHelper.context != appContext) {
            voiceHelper = new VoiceHelper(appContext);
        }
        return voiceHelper;
    }

    public void startSpeech(String text) {
        // Null or empty text is ignored, and speech that is already playing is not interrupted.
        if (synthesizer == null || TextUtils.isEmpty(text)) {
            return;
        }
        // A non-success code is only logged; the caller is not told.
        int code = synthesizer.startSpeaking(text, this);
        if (code != ErrorCode.SUCCESS) {
            Log.e(TAG, "speaking failed: " + code);
        }
    }

    public void stopSpeech() {
        // Calling this when nothing is playing does nothing.
        if (synthesizer != null && synthesizer.isSpeaking()) {
            synthesizer.stopSpeaking();
        }
    }

    @Override
    public void onSpeakBegin() {
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
    }

    @Override
    public void onSpeakPaused() {
    }

    @Override
    public void onSpeakResumed() {
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    @Override
    public void onCompleted(SpeechError error) {
        // A null error means speaking finished normally.
        if (error != null) {
            Log.e(TAG, "speaking ended with error: " + error.getPlainDescription(true));
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
