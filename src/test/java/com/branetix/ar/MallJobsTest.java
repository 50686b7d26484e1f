/*
 * Drives the mall screens under Robolectric by clicking real views and following the activity each
 * click starts, asserting tab labels, countdown text, dialog counts, payment toasts and list
 * rebinding along the way. Every click is followed by an idle of the main looper, so handlers and
 * posted work finish before the next assertion. Activities returned by next are kept and clicked
 * again later, which lets one detail or product screen lead to several different next screens in
 * turn. The helpers at the end find views by id in the first list row or by exact text anywhere
 * under a root view.
 */
package com.branetix.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.branetix.ar.activity.MainActivity;
import com.branetix.ar.main.home.FindFragment;
import com.branetix.ar.main.home.PayActivity;
import com.branetix.ar.main.home.onemoney.LastResultActivity;
import com.branetix.ar.main.home.onemoney.OMProductDetailActivity;
import com.branetix.ar.main.home.onemoney.OMSunShareActivity;
import com.branetix.ar.main.home.onemoney.OMTuwenDetailActivity;
import com.branetix.ar.main.home.onemoney.OneMoneyActivity;
import com.branetix.ar.main.home.onemoney.PastResultActivity;
import com.branetix.ar.main.home.onemoney.RechargeActivity;
import com.branetix.ar.main.home.spike.PageFragment;
import com.branetix.ar.main.home.spike.SureOrderActivity;
import com.branetix.ar.main.home.spike.address.ReceiverAddressActivity;
import com.branetix.ar.main.home.spike.bean.TimeBean;
import com.branetix.ar.main.home.spike.product.ProductDetailActivity;
import com.branetix.ar.main.home.spike.shopcart.ShopCartAcitivity;
import com.branetix.ar.orther.util.anim.ActivityUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The mall screens of main/home: the home list, the one-yuan purchase and the seckill order, as their code joins them. */
public class MallJobsTest extends AppTestBase {

    @Test
    public void oneYuanGalleryAndTabsLeadToDetailResultsOrderAndRecharge() {
        OneMoneyActivity one = Robolectric.buildActivity(OneMoneyActivity.class).setup().get();
        idle();
        tap(item(one.findViewById(R.id.last_result_recycler), R.id.om_gallery_item));
        OMProductDetailActivity detail = next(one, OMProductDetailActivity.class);
        ViewPager pager = one.findViewById(R.id.one_money_pager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) one.findViewById(R.id.one_money_home_tabs)).getChildAt(0);
        // Checks the label first so that tapping child 3 is known to select the same page index
        // the pager assertion expects.
        assertEquals("总需", ((TextView) tabs.getChildAt(3)).getText().toString());
        tap(tabs.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        // Requires getItem(3) to return the fragment the pager already attached; a newly created
        // fragment would have no view, and the next line would throw.
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(3).getView();
        tap(item(page.findViewById(R.id.product_pager_recycler), R.id.one_money_product_item));
        next(one, OMProductDetailActivity.class);
        // The link is found by text anywhere in the window rather than by id.
        tap(byText(one.getWindow().getDecorView(), "查看全部"));
        next(one, LastResultActivity.class);

        // The detail screen opened from the gallery is reused here for four separate clicks, each
        // expected to start a different activity.
        click(detail, R.id.tw_detail_view);
        next(detail, OMTuwenDetailActivity.class);
        click(detail, R.id.past_result_view);
        next(detail, PastResultActivity.class);
        click(detail, R.id.sun_share_view);
        next(detail, OMSunShareActivity.class);
        click(detail, R.id.buy_immediately_btn);
        next(detail, SureOrderActivity.class);

        ActivityUtil.startRechargeActivity(one);
        RechargeActivity recharge = next(one, RechargeActivity.class);
        click(recharge, R.id.rl_recharge_weixin_pay);
        // Clicking the WeChat pay row must check its radio button, not only the button itself.
        assertTrue(((RadioButton) recharge.findViewById(R.id.rb_weixin_radio)).isChecked());
    }

    @Test
    public void seckillSlotToProductSpecCartOrderAndUnpaidAlipay() {
        TimeBean slot = new TimeBean();
        // Status 1 is the slot state that the fragment labels 距结束, as asserted below.
        slot.setStatus(1);
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        final FragmentActivity host = hostController.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PageFragment.newInstance(slot)).commitNow();
        assertEquals("距结束", ((TextView) host.findViewById(R.id.staus_text)).getText().toString());
        // Waits until the seconds text has moved off "00", which shows the countdown has started
        // ticking before its other fields are read.
        waitUntil(() -> !"00".equals(((TextView) host.findViewById(R.id.time_second_text)).getText().toString()));
        assertEquals("00:19:", ((TextView) host.findViewById(R.id.time_hour_text)).getText().toString()
                + ((TextView) host.findViewById(R.id.time_minute_text)).getText());
        tap(item(host.findViewById(R.id.spike_recycler_view), R.id.buy_immediately_btn));
        // The host is paused while the product flow runs and resumed at the end, to check that the
        // countdown ticks again afterwards.
        hostController.pause();
        ProductDetailActivity product = next(host, ProductDetailActivity.class);

        ViewGroup tabs = (ViewGroup) ((ViewGroup) product.findViewById(R.id.product_detail_tabs)).getChildAt(0);
        assertEquals("评价", ((TextView) tabs.getChildAt(2)).getText().toString());
        click(product, R.id.shop_car_text);
        ShopCartAcitivity cart = next(product, ShopCartAcitivity.class);
        // The cart's own buy button leads to the order screen. The product screen is then used
        // again for the spec dialog path.
        click(cart, R.id.buy_immediately_btn);
        next(cart, SureOrderActivity.class);

        click(product, R.id.product_size_menu);
        Dialog spec = ShadowDialog.getLatestDialog();
        tap(spec.findViewById(R.id.add_btn));
        // A single tap of the add button must leave the count text at 2.
        assertEquals("2", ((TextView) spec.findViewById(R.id.product_count_text)).getText().toString());
        tap(spec.findViewById(R.id.buy_immediately_btn));
        SureOrderActivity order = next(product, SureOrderActivity.class);
        tap(byText(order.getWindow().getDecorView(), "选择收货地址"));
        next(order, ReceiverAddressActivity.class);
        // Submitting is done on the same order screen after the address picker was started from
        // it, so both intents come from one activity.
        tap(byText(order.getWindow().getDecorView(), "提交订单"));
        PayActivity pay = next(order, PayActivity.class);
        click(pay, R.id.alipay_radio_button);
        tap(byText(pay.getWindow().getDecorView(), "立即支付"));
        // Choosing Alipay and paying finishes the pay screen at once. The cancel toast arrives
        // later, so it is polled for.
        assertTrue(pay.isFinishing());
        waitUntil(() -> "支付已取消".equals(toast()));

        hostController.resume();
        TextView second = host.findViewById(R.id.time_second_text);
        String shown = second.getText().toString();
        // The resumed countdown must change the seconds text from the value captured just before.
        waitUntil(() -> !shown.equals(second.getText().toString()));
    }

    @Test
    @Config(qualifiers = "land")
    public void homeTitleScrolledBackShowsItsMoreLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FindFragment()).commitNow();
        RecyclerView list = main.findViewById(R.id.home_recycle_view);
        idle();
        // Twenty steps of 100 px move the list 2000 px down. Idling after each step lets layout
        // and binding run before the next scroll.
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 100);
            idle();
        }
        // The last bound child must be adapter position 23, which proves the list scrolled far
        // enough for position 2 to be off screen.
        assertEquals(23, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
        // Scrolls back 50 px at a time until position 2 is bound again, so the row checked below
        // is a freshly rebound holder.
        while (list.findViewHolderForAdapterPosition(2) == null) {
            list.scrollBy(0, -50);
            idle();
        }
        View more = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_group_booking_more);
        assertEquals(View.VISIBLE, more.getVisibility());
    }

    private static void idle() {
        // Runs every task queued on the main looper, so click handlers and posted updates finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        assertNotNull(view);
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(view.performClick());
        idle();
    }

    /** The view id inside the first row the list shows. */
    private static View item(RecyclerView list, int id) {
        // Child 0 is the first row laid out, which after scrolling need not be adapter position 0.
        return list.getChildAt(0).findViewById(id);
    }

    /**
     * Depth-first search in child order that returns the first TextView, including buttons, whose
     * whole text equals the string, or null.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
