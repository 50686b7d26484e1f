/*
 * Walks a chain of at most six activities, building each one from the exact intent the previous
 * one started, and renders every screen offscreen at a fixed 480 by 800 size. The loop ends early
 * when a screen starts nothing. save does the measuring, layout, drawing and writing, and run only
 * decides which activity comes next.
 */
package com.branetix.ar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.branetix.ar.activity.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * "Run the app" (README): starts the server stand-in, launches the app from LauncherActivity under
 * Robolectric, follows each screen it starts (the guide's start button leads home), prints each
 * screen and saves a PNG of it under target/screens/. Not part of the test suite:
 * mvn test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTestBase {
    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A screen that starts no activity ends the walk, because screen becomes null.
        for (int i = 0; screen != null && i < 6; i++) {
            // Idles before saving so posted work has drawn its content into the views.
            shadowOf(Looper.getMainLooper()).idle();
            save(screen, i);
            View start = screen.findViewById(R.id.guide_start_btn);
            // Only the guide screen has this button. Other screens just report whatever activity
            // they started on their own.
            if (start != null) {
                ((android.support.v4.view.ViewPager) screen.findViewById(R.id.guide_view_pager)).setCurrentItem(2);
                start.performClick();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The activity is built with the started intent, so its extras reach it. asSubclass
            // throws if the named class is not an Activity.
            screen = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity screen, int i) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Exact measure and layout give the decor view a real size. Without them it may have zero
        // size and draw nothing into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, step 0 on LauncherActivity writes target/screens/0-LauncherActivity.png.
        File file = new File("target/screens/" + i + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + i + ": " + screen.getClass().getName() + " -> " + file);
    }
}
