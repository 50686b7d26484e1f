/*
 * Shows at most one address, the one kept under "addr" in preferences, with the stored name and
 * mobile as its heading. The list is rebuilt in onResume, so it reflects any change made while
 * another screen, such as the create-address page, was open.
 */
package com.branetix.ar.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.main.home.spike.address.CreateAddressActivity;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址：列出账户里保存的地址（账户详情刷新用户信息时存下的 addr），底部"新增收货地址"进入创建地址页
 */
public class UserReceiverAddressActivity extends BaseActivity {

    @BindView(R.id.address_recycler)
    RecyclerView addressRecycler;
    private List<String> addressList = new ArrayList<>();

    @Override
    protected void initView() {
        setViewLayout(R.string.receiver_address_title, R.layout.activity_user_receiver_address);
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        addressRecycler.setAdapter(new CommonAdapter<String>(this, android.R.layout.simple_list_item_2, addressList) {
            @Override
            public void convert(ViewHolder holder, String address) {
                // Name and mobile are read from preferences each time the row is bound, so they
                // are current when drawn; missing values show as empty text.
                PreferenceUtil preference = PreferenceUtil.getPreference(ARApplication.getArApplication());
                holder.setText(android.R.id.text1, preference.getStringPreference("name", "") + "  "
                        + preference.getStringPreference("mobile", ""));
                holder.setText(android.R.id.text2, address);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first means repeated resumes never duplicate the row; an empty or missing addr
        // leaves the list empty.
        addressList.clear();
        String addr = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("addr", "");
        if (!TextUtils.isEmpty(addr)) {
            addressList.add(addr);
        }
        // The adapter holds this same list object, so notifying it is enough to redraw.
        addressRecycler.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.al_add_receiver_address)
    void addAddress() {
        startActivity(new Intent(this, CreateAddressActivity.class));
    }
}
