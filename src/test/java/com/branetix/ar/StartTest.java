/*
 * Covers app start and the main screen's shell: the launcher hands off to the AR scan screen,
 * which then opens the guide on the first run and the main screen on later runs. It also checks
 * that the two tabs swap their fragments, that back needs two presses to exit, and that user-tab
 * rows lead to login until a login is stored. Tests chain screens with next, taking each time the
 * activity the previous one started, and launchToScan keeps the scan screen in launched so the
 * test can read what it starts once it is ready.
 */
package com.branetix.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.branetix.ar.activity.ARScanActivity;
import com.branetix.ar.activity.GuideAcitivity;
import com.branetix.ar.activity.LauncherActivity;
import com.branetix.ar.activity.LoginActivity;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.activity.MyWalletActivity;
import com.branetix.ar.activity.BaseWebActivity;
import com.branetix.ar.fragment.HBMapFragment;
import com.branetix.ar.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {
    /**
     * Replaced on each launchToScan call, so it always holds the most recent launch.
     */
    private ARScanActivity launched;

    /** Launcher → AR scan; once the engine is ready: the guide on a first run, home after. */
    private void launchToScan() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher finishes itself during setup, right after starting the scan screen.
        assertTrue(launcher.isFinishing());
        ARScanActivity scan = next(launcher, ARScanActivity.class);
        // Idling lets the scan screen's queued work run, which is where it starts the guide or the
        // main screen.
        shadowOf(Looper.getMainLooper()).idle();
        launched = scan;
    }



    @Test
    public void firstRunShowsGuideThenHomeAndLaterRunsGoHome() {
        launchToScan();
        GuideAcitivity guide = next(launched, GuideAcitivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        // The start button stays hidden until the last guide page is shown; moving to item 2
        // reveals it.
        assertEquals(View.GONE, guide.findViewById(R.id.guide_start_btn).getVisibility());
        pager.setCurrentItem(2);
        click(guide, R.id.guide_start_btn);
        assertTrue(guide.isFinishing());
        next(guide, MainActivity.class);

        // The guide pass above recorded the first run, so this launch goes straight to the main
        // screen.
        launchToScan();
        next(launched, MainActivity.class);
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(visible(main, HBMapFragment.class));
        main.setTabSelect(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(main, UserFragment.class));
        assertFalse(visible(main, HBMapFragment.class));

        // The first back press only shows the exit hint; the second press finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static boolean visible(MainActivity main, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Reports the visibility of the first added fragment of that type, and false when none
            // has been added.
            if (fragment.isInstance(f)) return f.isVisible();
        }
        return false;
    }

    @Test
    public void userTabOpensLoginUntilLoggedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabSelect(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.unlogin_text), ((TextView) main.findViewById(R.id.iv_my_center_nickname)).getText().toString());
        click(main, R.id.rl_my_center_my_wallet_icon_view);
        next(main, LoginActivity.class);
        click(main, R.id.rl_my_center_my_help_and_feedback_view);
        next(main, BaseWebActivity.class);

        // A new MainActivity is built after login because the old one's user tab was laid out for
        // a logged-out user.
        login(SEED_PHONE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setTabSelect(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.rl_my_center_my_wallet_icon_view);
        next(main, MyWalletActivity.class);
    }
}
