/*
 * Wires SharingEconomyActivity to its layout: the constructor finds each required view by id,
 * assigns it to the activity's field, and gives the eight clickable rows a debouncing listener
 * that forwards the tapped view to the activity's onClick. Each clickable view is also kept in a
 * private field, so unbind can remove its listener after clearing the activity's fields.
 * Construction is marked for the UI thread, and a second unbind throws.
 */
package com.branetix.ar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvazo.customerview.autolayout.AutoRelativeLayout;
import com.branetix.ar.R;

public class SharingEconomyActivity_ViewBinding implements Unbinder {
  private SharingEconomyActivity target;

  /**
   * Held only so unbind can detach the click listeners; the activity's own fields are cleared
   * separately.
   */
  private View rlFaceToFaceView;
  private View rlWeixiFriendsView;
  private View rlCircleOfFriendsView;
  private View rlQqFriendsView;
  private View rlQzoneView;
  private View rlSinaMicroblogView;
  private View rlTotalRevenueView;
  private View rlHeadcountView;

  @UiThread
  public SharingEconomyActivity_ViewBinding(SharingEconomyActivity target) {
    // Searches from the decor view, so every id is looked up across the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharingEconomyActivity_ViewBinding(final SharingEconomyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method involved, so a layout missing any of these rows fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.rl_face_to_face, "field 'rlFaceToFace' and method 'onClick'");
    target.rlFaceToFace = Utils.castView(view, R.id.rl_face_to_face, "field 'rlFaceToFace'", AutoRelativeLayout.class);
    rlFaceToFaceView = view;
    // Every row passes the tapped view itself, so the activity's onClick tells the rows apart by
    // id; the debouncing base class drops taps that follow too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixi_friends, "field 'rlWeixiFriends' and method 'onClick'");
    target.rlWeixiFriends = Utils.castView(view, R.id.rl_weixi_friends, "field 'rlWeixiFriends'", AutoRelativeLayout.class);
    rlWeixiFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_circle_of_friends, "field 'rlCircleOfFriends' and method 'onClick'");
    target.rlCircleOfFriends = Utils.castView(view, R.id.rl_circle_of_friends, "field 'rlCircleOfFriends'", AutoRelativeLayout.class);
    rlCircleOfFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq_friends, "field 'rlQqFriends' and method 'onClick'");
    target.rlQqFriends = Utils.castView(view, R.id.rl_qq_friends, "field 'rlQqFriends'", AutoRelativeLayout.class);
    rlQqFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qzone, "field 'rlQzone' and method 'onClick'");
    target.rlQzone = Utils.castView(view, R.id.rl_qzone, "field 'rlQzone'", AutoRelativeLayout.class);
    rlQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sina_microblog, "field 'rlSinaMicroblog' and method 'onClick'");
    target.rlSinaMicroblog = Utils.castView(view, R.id.rl_sina_microblog, "field 'rlSinaMicroblog'", AutoRelativeLayout.class);
    rlSinaMicroblogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTotalRevenueTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue_title, "field 'tvTotalRevenueTitle'", TextView.class);
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_total_revenue, "field 'rlTotalRevenue' and method 'onClick'");
    target.rlTotalRevenue = Utils.castView(view, R.id.rl_total_revenue, "field 'rlTotalRevenue'", AutoRelativeLayout.class);
    rlTotalRevenueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadcountTitle = Utils.findRequiredViewAsType(source, R.id.tv_headcount_title, "field 'tvHeadcountTitle'", TextView.class);
    target.tvHeadcount = Utils.findRequiredViewAsType(source, R.id.tv_headcount, "field 'tvHeadcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_headcount, "field 'rlHeadcount' and method 'onClick'");
    target.rlHeadcount = Utils.castView(view, R.id.rl_headcount, "field 'rlHeadcount'", AutoRelativeLayout.class);
    rlHeadcountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are read by the activity's cursor setup, pager setup and page listener.
    target.cursor = Utils.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", ImageView.class);
    target.sharingEconomyViewpager = Utils.findRequiredViewAsType(source, R.id.sharing_economy_viewpager, "field 'sharingEconomyViewpager'", ViewPager.class);
    target.tvTotalRevenueUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue_unit, "field 'tvTotalRevenueUnit'", TextView.class);
    target.tvHeadcountUnit = Utils.findRequiredViewAsType(source, R.id.tv_headcount_unit, "field 'tvHeadcountUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharingEconomyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the check above rejects any repeated call.
    this.target = null;

    target.rlFaceToFace = null;
    target.rlWeixiFriends = null;
    target.rlCircleOfFriends = null;
    target.rlQqFriends = null;
    target.rlQzone = null;
    target.rlSinaMicroblog = null;
    target.tvTotalRevenueTitle = null;
    target.tvTotalRevenue = null;
    target.rlTotalRevenue = null;
    target.tvHeadcountTitle = null;
    target.tvHeadcount = null;
    target.rlHeadcount = null;
    target.cursor = null;
    target.sharingEconomyViewpager = null;
    target.tvTotalRevenueUnit = null;
    target.tvHeadcountUnit = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity as target.
    rlFaceToFaceView.setOnClickListener(null);
    rlFaceToFaceView = null;
    rlWeixiFriendsView.setOnClickListener(null);
    rlWeixiFriendsView = null;
    rlCircleOfFriendsView.setOnClickListener(null);
    rlCircleOfFriendsView = null;
    rlQqFriendsView.setOnClickListener(null);
    rlQqFriendsView = null;
    rlQzoneView.setOnClickListener(null);
    rlQzoneView = null;
    rlSinaMicroblogView.setOnClickListener(null);
    rlSinaMicroblogView = null;
    rlTotalRevenueView.setOnClickListener(null);
    rlTotalRevenueView = null;
    rlHeadcountView.setOnClickListener(null);
    rlHeadcountView = null;
  }
}
