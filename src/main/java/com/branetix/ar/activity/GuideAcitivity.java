/*
 * onCreate binds the views, adds one square dot per guide image, gives the pager an adapter that
 * makes an ImageView per page, and selects the first page by hand. onPageSelected then colours the
 * dots and shows the start button on the last page. The button and the back key both lead to
 * enterHome.
 */
package com.branetix.ar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetix.ar.R;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;

/**
 * 首次启动的引导页：左右滑动的引导图，下方圆点指示当前页，最后一页显示"立即体验"。
 * 离开引导页即记下已看过（isFirst=false）并进入主页面。
 */
public class GuideAcitivity extends Activity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.guide_view_pager)
    ViewPager guidePager;
    @BindView(R.id.guide_point_layout)
    LinearLayout pointLayout;
    @BindView(R.id.guide_start_btn)
    ImageButton startBtn;

    /**
     * Its length sets the page count, the number of dots and which page is last.
     */
    private int[] guideImages = new int[]{R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // 8 dp in pixels; each dot is that size square, and half of it on each side leaves one
        // dot's width between dots.
        int pointSize = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < guideImages.length; i++) {
            View point = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
            params.setMargins(pointSize / 2, 0, pointSize / 2, 0);
            pointLayout.addView(point, params);
        }
        guidePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guideImages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself, so the page key is the view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideAcitivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(guideImages[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removed on destroy, so the pager holds only the pages it keeps alive.
                container.removeView((View) object);
            }
        });
        guidePager.addOnPageChangeListener(this);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterHome();
            }
        });
        // Called directly so the dots and button are set for page 0 before any swipe.
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            // The current page's dot gets the accent colour, the rest grey.
            pointLayout.getChildAt(i).setBackgroundColor(getResources().getColor(
                    i == position ? R.color.colorAccent : R.color.noraml_gray_color));
        }
        startBtn.setVisibility(position == guideImages.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        // Back does not just close the guide; it also records it as seen and goes on.
        enterHome();
    }

    /**
     * 记下引导已看过，进入主页面
     */
    private void enterHome() {
        // Written before leaving, so the next launch sees isFirst false.
        PreferenceUtil.getPreference(this).setBoolPreference("isFirst", false);
        ActivityUtil.findBackHome(this);
        finish();
    }
}
