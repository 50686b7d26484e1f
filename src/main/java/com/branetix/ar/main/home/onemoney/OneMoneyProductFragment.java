/*
 * Fills one pager page with a two-column grid of five placeholder products, and tapping any card
 * opens the product detail screen. HomeTabAdapter creates four of these fragments, one per tab,
 * all built the same way, so every tab shows the same grid.
 */
package com.branetix.ar.main.home.onemoney;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;
import com.branetix.ar.main.home.onemoney.bean.OneAction;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OneMoneyProductFragment extends BaseFragment {

    @BindView(R.id.product_pager_recycler)
    RecyclerView productRecycler;
    private List<OneAction> actionList;

    @Override
    protected void initFragemntView() {
        // productRecycler is dereferenced below, so it must already be bound once setFragmentView
        // returns.
        setFragmentView(R.layout.fragment_one_money_product_page);
        actionList = new ArrayList<>();
        actionList.add(new OneAction());
        actionList.add(new OneAction());
        actionList.add(new OneAction());
        actionList.add(new OneAction());
        actionList.add(new OneAction());
        // With two spans, the five items fill rows of 2, 2 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        gridLayoutManager.setSpanCount(2);
        productRecycler.setLayoutManager(gridLayoutManager);
        productRecycler.setAdapter(new CommonAdapter(getContext(),R.layout.one_money_product_list_item,actionList) {
            @Override
            public void convert(ViewHolder holder, Object o) {

            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // convert is empty, so this listener is the only thing set on each card, and the
                // card shows its layout as inflated.
                holder.setOnClickListener(R.id.one_money_product_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getContext() gives the host activity's context while the fragment is
                        // attached, and no item data goes into the Intent.
                        Intent intent = new Intent(getContext(), OMProductDetailActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }
}
