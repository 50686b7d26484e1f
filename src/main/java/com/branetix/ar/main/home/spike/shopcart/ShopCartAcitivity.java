/*
 * Shows the shopping cart as a vertical list of ShopCart rows and opens the order confirmation
 * screen from the buy button. ShopCartAcitivity_ViewBinding assigns carRecycler and routes
 * buy-button clicks to buyImmediately, which is why both are package-private rather than private.
 * initView builds the list, the layout manager and the adapter in one pass, and cartList is the
 * adapter's backing data.
 */
package com.branetix.ar.main.home.spike.shopcart;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;
import com.branetix.ar.main.home.spike.SureOrderActivity;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAcitivity extends BaseActivity{

    @BindView(R.id.shop_car_recycler)
    RecyclerView carRecycler;
    private List<ShopCart> cartList;

    @Override
    protected void initView() {
        setViewLayout(R.string.shop_car_text, R.layout.activity_shop_cart);

        // Five ShopCart entries with no data, so the list always shows five rows built only from
        // the item layout.
        cartList = new ArrayList<>();
        cartList.add(new ShopCart());
        cartList.add(new ShopCart());
        cartList.add(new ShopCart());
        cartList.add(new ShopCart());
        cartList.add(new ShopCart());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Vertical orientation stacks rows top to bottom, one cart entry per row.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        carRecycler.setLayoutManager(linearLayoutManager);
        CommonAdapter adapter = new CommonAdapter<ShopCart>(this, R.layout.shopcart_list_item, cartList) {

            @Override
            public void convert(ViewHolder holder, ShopCart item) {

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            }
        };
        carRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.buy_immediately_btn)
    void buyImmediately() {
        // No extras are put on the intent, so the order screen receives nothing about the cart
        // contents.
        Intent intent = new Intent(this, SureOrderActivity.class);
        startActivity(intent);
    }
}
