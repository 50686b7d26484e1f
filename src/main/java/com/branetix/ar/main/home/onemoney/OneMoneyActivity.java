/*
 * Builds the one-money home screen. It shows a horizontal strip of placeholder items and a
 * four-tab pager of product fragments, then fires a product request. The request callbacks only
 * print what they receive. Tapping a strip item opens product detail, and showAllResult opens
 * LastResultActivity.
 */
package com.branetix.ar.main.home.onemoney;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jalvazo.customerview.pagetab.PagerSlidingTabStrip;
import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;
import com.branetix.ar.main.home.onemoney.bean.ActionRequest;
import com.branetix.ar.main.home.onemoney.bean.OneAction;
import com.branetix.ar.main.home.onemoney.bean.OneActionLoader;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OneMoneyActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    /**
     * Reuses the last_result_recycler id, the same id LastResultActivity binds, but here inside
     * this activity's own layout.
     */
    @BindView(R.id.last_result_recycler)
    RecyclerView productRecycler;
    @BindView(R.id.one_money_home_tabs)
    PagerSlidingTabStrip pagerSlidTab;
    @BindView(R.id.one_money_pager)
    ViewPager productPager;
    /**
     * These placeholder items only set how many cells the strip has, and none of their fields are
     * read.
     */
    private List<OneAction> actionList;

    @Override
    protected void initView() {
        setViewLayout(R.string.one_money_text,R.layout.activity_one_money);
        // The bound views are dereferenced from here on, so they must already be bound when
        // setViewLayout returns.
        initLastRecyclerView();
        productPager.setAdapter(new HomeTabAdapter(getSupportFragmentManager()));
        pagerSlidTab.setViewPager(productPager);
        // All of the listener methods below are empty, so page changes trigger nothing in this
        // activity.
        pagerSlidTab.setOnPageChangeListener(this);

        // Asks for the first page of ten products, with type and isend both set to "all" and an
        // empty shop name.
        ActionRequest actionRequest = new ActionRequest();
        actionRequest.setAction("selectproduct");
        actionRequest.setType("all");
        actionRequest.setPagesize(10);
        actionRequest.setPageindex(1);
        actionRequest.setIsend("all");
        actionRequest.setShopname("");

        // Results are only printed, and nothing from the response reaches the pager or the strip.
        OneActionLoader.getActionData(actionRequest, new BaseObserver<OneAction>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                System.out.println("请求出错:"+e.toString());
            }

            @Override
            public void onNext(OneAction value) {
                System.out.println("响应返回..."+value.toString());
                // Printing happens before the base onNext, so each value is logged whether or not
                // the base class goes on to call onSuccess.
                super.onNext(value);
            }

            @Override
            public void onSuccess(OneAction value) {
                System.out.println("the value is "+value);
            }
        });
    }

    /**
     * Opens LastResultActivity and does not use the View argument.
     */
    public void showAllResult(View view) {
        Intent intent = new Intent(OneMoneyActivity.this,LastResultActivity.class);
        startActivity(intent);
    }

    private void initLastRecyclerView() {
        actionList = new ArrayList<>();
        actionList.add(new OneAction());
        actionList.add(new OneAction());
        actionList.add(new OneAction());
        actionList.add(new OneAction());
        actionList.add(new OneAction());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        productRecycler.setLayoutManager(linearLayoutManager);
        productRecycler.setAdapter(new CommonAdapter(this,R.layout.one_money_gallery_item,actionList) {
            @Override
            public void convert(ViewHolder holder, Object o) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Each bound cell gets a click listener that opens the product detail screen, and
                // no item data goes into the Intent.
                holder.setOnClickListener(R.id.om_gallery_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OneMoneyActivity.this, OMProductDetailActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
