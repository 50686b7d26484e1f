/*
 * Holds one row of the bank picker: a bank name label and a real CheckBox, looked up by id in
 * initView.
 */
package com.branetix.ar.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvazo.customerview.autolayout.utils.AutoUtils;
import com.branetix.ar.R;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

/**
 * 选择收款银行
 */
public class SelectBankOfDepositHolder extends BaseRecyclerViewHolder{
    /**
     * The field names differ from the ids: bankName reads tv_item_select_bank_name.
     */
    public TextView bankName;
    /**
     * This is the view at cb_select_bank. It is an actual CheckBox, not an ImageView.
     */
    public CheckBox mCheckBox;
    public SelectBankOfDepositHolder(View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
    }

    @Override
    protected void initView() {
        bankName = itemView.findViewById(R.id.tv_item_select_bank_name);
        mCheckBox = itemView.findViewById(R.id.cb_select_bank);
    }
}
