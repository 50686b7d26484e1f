/*
 * Gives each Robolectric test a fresh StubServer, whose url() goes into the ar.server system
 * property, and records every activity the app creates so tear-down can destroy those still open.
 * JUnit runs startServer before each test and stopServer after it. stopServer destroys leftover
 * screens and pumps the main looper until app threads go quiet. Only then does it clear the
 * property, stop the server and reset PayTask and the default EventBus. The helpers build on one
 * another: type and click drive views, waitUntil pumps the looper while real network threads
 * reply, next turns a started intent into a live screen, and login and register chain all of them.
 */
package com.branetix.ar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.branetix.ar.activity.LoginActivity;
import com.branetix.ar.activity.RegisterActivity;
import com.branetix.ar.activity.SetPasswordActivity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.stub.server.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server stand-in: each test gets a fresh server on a
 * loopback port, and the one host setting (system property ar.server) points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Created in startServer and stopped in stopServer, so post, login and the SMS-code lookups
     * only work between those two calls.
     */
    protected StubServer server;
    protected ARApplication app;

    /** The screens this test opened and Android has not destroyed yet. */
    private final List<Activity> open = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The server starts first so its url() exists before the property is set from it.
        server = StubServer.start();
        System.setProperty("ar.server", server.url());
        app = ARApplication.getArApplication();
        // Every activity the app creates goes into open, whether a test built it or another screen
        // started it, and leaves open when destroyed. So open holds exactly the screens stopServer
        // still has to destroy.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { open.add(a); }
            @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    @After
    public void stopServer() throws Exception {
        // Screens still open keep their one-second tick threads (code countdowns, video progress)
        // posting to the main looper, where the next test's set-up would run them on dead windows:
        // destroy them as Android would, then let those threads and in-flight image loads finish.
        // What a destroyed screen's late callbacks throw here belongs to no test.
        for (Activity activity : new ArrayList<>(open)) {
            // The loop runs over a copy because each performDestroy fires onActivityDestroyed,
            // which removes the activity from open mid-iteration. A throw from one screen is
            // swallowed so the remaining screens are still destroyed.
            try {
                ReflectionHelpers.callInstanceMethod(activity, "performDestroy");
            } catch (RuntimeException ignored) {
            }
        }
        long start = System.currentTimeMillis();
        // Pumps the main looper in 20 ms steps for at least 300 ms, then keeps going while another
        // thread still runs app code, with a hard stop at 3 s. For example, a tick thread that
        // ends at 500 ms stops the loop at about 520 ms, and one that never ends is abandoned at
        // 3000 ms.
        do {
            try {
                // Exceptions from late callbacks of destroyed screens are dropped, so tear-down
                // always reaches the server stop below.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (RuntimeException ignored) {
            }
            Thread.sleep(20);
        } while ((threadRunning("com.branetix.ar.") || System.currentTimeMillis() - start < 300) && System.currentTimeMillis() - start < 3000);
        System.clearProperty("ar.server");
        // Reached only after app threads have settled or 3 s have passed, so requests still in
        // flight have had time to reach the server before it goes away.
        server.stop();
        PayTask.reset(); // a payment mark left unused pays nothing in the next test
        // screens of this test are never destroyed: a new default EventBus keeps them from the next test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // Nulling the static defaultInstance makes the next EventBus.getDefault() build a new bus,
        // so subscribers registered by this test's screens receive none of the next test's posts.
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Whether a thread other than this one runs code of a class whose name starts with classPrefix. */
    protected static boolean threadRunning(String classPrefix) {
        // Checks every live thread's stack. A match is any frame whose class name starts with the
        // prefix, so a thread merely blocked inside app code still counts.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // The caller is skipped so the tear-down loop, which itself runs in a class under
            // com.branetix.ar., does not count itself.
            if (thread.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(classPrefix)) return true;
            }
        }
        return false;
    }

    /** Runs the main looper and gives the network threads real time until cond holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier cond) {
        // The deadline is only checked while cond is false, so a condition already true on entry
        // returns at once without idling the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass runs 20 ms of main-looper time, then sleeps 10 ms of real time. The sleep
            // lets background threads post their results, and the next pass runs them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt becomes unchecked so callers need not declare
                // InterruptedException.
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity that from started last, created and resumed as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Robolectric's getNextStartedActivity removes the intent it returns. Repeated calls
        // therefore consume the started intents one by one, in the order they were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Compares by class name and uses the started class name as the failure message, so a
        // wrong screen is named in the failure.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        // setup() drives the new screen through create, start, resume and visible, with the
        // started intent and its extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Finds the view in the activity's own tree only, so views inside a dialog need their own
     * lookup.
     */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        // performClick returns false when the view has no click listener, so a tap on an inert
        // view fails here.
        assertTrue(view.performClick());
        // idle() runs what the handler posted to the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A form posted to the server stand-in, as another client of the server posts it; the JSON reply. */
    protected JsonObject post(String path, String... fields) throws IOException {
        // fields alternate name and value. For example, post(p, "a", "1 2", "b", "x") sends
        // a=1+2&b=x. Only values are URL-encoded; names go as given.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // path is appended to url() with nothing between them, so it takes no leading slash. Tests
        // elsewhere build URLs as url() + "page/...".
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // Turning on output makes HttpURLConnection send a POST once the body stream is opened.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so an error reply fails the
        // test rather than being parsed.
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The device's location fix at (lat, lng), as the GPS reports it to the AMap location stand-in. */
    protected void locateAt(double lat, double lng) {
        // Grants both location permissions, enables the GPS provider, then delivers one fix
        // through the shadow LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        // Both the wall-clock time and the elapsed-realtime nanos are taken from the current
        // clocks, so the fix is dated now on either clock.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    /** The first view of the type in view's tree. */
    protected static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, checking view before its children and children in index order. The first
        // match in that order is returned, and null if none matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The merchant account the server stand-in's seed data holds. */
    protected static final String SEED_PHONE = "13800000000";

    /** Logs in through the app's own login screen: phone, SMS code from the server, login. */
    protected void login(String phone) {
        // The SMS code cannot be known in advance, so it is read from the server once the request
        // has reached it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_text, phone);
        click(login, R.id.login_verify_text);
        waitUntil(() -> server.smsCode(phone) != null);
        type(login, R.id.login_password_text, server.smsCode(phone));
        click(login, R.id.login_btn);
        // Done when the application reports a login, which happens only after the login reply has
        // been handled.
        waitUntil(() -> app.isLogin(app, false));
    }

    /** Registers phone through the login screen (RegisterActivity type 0); the app then logs it in. */
    protected void register(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register button starts RegisterActivity. verifyPhone then leads on to
        // SetPasswordActivity, whose confirm logs the new account in.
        click(login, R.id.phone_register_btn);
        RegisterActivity reg = next(login, RegisterActivity.class);
        verifyPhone(reg, phone);
        SetPasswordActivity set = next(reg, SetPasswordActivity.class);
        setPassword(set, "abcd1234");
        waitUntil(() -> app.isLogin(app, false));
        // Also requires that all three screens have been told to finish once logged in.
        assertTrue(reg.isFinishing() && set.isFinishing() && login.isFinishing());
    }

    /** Asks the SMS code for phone on a RegisterActivity, types it and goes on. */
    protected void verifyPhone(RegisterActivity reg, String phone) {
        // Reset first so the toast matched below comes from this request and not from an earlier
        // one.
        ShadowToast.reset();
        type(reg, R.id.register_phone_text, phone);
        click(reg, R.id.get_verification_code_btn);
        // The expected toast shows the phone masked: for 13800000000, substring(0, 3) is 138 and
        // substring(7) is 0000, giving 138****0000.
        waitUntil(() -> ("我们已经给您的" + phone.substring(0, 3) + "****" + phone.substring(7) + "发送了验证短信").equals(toast()));
        type(reg, R.id.register_vefiricode_text, server.smsCode(phone));
        click(reg, R.id.verification_login_btn);
    }

    protected void setPassword(SetPasswordActivity set, String password) {
        // The same text goes into both fields so the two entries match.
        type(set, R.id.forget_password_text_1, password);
        type(set, R.id.forget_password_text_2, password);
        click(set, R.id.verify_password_btn);
    }
}
