/*
 * Lists AMap PoiItem search results as name and address rows. The row whose title equals
 * addres_info is shown in red with the state icon, and the rest in normal colors. The highlighted
 * position is recorded in currentAddressIndex as a side effect of binding.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.branetix.ar.R;
import com.branetix.ar.holder.PoiSearchHolder;
import com.branetix.ar.orther.view.adapter.BaseRecyclerViewAdapter;

/**
 * 地址搜索
 */

public class PoiSearchAdapter extends BaseRecyclerViewAdapter<PoiItem, PoiSearchHolder> {

    /**
     * Title of the place to highlight, compared exactly through TextUtils.equals.
     */
    private String addres_info = "";

    /**
     * -1 until a matching row is bound; this class only sets it when a match is bound and never
     * resets it, so callers that need a reset use setCurrentAddressIndex.
     */
    private int currentAddressIndex = -1;

    public PoiSearchAdapter(Context context) {
        super(context);
    }

    public PoiSearchAdapter(Context context, String addres_info) {
        super(context);
        this.addres_info = addres_info;
    }

    /**
     * Rebinds every visible row so each one compares its title with the new value.
     */
    public void setAddres_info(String addres_info) {
        this.addres_info = addres_info;
        notifyDataSetChanged();
    }

    public int getCurrentAddressIndex() {
        return currentAddressIndex;
    }

    public void setCurrentAddressIndex(int currentAddressIndex) {
        this.currentAddressIndex = currentAddressIndex;
    }

    @Override
    protected void bindDataToItemView(PoiSearchHolder poiSearchHolder, final int position) {
        final PoiItem poiItem = items.get(position);
        poiSearchHolder.tv_item_poisearch_name.setText(poiItem.getTitle());
        // City, district and snippet are joined with no separator between them.
        poiSearchHolder.tv_item_poisearch_address.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        // Setting the index here means it only reflects rows that have actually been bound.
        if (TextUtils.equals(addres_info, poiItem.getTitle())) {
            setCurrentAddressIndex(position);
            poiSearchHolder.iv_item_poisearch_state.setVisibility(View.VISIBLE);
            poiSearchHolder.tv_item_poisearch_name.setTextColor(context.getResources().getColor(R.color.red));
            poiSearchHolder.tv_item_poisearch_address.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            // Icon and colors are reset because holders are recycled and may still show a previous
            // highlight.
            poiSearchHolder.iv_item_poisearch_state.setVisibility(View.GONE);
            poiSearchHolder.tv_item_poisearch_name.setTextColor(context.getResources().getColor(R.color.back_color));
            poiSearchHolder.tv_item_poisearch_address.setTextColor(context.getResources().getColor(R.color.prompt_text_color));
        }
    }

    @Override
    public PoiSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_poisearch, parent, false);
        return new PoiSearchHolder(inflate);
    }
}
