// Stand-in for the Umeng social SDK's sign-in service (com.umeng.socialize.UMShareAPI). No platform app
// or server is reachable here: a sign-in answers cancelled, unless a test gave the platform's profile
// with setTestProfile. Callbacks come on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> testProfiles = new EnumMap<>(SHARE_MEDIA.class);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Test set-up: the profile the platform gives on sign-in; null goes back to cancelled. */
    public static synchronized void setTestProfile(SHARE_MEDIA platform, Map<String, String> profile) {
        if (profile == null) {
            testProfiles.remove(platform);
        } else {
            testProfiles.put(platform, new HashMap<>(profile));
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // The activity is ignored and no platform app opens. Umeng's UMShareAPI starts the
        // platform's sign-in here, whereas this stub answers only from a profile a test set, or
        // else with cancel.
        signIn(platform, ACTION_GET_PROFILE, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Answers are delivered straight to the listeners; no platform activity result is pending.
    }

    public void release() {
    }

    private void signIn(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> profile;
        synchronized (UMShareAPI.class) {
            profile = testProfiles.containsKey(platform) ? new HashMap<>(testProfiles.get(platform)) : null;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile != null) {
                    listener.onComplete(platform, action, profile);
                } else {
                    listener.onCancel(platform, action);
                }
            }
        });
    }
}
