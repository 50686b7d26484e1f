/*
 * An image carousel made of a ViewPager and a row of dot indicators in a FrameLayout. setList
 * copies the URLs, installs a new adapter, rebuilds the dots, and restarts the auto-advance
 * runnable. The runnable runs on the main-thread Handler only while the view is attached and there
 * is more than one image. Each page change recolours the dots through the pager's page listener.
 */
package com.branetix.ar.orther.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager 显示一组网络图片，底部圆点指示当前页，多于一张时每 3 秒自动翻到下一张。
 */
public class BannerView extends FrameLayout {

    /**
     * Auto-advance period in milliseconds.
     */
    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<String> imageList = new ArrayList<>();
    /**
     * Main looper, so nextPage can touch the ViewPager directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Tracks window attachment, so setList does not start the timer for a view that is off screen.
     */
    private boolean attached;
    /**
     * Reposts itself after every page turn, forming one self-renewing chain. Once the list drops
     * to one image or fewer, it stops reposting.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (imageList.size() > 1) {
                // The modulo wraps the last page back to the first. With 3 images, item 2 goes to
                // 0 and smooth-scrolls back across the pages in between.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageList.size(), true);
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // The pager is added first, so the dot row, added second, draws on top of it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicatorLayout, lp);
        // Any page change, by swipe or by timer, goes through this listener, so the dots follow
        // both.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * Copies the list, so later changes to the caller's list do not affect the banner.
     */
    public void setList(List<String> list) {
        imageList.clear();
        if (list != null) {
            imageList.addAll(list);
        }
        // A new adapter on each call makes the pager rebuild its pages and return to page 0, which
        // matches selectIndicator(0).
        viewPager.setAdapter(new BannerAdapter());
        indicatorLayout.removeAllViews();
        // A single image or an empty list gets no dots and no auto-advance.
        if (imageList.size() > 1) {
            for (int i = 0; i < imageList.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
                dotParams.leftMargin = dp(3);
                dotParams.rightMargin = dp(3);
                indicatorLayout.addView(dot, dotParams);
            }
            selectIndicator(0);
        }
        // Removing first keeps two repost chains from running at once when setList is called
        // repeatedly.
        handler.removeCallbacks(nextPage);
        if (imageList.size() > 1 && attached) {
            handler.postDelayed(nextPage, DELAY);
        }
    }

    /**
     * Each call builds new oval drawables: opaque white for the current page and about
     * half-transparent white for the others.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 6 dp at density 2.75 gives 16.5 + 0.5, which
        // truncates to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The removal before posting keeps repeated attach calls from starting a second chain.
        handler.removeCallbacks(nextPage);
        if (imageList.size() > 1) {
            handler.postDelayed(nextPage, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Stops the chain, so the handler no longer holds the runnable once the view leaves the
        // window.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    /**
     * Builds one center-cropped ImageView per page, loaded by Glide from the URL at that position
     * with a shared placeholder and error image.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView, so matching is by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext())
                    .load(imageList.get(position))
                    .placeholder(R.drawable.default_loading_img_min)
                    .error(R.drawable.default_loading_img_min)
                    .into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page the pager no longer keeps. The view is not reused.
            container.removeView((View) object);
        }
    }
}
