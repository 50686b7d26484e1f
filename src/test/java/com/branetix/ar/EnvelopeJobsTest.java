/*
 * Robolectric tests of the red-envelope flows: envelope markers on the home map tab and range
 * checks, hiding an envelope from a photographed scene through form checks, the area and activity
 * pickers and balance payment, and then finding, recognising and receiving envelopes in the AR
 * scan. Envelopes are seeded straight on the server and marked paid by hidden. PlaceGeocoder
 * replaces the geocoder with one static Address that fixAt sets and resetDevice clears. The scan
 * is created once by launchedScan and brought back for each envelope by toFront, the way a
 * singleTask activity is. Network timing is controlled by holding the server's monitor so its
 * handler threads stall.
 */
package com.branetix.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.branetix.ar.activity.ARScanActivity;
import com.branetix.ar.activity.ActivityClassifActivity;
import com.branetix.ar.activity.ActivityListActivity;
import com.branetix.ar.activity.AreaActivity;
import com.branetix.ar.activity.BalancePayActivity;
import com.branetix.ar.activity.EnvelopeActivity;
import com.branetix.ar.activity.LauncherActivity;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.bean.EnvelopeEntity;
import com.branetix.ar.fragment.HBDialogFragment2;
import com.branetix.ar.fragment.HBListFragment;
import com.branetix.ar.fragment.HBSuccessFragment;
import com.branetix.ar.fragment.HanrenFragment;
import com.branetix.ar.fragment.ShareFragment;
import com.branetix.ar.orther.timer.TimerThread;
import com.branetix.ar.orther.widgets.pwdview.GridPasswordView;
import com.branetix.ar.stub.server.StubServer;
import com.google.gson.JsonObject;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Red-envelope jobs: the map tab, hiding an envelope, finding and receiving one, the area picker. */
@Config(shadows = EnvelopeJobsTest.PlaceGeocoder.class)
public class EnvelopeJobsTest extends AppTestBase {
    /**
     * Merchant id for every envelope and attachment this class seeds. Envelopes are later received
     * by the logged-in seed user, so it is also the account whose balance is checked.
     */
    private static final String SEED_MID = "333353";

    /** The device's geocoder: names the place of every fix (Robolectric's answers nothing). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        static Address place;

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder present keeps code that checks Geocoder.isPresent() from
            // skipping the lookup.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Ignores the coordinates and max, so every fix resolves to the same place. With no
            // place set the answer is an empty list.
            return place == null ? new ArrayList<Address>() : Collections.singletonList(place);
        }
    }

    @After
    public void resetDevice() {
        PlaceGeocoder.place = null;
    }

    /** The phone's location fix at (lat, lng) in 浙江省杭州市西湖区, as the GPS reports it. */
    private void fixAt(double lat, double lng) {
        // These names match the receiveregion values hidden uses: 断桥残雪 for point envelopes and
        // 浙江省,杭州市,西湖区 for area envelopes.
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("浙江省");
        place.setLocality("杭州市");
        place.setSubLocality("西湖区");
        place.setFeatureName("断桥残雪");
        PlaceGeocoder.place = place;
        locateAt(lat, lng);
    }

    /** An envelope the merchant hid and paid (two shares of 1.00 in all, 1 km range); its id. */
    private String hidden(double lat, double lng, String deliverytype, String region, String binding, String typeid) throws IOException {
        // Two shares of 1.00 in total and a 1 km receive range. deliverytype 0 is a point envelope
        // at lat/lng and 1 is an area envelope. The order is paid from outside the balance
        // (isbalance 0) and then marked paid through the server.
        JsonObject r = post("api/app/user.ashx", "action", "AddArinfo", "mid", SEED_MID, "isbalance", "0",
                "imgurl", server.url() + "seed/hb.png", "imgname", "hb", "redpkcount", "2", "redpkmoney", "1.00",
                "redpktype", "0", "message", "来找我", "receivestarttime", "", "receiveendtime", "",
                "deliverytype", deliverytype, "latitude", String.valueOf(lat), "longitude", String.valueOf(lng),
                "receiverange", "1", "receiveregion", region, "bindingtype", binding, "typeid", typeid);
        assertTrue(server.markPaid(r.get("orno").getAsString()));
        String url = r.get("promotionurl").getAsString();
        // The envelope id is the last path segment of promotionurl: a URL ending in /abc yields
        // abc.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** The envelope markers on the home map tab (the centre pin and the user's mark left out). */
    private static List<Marker> envelopeMarkers(MainActivity main) {
        List<Marker> found = new ArrayList<>();
        for (Marker m : map(main).getMapScreenMarkers()) {
            // Only markers whose attached object is an Integer count as envelope markers, so other
            // map markers are skipped.
            if (m.getObject() instanceof Integer) found.add(m);
        }
        return found;
    }

    private static AMap map(MainActivity main) {
        return ((MapView) main.findViewById(R.id.hb_map_view)).getMap();
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first commits posted fragment transactions before the search.
        T f = found(activity, type);
        assertTrue(type.getSimpleName() + " not shown", f != null);
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T found(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The unchecked cast is guarded by isInstance. The first matching fragment wins.
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    @Test
    public void mapTabShowsNearAndAreaEnvelopesAndOpensTheScanInRange() throws Exception {
        // Registering a new user keeps this test's receive state apart from the seed user's.
        register("13900000001"); // a new user, with no photo of their own
        // The first two share one point, the third is an area envelope, and the fourth lies about
        // 0.018° (roughly 2 km) north of the fix. That puts the fourth outside the 1 km range, so
        // at the start only two markers show.
        List<String> ids = Arrays.asList(hidden(30.2600, 120.1530, "0", "断桥残雪", "0", ""),
                hidden(30.2600, 120.1530, "0", "断桥残雪", "0", ""),
                hidden(30.2400, 120.1000, "1", "浙江省,杭州市,西湖区", "0", ""),
                hidden(30.2772, 120.1517, "0", "北山街", "0", ""));
        fixAt(30.2592, 120.1517);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> envelopeMarkers(main).size() == 2);

        // The near pair makes one marker that opens their list; a row within range opens the scan.
        Marker pair = envelopeMarkers(main).get(0);
        assertTrue(map(main).performMarkerClick(pair));
        HBListFragment list = shown(main, HBListFragment.class);
        RecyclerView rows = (RecyclerView) dialogView(list, R.id.hb_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.envelope_item_view).performClick();
        // scanned consumes the started intent. The row's envelope must be the first hidden one,
        // ids[0].
        assertEquals(ids.get(0), scanned(main).getId());
        // The area envelope has no place of its own: its marker, by the user, opens the scan at once.
        map(main).performMarkerClick(envelopeMarkers(main).get(1));
        // The area envelope's marker starts the scan for ids[2] with no list in between.
        assertEquals(ids.get(2), scanned(main).getId());

        // Panned 2 km north to the last envelope, the server slow: once the new place's envelopes
        // are in, the old markers open nothing while its area envelopes are still on their way.
        Marker area = envelopeMarkers(main).get(1);
        // While this thread holds the server's monitor, the request the camera move triggers
        // stalls in a StubServer thread. The test relies on the server synchronizing its request
        // handling on itself.
        synchronized (server) {
            map(main).moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.2772, 120.1517)));
            waitUntil(() -> threadRunning(StubServer.class.getName()));
        }
        while (threadRunning(StubServer.class.getName())) Thread.sleep(10);
        synchronized (server) {
            // The second request, for the area envelopes, is held again. The stale area marker is
            // clicked while it is stuck and must be refused.
            waitUntil(() -> threadRunning(StubServer.class.getName()));
            assertFalse(map(main).performMarkerClick(area));
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        // It is out of the user's range, so the code's notice.
        waitUntil(() -> envelopeMarkers(main).size() == 1);
        map(main).performMarkerClick(envelopeMarkers(main).get(0));
        assertEquals("距离太远了哦，超出当前红包可领取范围.", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The envelope of the AR scan the activity started last. */
    private static EnvelopeEntity.Envelope scanned(FragmentActivity from) {
        // Consumes the next started intent, so a second call sees the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ARScanActivity.class.getName(), intent.getComponent().getClassName());
        return (EnvelopeEntity.Envelope) intent.getSerializableExtra("envelope");
    }

    private static View dialogView(DialogFragment fragment, int id) {
        return fragment.getDialog().findViewById(id);
    }

    /** Opens the hide screen from the map tab and lets it take its photo: camera surface up, phone held still. */
    private EnvelopeActivity photographed() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor is added before the hide screen starts, so the screen finds it
        // when it registers its listener.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.map_hb_btn);
        EnvelopeActivity hide = next(main, EnvelopeActivity.class);
        SurfaceView camera = hide.findViewById(R.id.camera_view);
        // Robolectric never creates a real surface, so each registered callback is told the
        // surface exists. This is what lets the camera preview and the capture go ahead.
        for (SurfaceHolder.Callback c : shadowOf(camera).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(camera.getHolder());
        }
        View taken = hide.findViewById(R.id.take_picture_success_layout);
        waitUntil(() -> {
            // The same reading is sent on every poll so the phone appears held still, until the
            // screen shows the captured photo's confirm layout.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{10, -60, 2}).build());
            return taken.getVisibility() == View.VISIBLE;
        });
        click(hide, R.id.take_picture_sure_btn);
        return hide;
    }

    @Test
    public void hideAnAreaEnvelopeWithAnActivityPaidFromTheBalanceAndFindItsCard() throws Exception {
        login(SEED_PHONE);
        // The scan is started before anything else so it stays alive under home, as it does after
        // a real launch. The later find steps bring it back with toFront.
        ActivityController<ARScanActivity> scan = launchedScan();
        // A 5.00 balance and a pay password of 123456 let the 1.00 envelope be paid from the
        // balance later.
        server.addEarning(SEED_MID, SEED_MID, "5.00");
        post("api/app/user.ashx", "action", "SetPayPwd", "mid", SEED_MID, "paypwd", "123456");
        fixAt(30.2592, 120.1517);
        EnvelopeActivity hide = photographed();
        HBDialogFragment2 form = shown(hide, HBDialogFragment2.class);
        ((TextView) dialogView(form, R.id.cet_hide_red_number)).setText("2");
        ((TextView) dialogView(form, R.id.cet_hide_red_total_amount)).setText("0.01");
        dialogView(form, R.id.cbtn_hide_red_submit).performClick();
        // Two shares of 0.01 in total make 0.005 each, below the 0.01 minimum, so submit is
        // refused with this toast.
        assertEquals("红包单个金额不能低于0.01元，请重新填写红包数量", toast());
        ((TextView) dialogView(form, R.id.cet_hide_red_total_amount)).setText("1.00");
        ((RadioButton) dialogView(form, R.id.rb_hide_red_area_delivery)).setChecked(true);
        dialogView(form, R.id.cbtn_hide_red_delivery_address).performClick();
        AreaActivity area = next(hide, AreaActivity.class);
        pick(area, "浙江省");
        pick(area, "杭州市");
        pick(area, "西湖区");
        assertTrue(area.isFinishing());
        // The picked levels are shown joined without separators, while the server stores them
        // comma-separated, as the check further down shows.
        assertEquals("浙江省杭州市西湖区", ((TextView) dialogView(form, R.id.cbtn_hide_red_delivery_address)).getText().toString());
        // A seckill chosen in the activity picker goes with the envelope (bindingtype 4, the selection as typeid).
        dialogView(form, R.id.cbtn_hide_red_activity).performClick();
        ActivityClassifActivity categories = next(hide, ActivityClassifActivity.class);
        RecyclerView groups = categories.findViewById(R.id.rv_activity_classif);
        waitUntil(() -> groups.getChildCount() > 0);
        groups.getChildAt(0).performClick();
        ActivityListActivity seckill = next(categories, ActivityListActivity.class);
        RecyclerView items = seckill.findViewById(R.id.rv_activity_list);
        waitUntil(() -> items.getChildCount() > 0);
        // The first seckill item of the first category is ticked, and the right button confirms
        // the choice back to the form.
        items.getChildAt(0).findViewById(R.id.iv_item_seckill_checkbox).performClick();
        click(seckill, R.id.base_ui_right_button);

        dialogView(form, R.id.cbtn_hide_red_submit).performClick();
        waitUntil(() -> shadowOf(hide).peekNextStartedActivity() != null);
        BalancePayActivity pay = next(hide, BalancePayActivity.class);
        ((GridPasswordView) pay.findViewById(R.id.gpv_balance_pay_paw)).setPassword("123456");
        waitUntil(() -> found(hide, HanrenFragment.class) != null);
        // 5.00 minus the 1.00 envelope leaves 4.00.
        assertEquals("4.00", server.balance(SEED_MID));
        HanrenFragment hidden = shown(hide, HanrenFragment.class);
        assertEquals("浙江省,杭州市,西湖区", ((TextView) dialogView(hidden, R.id.hanren_location_text)).getText().toString());
        dialogView(hidden, R.id.iv_hanren_close_page).performClick();
        MainActivity main = next(hide, MainActivity.class);

        // Found: its card shows the activity.
        waitUntil(() -> envelopeMarkers(main).size() == 1);
        // Tapping the one marker on the map tab brings the waiting scan to the front with the new
        // envelope.
        ARScanActivity ar = toFront(scan, tap(main, 0));
        recognised(ar);
        waitUntil(() -> "坚果礼盒限时秒杀".equals(text(ar, R.id.zhb_action_name)));
        // Both values are compared exactly as they come from the server's activity data.
        assertEquals("2017-06-18 23:59", text(ar, R.id.action_stauts_text));
        ImageView picture = ar.findViewById(R.id.zhb_action_img);
        // The product picture is set through a TransitionDrawable, which is how its fade-in over
        // the placeholder shows up.
        waitUntil(() -> picture.getDrawable() instanceof TransitionDrawable);
    }

    /** The hide form's amount checks hold when the type or the count changes after the amount. */
    @Test
    public void hideFormAmountChecksHoldWhenTypeOrCountChanges() throws Exception {
        login(SEED_PHONE);
        fixAt(30.2592, 120.1517);
        HBDialogFragment2 form = shown(photographed(), HBDialogFragment2.class);
        TextView count = (TextView) dialogView(form, R.id.cet_hide_red_number);
        View submit = dialogView(form, R.id.cbtn_hide_red_submit);
        View random = dialogView(form, R.id.rb_hide_red_random_red), fixed = dialogView(form, R.id.rb_hide_red_fixed_red);
        // A lone decimal point as the total, the type switched to fixed and back: a total of 0.00.
        count.setText("2");
        ((TextView) dialogView(form, R.id.cet_hide_red_total_amount)).setText(".");
        // Switching the type to fixed and back recomputes the total from the lone ".", which must
        // display as 0.00 and not fail to parse.
        fixed.performClick();
        random.performClick();
        assertEquals("0.00", ((TextView) dialogView(form, R.id.tv_show_total_amount)).getText().toString());

        // A total over its cap, then a new count: submit stays off.
        ((TextView) dialogView(form, R.id.cet_hide_red_total_amount)).setText("3000000");
        assertEquals("单次支付金额不能超过2000000元", toast());
        count.setText("3");
        // A new count must not re-enable submit while the total is still over its cap.
        assertFalse(submit.isEnabled());
        // So does a fixed single amount over 200.
        fixed.performClick();
        ((TextView) dialogView(form, R.id.cet_hide_red_single_amount)).setText("300");
        assertEquals("单个金额不能超过200元", toast());
        count.setText("4");
        // Likewise, a new count leaves submit disabled while the fixed single amount is over 200.
        assertFalse(submit.isEnabled());
    }

    /** The AR scan as the launcher starts it; it stays alive under home. */
    private static ActivityController<ARScanActivity> launchedScan() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // The scan is built from the intent the launcher started and set up, so it exists before
        // the map tab opens.
        ActivityController<ARScanActivity> scan = Robolectric.buildActivity(ARScanActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The guide intent is consumed here, so later getNextStartedActivity calls on the scan see
        // only what the test triggers.
        shadowOf(scan.get()).getNextStartedActivity(); // the first-run guide, left aside
        return scan;
    }

    /** A tap on the map's i-th envelope marker: the intent of the scan it starts. */
    private static Intent tap(MainActivity main, int i) {
        // performMarkerClick returns true only if the click was handled. The intent is consumed,
        // so the next tap reads a new one.
        assertTrue(map(main).performMarkerClick(envelopeMarkers(main).get(i)));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The scan, stopped under home, comes back to the front with the envelope (singleTask). */
    private static ARScanActivity toFront(ActivityController<ARScanActivity> scan, Intent find) {
        // The new intent is delivered while the scan is stopped and before restart, the order
        // Android uses for a singleTask activity brought back to the front.
        return scan.pause().stop().newIntent(find).restart().resume().get();
    }

    private static String text(ARScanActivity scan, int id) {
        return ((TextView) scan.findViewById(id)).getText().toString();
    }

    /** The engine, on its own thread, reports the envelope's target recognised; 2 s pass (opening animation). */
    private static void recognised(ARScanActivity scan) throws InterruptedException {
        // identifySuccess runs on a separate thread and is joined, like the engine's callback.
        // Advancing the main looper by 2 s then runs the opening animation's delayed posts.
        Thread engine = new Thread(scan::identifySuccess);
        engine.start();
        engine.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void findTheEnvelopeInArAndReceiveItOnce() throws Exception {
        login(SEED_PHONE);
        hidden(30.2600, 120.1530, "0", "断桥残雪", "0", "");
        ActivityController<ARScanActivity> scan = launchedScan();
        fixAt(30.2592, 120.1517);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> envelopeMarkers(main).size() == 1);
        Intent find = tap(main, 0);
        ARScanActivity ar = toFront(scan, find);
        // The title is the message hidden set (来找我), the address is the envelope's region, and the
        // user name comes from the merchant's data on the server.
        assertEquals("来找我", text(ar, R.id.advert_title));
        assertEquals("门道小店", text(ar, R.id.hb_user_name));
        assertEquals("断桥残雪", text(ar, R.id.hb_address_text));

        recognised(ar);
        // A plain envelope (binding 0) shows no countdown once recognised.
        assertEquals(View.GONE, ar.findViewById(R.id.time_appear_layout).getVisibility());
        ar.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您要放弃这个红包吗", shadowOf(ask).getMessage().toString());
        // The positive button keeps the envelope; in the give-up test it is the negative button
        // that gives it up.
        press(ask, DialogInterface.BUTTON_POSITIVE);
        String before = server.balance(SEED_MID);
        click(ar, R.id.hb_image_view);
        waitUntil(() -> found(ar, HBSuccessFragment.class) != null);
        String share = ((TextView) dialogView(found(ar, HBSuccessFragment.class), R.id.zhb_success_money_text)).getText().toString();
        // The new balance must be the old one plus the received share, with the trailing 元
        // stripped. Both are summed as BigDecimal so a value like 0.37 is not changed by double
        // rounding.
        assertEquals(new BigDecimal(before).add(new BigDecimal(share.replace("元", ""))).toPlainString(), server.balance(SEED_MID));

        // The same envelope found again: the code's notice, whose button leaves for home.
        toFront(scan, find);
        recognised(ar);
        click(ar, R.id.hb_image_view);
        // Waits for an alert other than the give-up question, since getLatestAlertDialog still
        // returns that one until a new dialog shows.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.notify_hb_received_text), shadowOf(notice).getMessage().toString());
        press(notice, DialogInterface.BUTTON_POSITIVE);
        // The notice's positive button sends the user back to MainActivity.
        next(ar, MainActivity.class);
    }

    /** A picture-text or video attachment the merchant made (the attachment pickers' job); its id. */
    private String attachment(String kind, String... fields) throws IOException {
        // Every attachment gets the same base fields with title 西湖, and the kind-specific
        // name/value pairs are appended.
        List<String> all = new ArrayList<>(Arrays.asList("action", kind, "type", "add", "memloginid", SEED_MID, "title", "西湖"));
        all.addAll(Arrays.asList(fields));
        JsonObject r = post("api/hudong/hudong.ashx", all.toArray(new String[0]));
        return r.getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void attachmentShowsByBindingTypeWhileTheCountdownRuns() throws Exception {
        login(SEED_PHONE);
        String img = server.url() + "seed/west-lake.png", video = server.url() + "seed/west-lake.mp4";
        // The video URL is registered with a 3000 ms duration so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Binding types 1, 2 and 4 with their attachment ids, or typeid y1 for the activity. The
        // three points differ in latitude and show as three separate markers. The picture is
        // listed twice, giving the banner two pages.
        hidden(30.2600, 120.1530, "0", "断桥残雪", "1", attachment("pic", "img", img + "," + img, "imginfo", "欢迎来到西湖"));
        hidden(30.2610, 120.1530, "0", "断桥残雪", "2", attachment("video", "videoimg", img, "videopath", video));
        // The test relies on the markers being indexed in hiding order, so taps 0, 1 and 2 reach
        // these three in turn.
        hidden(30.2620, 120.1530, "0", "断桥残雪", "4", "y1");
        ActivityController<ARScanActivity> scan = launchedScan();
        fixAt(30.2592, 120.1517);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> envelopeMarkers(main).size() == 3);
        ARScanActivity ar = scan.get();
        View loading = ar.findViewById(R.id.loading_progress_bar);

        // Picture-text: its pictures in the banner (its text is read aloud).
        toFront(scan, tap(main, 0));
        recognised(ar);
        assertEquals(View.VISIBLE, ar.findViewById(R.id.time_appear_layout).getVisibility());
        // The countdown text is filled in once the countdown starts after recognition.
        waitUntil(() -> !text(ar, R.id.hb_time_text).isEmpty());
        waitUntil(() -> loading.getVisibility() == View.GONE);
        ViewGroup banner = ar.findViewById(R.id.ar_web_view);
        // The banner's first child is the ViewPager, holding one page per picture.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // Video: it plays once prepared.
        toFront(scan, tap(main, 1));
        recognised(ar);
        waitUntil(() -> loading.getVisibility() == View.GONE);
        // Playback starts once the loading bar hides, which follows the player finishing
        // preparation.
        assertTrue(((PLVideoTextureView) ar.findViewById(R.id.ar_video_view)).isPlaying());

        // Activity: its card, whose product picture fades in over the placeholder.
        toFront(scan, tap(main, 2));
        recognised(ar);
        waitUntil(() -> "一元夺宝·保温杯".equals(text(ar, R.id.zhb_action_name)));
        ImageView picture = ar.findViewById(R.id.zhb_action_img);
        waitUntil(() -> picture.getDrawable() instanceof TransitionDrawable);
    }

    @Test
    public void givingUpStopsTheCountdownAndTheNextEnvelopeIsReceivedAfterItsOwnRecognition() throws Exception {
        login(SEED_PHONE);
        String img = server.url() + "seed/west-lake.png";
        // The first envelope carries a picture-text attachment, so recognising it starts a
        // countdown. The second is a plain envelope.
        String first = hidden(30.2600, 120.1530, "0", "断桥残雪", "1", attachment("pic", "img", img, "imginfo", "欢迎来到西湖"));
        String second = hidden(30.2610, 120.1530, "0", "断桥残雪", "0", "");
        ActivityController<ARScanActivity> scan = launchedScan();
        fixAt(30.2592, 120.1517);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> envelopeMarkers(main).size() == 2);
        ARScanActivity ar = toFront(scan, tap(main, 0));
        recognised(ar);
        ar.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE); // 放弃

        toFront(scan, tap(main, 1));
        // Giving up must stop the countdown: no TimerThread may still run once the next envelope
        // is shown.
        waitUntil(() -> !threadRunning(TimerThread.class.getName()));
        // Until the new envelope is recognised, neither the envelope image nor the countdown may
        // show, or it could be taken without its own recognition.
        assertEquals(View.GONE, ar.findViewById(R.id.hb_image_view).getVisibility());
        assertEquals(View.GONE, ar.findViewById(R.id.time_appear_layout).getVisibility());
        recognised(ar);
        click(ar, R.id.hb_image_view);
        waitUntil(() -> found(ar, HBSuccessFragment.class) != null);
        // The second envelope now answers 0003 and the first, which was given up, still answers
        // 0000. So the receive went to the second and not the first.
        assertEquals("0003", post("api/app/user.ashx", "action", "ReceiveAr", "arid", second, "memloginid", SEED_MID).get("retCode").getAsString());
        assertEquals("0000", post("api/app/user.ashx", "action", "ReceiveAr", "arid", first, "memloginid", SEED_MID).get("retCode").getAsString());

        // Turned: the card comes back without its envelope, so share has no link to share.
        ARScanActivity turned = scan.recreate().get();
        dialogView(shown(turned, HBSuccessFragment.class), R.id.zhb_success_share_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(found(turned, ShareFragment.class));
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs what the button's click posted, such as a dismissal or an activity start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row named name in the area picker's current list (its view: tabs, divider, list). */
    private static void pick(AreaActivity area, String name) {
        // The content layout's first child is the area selector, and its third child is the list
        // of the current level.
        ViewGroup selector = (ViewGroup) ((ViewGroup) area.findViewById(R.id.base_ui_content_layout)).getChildAt(0);
        ListView list = (ListView) selector.getChildAt(2);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                // Clicks by position with no view, using the position as the id too. Idling lets
                // the picker move to the next level or finish after the last pick.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name missing from the current level fails the test at once instead of leaving the
        // picker at the wrong level.
        throw new AssertionError("no " + name);
    }
}
