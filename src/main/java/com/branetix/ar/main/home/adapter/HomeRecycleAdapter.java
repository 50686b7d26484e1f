/*
 * Builds the home feed as a fixed 24-row list using six view types. getItemViewType maps each
 * position to a type, and onCreateViewHolder inflates the layout and holder for that type.
 * onBindViewHolder then passes the position to the matching holder's bindType. When attached to a
 * GridLayoutManager, the adapter installs a span lookup that reuses getItemViewType, so every
 * section except the classify items fills a whole row.
 */
package com.branetix.ar.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.branetix.ar.R;
import com.branetix.ar.main.home.holder.HomeClassifyItemHolder;
import com.branetix.ar.main.home.holder.HomeGroupBookingItemHolder;
import com.branetix.ar.main.home.holder.HomeGroupBuyingItemHolder;
import com.branetix.ar.main.home.holder.HomeSecKillHolder;
import com.branetix.ar.main.home.holder.HomeSliderHolder;
import com.branetix.ar.main.home.holder.HomeTitleHolder;

public class HomeRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Distinct ids compared by getItemViewType, onCreateViewHolder and the span lookup.
     */
    public static final int TYPE_SLIDER = 0xff01;
    public static final int TYPE_SECKILL = 0xff02;
    public static final int TYPE_TITLE = 0xff03;
    public static final int TYPE_GROUP_BOOKING = 0xff04;
    public static final int TYPE_GROUP_BUYING = 0xff05;
    public static final int TYPE_CLASSIFY = 0xff06;
    /**
     * Passed to every holder; inflation uses the parent's context instead.
     */
    private Context context;
    public HomeRecycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the six types below, so the default branch is not reached
        // from this adapter.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_SLIDER:
                //首页轮播图
                holder = new HomeSliderHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.onerecycle_item_slider, parent, false));
                break;
            case TYPE_SECKILL:
                //商品秒杀
                holder = new HomeSecKillHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.onerecycle_item_seckill, parent, false));
                break;
            case TYPE_TITLE:
                //您可能喜欢
                holder = new HomeTitleHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.onerecycle_item_groupbooking, parent, false));
                break;
            case TYPE_GROUP_BOOKING:
                //团拼信息
                holder = new HomeGroupBookingItemHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_groupbooking_item, parent, false));
                break;
            case TYPE_GROUP_BUYING:
                //团购信息
                holder = new HomeGroupBuyingItemHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_groupbuying_item, parent, false));
                break;
            case TYPE_CLASSIFY:
                // 更多分类
                holder = new HomeClassifyItemHolder(context, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_classify_item, parent, false));
                break;
            default:
                Log.d("error","viewholder is null");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type, and gives each holder the
        // adapter position.
        if (holder instanceof HomeSliderHolder) {
            ((HomeSliderHolder) holder).bindType(position);
        }else if (holder instanceof HomeSecKillHolder) {
            ((HomeSecKillHolder) holder).bindType(position);
        }else if (holder instanceof HomeTitleHolder) {
            ((HomeTitleHolder) holder).bindType(position);
        }else if (holder instanceof HomeGroupBookingItemHolder) {
            ((HomeGroupBookingItemHolder) holder).bindType(position);
        }else if (holder instanceof HomeGroupBuyingItemHolder) {
            ((HomeGroupBuyingItemHolder) holder).bindType(position);
        }else if (holder instanceof HomeClassifyItemHolder) {
            ((HomeClassifyItemHolder) holder).bindType(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so positions always run from 0 to 23.
        return 24;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout by position: 0 slider, 1 seckill, 2/6/10 titles, 3–5 group booking, 7–9 group
        // buying, and 11–23 classify (13 items). Every branch overwrites the initial 0.
        int type = 0;
        if (position == 0) type = TYPE_SLIDER;// 轮播
        else if (position == 1) type = TYPE_SECKILL; //商品秒杀
        else if ((position == 2) || (position == 6) || (position == 10)) type = TYPE_TITLE;// 您可能喜欢
        else if ((position ==3 ) || (position == 4) || (position == 5)) type = TYPE_GROUP_BOOKING;// 团拼信息列表
        else if ((position ==7 ) || (position == 8) || (position == 9)) type = TYPE_GROUP_BUYING;// 团购信息列表
        else type =TYPE_CLASSIFY;

        return type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only when the manager is already a grid at attach time.
        // Otherwise every item gets the manager's default sizing.
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            //因为是网格的
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            //这个主要看，Adapter每个位置的type来进行合并，自己在里面计算。
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With FindFragment's six spans, position 4 (group booking) gets 6 and
                    // position 12 (classify) gets 3. The 13 classify items fill six rows of two,
                    // and the last row holds one.
                    int viewType = getItemViewType(position);
                    switch (viewType) {

                        case TYPE_SLIDER:
                        case TYPE_SECKILL:
                        case TYPE_TITLE:
                        case TYPE_GROUP_BOOKING:
                        case TYPE_GROUP_BUYING:
                            //占满整行
                            return gridManager.getSpanCount();
                        default:
                            //均分
                            return 3;
                    }
                }
            });
        }
    }
}
