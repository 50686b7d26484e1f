// Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer). The engine cannot run
// here: this is a plain view that takes the lifecycle calls, keeps every UnitySendMessage, and does the
// engine's one start-up step: once resumed it calls its activity's public unityInitFinish(), once.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** The activity of the latest player, as the engine's scripts reach it. */
    public static Activity currentActivity;

    /** Every message sent to the engine, oldest first: {gameObject, method, message}. */
    public static final List<String[]> sentMessages = Collections.synchronizedList(new ArrayList<String[]>());

    private final Context context;
    private boolean initPosted;
    private boolean quit;

    public UnityPlayer(Context context) {
        super(context);
        this.context = context;
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(new String[]{gameObject, method, message});
    }

    public void resume() {
        if (initPosted || quit) {
            return;
        }
        initPosted = true;
        // The scene reports that it has loaded once the player runs, as the engine's scene does.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!quit) {
                    callActivity("unityInitFinish");
                }
            }
        });
    }

    /**
     * pause, configurationChanged and windowFocusChanged are empty in this stub, whereas Unity's
     * player passes each of these on to the running engine.
     */
    public void pause() {
    }

    public void quit() {
        // Here this only stops a pending unityInitFinish call, whereas Unity's quit shuts the
        // engine down.
        quit = true;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    private void callActivity(String method) {
        try {
            context.getClass().getMethod(method).invoke(context);
        } catch (NoSuchMethodException e) {
            // The activity has no such entry point: the scene's call goes nowhere.
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }
}
