/*
 * Hosts the product detail screen as a ViewPager of ProductDetailAdapter pages under a
 * PagerSlidingTabStrip. onCreate binds the views, attaches the adapter, links the strip to the
 * pager and registers this activity for page changes. Each page change recolours the tab titles so
 * the selected one stands out. buttonClick dispatches bottom-bar taps by view id: add-to-cart and
 * follow show a notice through ConstUtil, while buy-now and cart open their activities.
 */
package com.branetix.ar.main.home.spike.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.pagetab.PagerSlidingTabStrip;
import com.branetix.ar.R;
import com.branetix.ar.main.home.spike.SureOrderActivity;
import com.branetix.ar.main.home.spike.shopcart.ShopCartAcitivity;
import com.branetix.ar.orther.util.anim.ConstUtil;

/**
 * <h1> 秒杀</h1>
 * <p>
 * 类说明：商品详情界面
 */
public class ProductDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.product_detail_view_pager)
    ViewPager productPager;
    @BindView(R.id.product_detail_tabs)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.favorite_text)
    TextView favoriteText;

    private boolean isFavorite;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Must run before the bound fields are used on the following lines, or they would still be
        // null.
        ButterKnife.bind(this);

        productPager.setAdapter(new ProductDetailAdapter(getSupportFragmentManager()));
        tabStrip.setViewPager(productPager);
        // The page listener is registered on the strip, and onPageSelected here forwards the
        // position to the title recolouring.
        tabStrip.setOnPageChangeListener(this);
        // Paints tab 0 as selected for the starting state, and later changes come through
        // onPageSelected.
        setSelectTextColor(0);
    }

    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * Ids not listed fall through to the default branch and do nothing.
     */
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.add_shop_car_btn:
                ConstUtil.showNotifyText(this,"加入购物车成功");
                break;
            case R.id.buy_immediately_btn:
                // Opens the order confirmation screen with an empty intent, so no product data is
                // passed along.
                Intent orderIntent = new Intent(this,SureOrderActivity.class);
                startActivity(orderIntent);
                break;
            case R.id.shop_car_text:
                Intent intent = new Intent(this,ShopCartAcitivity.class);
                startActivity(intent);
                break;
            case R.id.favorite_text:
                if(isFavorite){
                }
                // The follow notice is shown on every tap, whatever isFavorite holds.
                ConstUtil.showNotifyText(this,"关注成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted title in step with the page the user swiped or tapped to.
        setSelectTextColor(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Expects the strip's first child to be a LinearLayout whose first three children are
     * TextViews, one per tab. For example, position 1 gives tab 1 the select colour and tabs 0 and
     * 2 the normal title colour.
     */
    private void setSelectTextColor(int position) {
        for (int i = 0; i < 3; i++) {
            LinearLayout linearLayout = (LinearLayout) tabStrip.getChildAt(0);
            TextView tabTextView = (TextView) linearLayout.getChildAt(i);
            if (position == i) {
                tabTextView.setTextColor(getResources().getColor(R.color.title_table_select_color));
            } else {
                tabTextView.setTextColor(getResources().getColor(R.color.product_title_text_color));
            }
        }
    }
}
