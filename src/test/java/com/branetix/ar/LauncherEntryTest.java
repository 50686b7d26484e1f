package com.branetix.ar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's manifest and aapt-made resources reach Robolectric: Android finds the app's start. */
@RunWith(RobolectricTestRunner.class)
// ARApplication joins the build with the core classes it needs; until then a plain Application hosts the test.
@Config(application = Application.class)
public class LauncherEntryTest {
    @Test
    public void launcherIntentResolvesToLauncherActivity() {
        assertEquals(35, Build.VERSION.SDK_INT);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("AR红包", app.getString(R.string.app_name));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        assertEquals("com.branetix.ar.activity.LauncherActivity", info.activityInfo.name);
    }
}
