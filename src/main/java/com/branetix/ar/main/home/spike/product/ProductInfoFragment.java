/*
 * A dialog where the user picks a purchase quantity and goes on to order. The minus and plus
 * buttons step count between 1 and 100 and show the new value. Close dismisses the dialog, and buy
 * opens SureOrderActivity.
 */
package com.branetix.ar.main.home.spike.product;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseDialogFragment;
import com.branetix.ar.main.home.spike.SureOrderActivity;

/**
 * <h1> 商品详细信息</h1>
 * <p>
 * 类说明：商品规格
 */

public class ProductInfoFragment extends BaseDialogFragment {

    @BindView(R.id.product_count_text)
    TextView countText;
    /**
     * Starts at 1, and countText changes only when count does, so the text shown before the first
     * tap comes from the layout.
     */
    private int count = 1;

    @Override
    protected void initView() {
        setDialogView(R.layout.fragment_product_size_layout);
    }

    @OnClick(R.id.info_close_btn)
    void closeSelf() {
        dismiss();
    }

    @OnClick(R.id.minus_btn)
    void minusCount() {
        // At 1, a minus tap does nothing, so the count never drops below 1.
        if (count > 1) {
            count--;
            countText.setText(String.valueOf(count));
        }
    }

    @OnClick(R.id.add_btn)
    void addCount() {
        // Caps the count at 100: from 99 one tap gives 100, and further taps are ignored.
        if (count < 100) {
            count++;
            countText.setText(String.valueOf(count));
        }
    }

    @OnClick(R.id.buy_immediately_btn)
    void buyImmediately() {
        // The chosen count is not put into the intent.
        Intent intent = new Intent(getContext(), SureOrderActivity.class);
        startActivity(intent);
    }
}
