package com.branetix.ar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branetix.ar.activity.LoginActivity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server stand-in: each test gets a fresh server on a
 * loopback port, and the one host setting (system property ar.server) points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected ARApplication app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("ar.server", server.url());
        app = ARApplication.getArApplication();
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("ar.server");
        server.stop();
        // screens of this test are never destroyed: a new default EventBus keeps them from the next test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper and gives the network threads real time until cond holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity that from started last, created and resumed as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The merchant account the server stand-in's seed data holds. */
    protected static final String SEED_PHONE = "13800000000";

    /** Logs in through the app's own login screen: phone, SMS code from the server, login. */
    protected void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_text, phone);
        click(login, R.id.login_verify_text);
        waitUntil(() -> server.smsCode(phone) != null);
        type(login, R.id.login_password_text, server.smsCode(phone));
        click(login, R.id.login_btn);
        waitUntil(() -> app.isLogin(app, false));
    }
}
