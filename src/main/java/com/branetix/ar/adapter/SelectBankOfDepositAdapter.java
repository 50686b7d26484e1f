/*
 * Shows the bank names as a single-choice list. The adapter keeps the chosen row index itself, so
 * each bind just ticks the box whose position matches it. A tap on the row or on its box stores
 * the new index, redraws every row so the old tick clears, and reports the position and bank to
 * the registered listener.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branetix.ar.R;
import com.branetix.ar.bean.BankClassify;
import com.branetix.ar.holder.SelectBankOfDepositHolder;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

/**
 * 开户银行列表（单选）：点选一行即勾上该行并回调 OnCheckedBankOfDeposit。
 */
public class SelectBankOfDepositAdapter extends BaseRecyclerViewAdapter<BankClassify.KaihuBank, SelectBankOfDepositHolder> {

    /**
     * -1 means nothing is chosen yet, so no box is ticked on first display.
     */
    private int checkedPosition = -1;
    private OnCheckedBankOfDeposit mOnCheckedBankOfDeposit;

    public SelectBankOfDepositAdapter(Context context) {
        super(context);
    }

    public void setmOnCheckedBankOfDeposit(OnCheckedBankOfDeposit onCheckedBankOfDeposit) {
        this.mOnCheckedBankOfDeposit = onCheckedBankOfDeposit;
    }

    @Override
    protected void bindDataToItemView(SelectBankOfDepositHolder holder, final int position) {
        final BankClassify.KaihuBank bank = items.get(position);
        holder.bankName.setText(bank.getBankname());
        holder.mCheckBox.setChecked(position == checkedPosition);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = position;
                // A full refresh is what unticks the previously chosen row, because that row is
                // only rebound and never told directly.
                notifyDataSetChanged();
                // The listener is optional; without it the choice is only shown.
                if (mOnCheckedBankOfDeposit != null) {
                    mOnCheckedBankOfDeposit.checkedBankOfDeposit(position, bank);
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.mCheckBox.setOnClickListener(listener);
    }

    @Override
    public SelectBankOfDepositHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_ui_item_select_bank, parent, false);
        return new SelectBankOfDepositHolder(view);
    }

    public interface OnCheckedBankOfDeposit {
        void checkedBankOfDeposit(int position, BankClassify.KaihuBank entity);
    }
}
