/*
 * Lists the saved receiver address as a single-item list. It reads one address, plus the name and
 * phone, from shared preferences and shows them in a two-line system row. Tapping a row closes the
 * screen.
 */
package com.branetix.ar.main.home.spike.address;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.activity.BaseActivity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1> 选择收货地址</h1>
 * <p>
 * 类说明：提交订单时选择收货地址，列出账户保存的地址，点选后回到订单页
 */
public class ReceiverAddressActivity extends BaseActivity {

    @BindView(R.id.address_recycler)
    RecyclerView addressRecycler;

    @Override
    protected void initView() {
        setViewLayout(R.string.receiver_address_title, R.layout.activity_receiver_address);
        // final because the adapter's anonymous class reads it inside convert.
        final PreferenceUtil preference = PreferenceUtil.getPreference(ARApplication.getArApplication());
        List<String> addressList = new ArrayList<>();
        // Only one address is stored under a single key, so the list has at most one row; an empty
        // value gives an empty list.
        String addr = preference.getStringPreference("addr", "");
        if (!TextUtils.isEmpty(addr)) {
            addressList.add(addr);
        }
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Uses the platform two-line row, so text1 and text2 are the only views convert can fill.
        addressRecycler.setAdapter(new CommonAdapter<String>(this, android.R.layout.simple_list_item_2, addressList) {
            @Override
            public void convert(ViewHolder holder, String address) {
                // Name and phone are read for each row rather than stored in the list, joined by
                // two spaces; an unset value shows as empty.
                holder.setText(android.R.id.text1, preference.getStringPreference("name", "") + "  "
                        + preference.getStringPreference("mobile", ""));
                holder.setText(android.R.id.text2, address);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the screen only; this handler sets no result and posts nothing.
                        finish();
                    }
                });
            }
        });
    }
}
