/*
 * Drives the invite-to-earn screen end to end: each test seeds invitees and their earnings in the
 * test server, logs in, opens the screen from the user tab, and waits for both tabs' first pages
 * before it asserts anything. open builds that whole path and stores the screen in se, which rows,
 * text and pull all read, so open has to run first in every test. pull fakes a finger drag over a
 * list's refresh frame to ask for a refresh or the next page. The share result is forced through
 * ShareAction's test switch, which resetShare turns back off after every test so one test's
 * success setting never carries into the next.
 */
package com.branetix.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetix.ar.activity.BaseWebActivity;
import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.activity.SharingEconomyActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing economy (invite to earn), opened from the user tab's row after the app's own login. */
public class SharingJobsTest extends AppTestBase {
    /**
     * Every seeded invite and earning is filed under this id, so it has to match the account the
     * seed login resolves to, or the screen would list nothing.
     */
    private static final String MID = "333353"; // the seeded account's id
    /**
     * Set only by open; every helper below reads the screen through it.
     */
    private SharingEconomyActivity se;

    @After
    public void resetShare() {
        // Runs after each test, including a failed one, so a later test's share taps answer
        // failure again unless that test turns success back on.
        ShareAction.setTestSucceeds(false);
    }

    /** Logs in, puts n invitees with an earning of 1.50 each in the store, opens the screen from the user tab. */
    private void open(int n) {
        login(SEED_PHONE);
        for (int i = 0; i < n; i++) {
            // Invitee ids run u0 to u(n-1), each with one earning of 1.50, so the total is n times
            // 1.50: 3 gives 4.50 and 12 gives 18.00.
            server.addInvite(MID, "u" + i);
            server.addEarning(MID, "u" + i, "1.50");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 is the user tab; idling the main looper runs the queued fragment switch so the
        // sharing row exists before it is clicked.
        main.setTabSelect(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.rl_my_center_sharing_economy);
        se = next(main, SharingEconomyActivity.class);
        // The predicate stays false while any dialog built on se is still showing; it compares
        // base contexts because each dialog's own context wraps the activity rather than being it.
        waitUntil(() -> { // both tabs' first pages are in (their progress dialogs closed)
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == se) return false;
            }
            return true;
        });
    }

    private int rows(int recyclerId) {
        // getItemCount counts the adapter's rows, not the laid-out children, so rows scrolled off
        // screen still count.
        return ((RecyclerView) se.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) se.findViewById(id)).getText().toString();
    }

    /** A finger drags dy px over the list's pull-to-refresh frame (down: refresh, up: load more). */
    private void pull(int frameId, int dy) {
        View frame = se.findViewById(frameId);
        long t = SystemClock.uptimeMillis();
        // A downward drag starts near the top at y 10 and an upward one lower at 150 so the finger
        // has room; for dy 400 the points are 10, 50, 410, 410, and for dy -400 they are 150, 110,
        // -250, -250.
        int y = dy > 0 ? 10 : 150;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y + dy / 10f, y + dy, y + dy};
        for (int i = 0; i < 4; i++) {
            // All four events share the down time t and are spaced 50 ms apart at a fixed x of 20,
            // which makes them read as one continuous gesture.
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 20, ys[i], 0));
        }
    }

    @Test
    public void revenueInvitesQrCodeRulesAndShareFromUserTab() {
        open(3);
        assertEquals(3, rows(R.id.total_revenue_recycler));
        assertEquals("4.50", text(R.id.tv_total_revenue));
        // Tapping the headcount header moves the pager to page 1, the successful invites list,
        // which is what the next assertions read.
        click(se, R.id.rl_headcount);
        assertEquals(1, ((ViewPager) se.findViewById(R.id.sharing_economy_viewpager)).getCurrentItem());
        assertEquals(3, rows(R.id.rv_success_revenue_recycler));
        assertEquals("3", text(R.id.tv_headcount));

        click(se, R.id.rl_face_to_face); // my invite QR code: the stand-in's picture, loaded in the dialog
        DialogFragment qr = (DialogFragment) se.getSupportFragmentManager().findFragmentByTag("QRFragment");
        ImageView image = qr.getDialog().findViewById(R.id.share_qr_image);
        waitUntil(() -> image.getDrawable() instanceof TransitionDrawable); // faded in from the placeholder
        qr.getDialog().findViewById(R.id.qr_close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(qr.isAdded());

        // The right title button opens the rules page, whose loaded address has to end with the
        // account id.
        click(se, R.id.base_ui_right_button);
        BaseWebActivity rules = next(se, BaseWebActivity.class);
        assertEquals(se.getString(R.string.share_action_rule), ((TextView) rules.findViewById(R.id.base_ui_title_text)).getText().toString());
        assertEquals("http://www.promo-site.example/promotion/guiz.htm?id=" + MID,
                shadowOf((WebView) rules.findViewById(R.id.base_web_view)).getLastLoadedUrl());

        for (int row : new int[]{R.id.rl_weixi_friends, R.id.rl_circle_of_friends, R.id.rl_qq_friends, R.id.rl_qzone, R.id.rl_sina_microblog}) {
            // Reset so that toast() reports the toast from this row and not the one left over from
            // the previous row.
            ShadowToast.reset();
            click(se, row); // no share app here: the service answers failure
            assertEquals("分享失败", toast());
        }
        // Flips the share service to success for the last tap only; resetShare undoes it after the
        // test.
        ShareAction.setTestSucceeds(true);
        click(se, R.id.rl_weixi_friends);
        assertEquals("分享成功", toast());
    }

    /** Pages of 10: scrolling to the end appends the short last page; pulling down goes back to page 1. */
    @Test
    public void listsLoadMoreAtTheEndAndRefreshToFirstPage() {
        // Twelve invitees make a full first page of 10 and a short second page of 2.
        open(12);
        assertEquals("18.00", text(R.id.tv_total_revenue));
        assertEquals("12", text(R.id.tv_headcount));
        int[][] lists = {{R.id.total_revenue_recycler, R.id.total_revenue_refresh},
                {R.id.rv_success_revenue_recycler, R.id.xrl_success_invite_refresh}};
        for (int[] list : lists) {
            assertEquals(10, rows(list[0]));
            RecyclerView recycler = se.findViewById(list[0]);
            // A 5000 px scroll goes well past ten rows, so the list reaches its end and loads page
            // 2, making 12 rows.
            recycler.scrollBy(0, 5000);
            waitUntil(() -> rows(list[0]) == 12);
            recycler.scrollBy(0, -5000); // back at the top, then pull down
            // A downward pull from the top asks for page 1 again, and the refreshed list replaces
            // the 12 rows with 10 rather than adding to them.
            pull(list[1], 400);
            waitUntil(() -> rows(list[0]) == 10);
            recycler.scrollBy(0, 5000); // the refreshed list pages on again
            waitUntil(() -> rows(list[0]) == 12);
        }
    }

    /** Empty first pages leave the lists and counts empty and turn load more off; a refresh asks page 1 again. */
    @Test
    public void emptyListsTurnLoadMoreOffUntilRefresh() {
        // With no invitees, both totals show a bare 0 and not 0.00.
        open(0);
        assertEquals(0, rows(R.id.total_revenue_recycler));
        assertEquals(0, rows(R.id.rv_success_revenue_recycler));
        assertEquals("0", text(R.id.tv_total_revenue));
        assertEquals("0", text(R.id.tv_headcount));
        // Data added after the first, empty load, so any later request for a page would come back
        // with one row.
        server.addInvite(MID, "u1");
        server.addEarning(MID, "u1", "2.00");
        // Upward drags ask for more; since the empty first page turned load more off, neither list
        // sends a request.
        pull(R.id.total_revenue_refresh, -400);
        pull(R.id.xrl_success_invite_refresh, -400);
        // Waits a fixed second of wall-clock time; the lists still being empty after that shows no
        // page was asked for.
        long end = System.currentTimeMillis() + 1000; // time enough for a page the pull would have asked
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(0, rows(R.id.total_revenue_recycler));
        assertEquals(0, rows(R.id.rv_success_revenue_recycler));

        // Downward pulls refresh page 1, which picks up u1 and its 2.00.
        pull(R.id.total_revenue_refresh, 400);
        pull(R.id.xrl_success_invite_refresh, 400);
        waitUntil(() -> rows(R.id.total_revenue_recycler) == 1 && rows(R.id.rv_success_revenue_recycler) == 1);
        assertEquals("2.00", text(R.id.tv_total_revenue));
        assertEquals("1", text(R.id.tv_headcount));
    }
}
