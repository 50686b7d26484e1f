/*
 * Drives a RecyclerView of activity rows in which section title rows and three kinds of goods rows
 * each carry a selectable checkbox. The goods kinds are told apart by the bean's seltype, "ms",
 * "pt" or "tg". Selection state is kept in batchMap, keyed by each bean's activityid, not in the
 * beans, and every bind reads it to pick the selected or unchecked drawable. setData replaces the
 * list and resets the entries through initCheckBox. A title checkbox calls initCheckBox again with
 * its seltype, while a goods checkbox flips only its own entry; after either click the listener is
 * told so the host can recount, for example through getBatchMap.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.branetix.ar.R;
import com.branetix.ar.bean.ActivityListBean;
import com.branetix.ar.holder.ActivityListHolder;
import com.branetix.ar.holder.ActivityListTitleHolder;
import com.branetix.ar.holder.PinTuanHolder;
import com.branetix.ar.holder.SeckillHolder;
import com.branetix.ar.holder.TuanGouHolder;
import com.branetix.ar.orther.view.holder.BaseRecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动列表
 */

public class MultiSelectActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told after every checkbox click, title or goods; when null the clicks only change the map
     * and the drawable.
     */
    private OnCalculatedQuantityListener onCalculatedQuantityListener;

    /**
     * Backs every row, title rows included, so an adapter position indexes straight into this
     * list; null or empty gives zero rows.
     */
    private List<ActivityListBean> mResultBeen;
    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Also decides whether initCheckBox overwrites each bean's seltype and activityid before
     * filling the map.
     */
    private boolean isWhetherSingleActivity = false; //判断是否只要选择单次个活动

    //标题类型
    public static final int TYPE_TITLE = 1;
    //秒杀商品类型
    public static final int TYPE_SECKILL_CONTENT = 2;
    //拼团商品类型
    public static final int TYPE_PINTUAN_CONTENT = 3;
    //团购商品类型
    public static final int TYPE_GROUP_PURCHAS_CONTENT = 4;


    /**
     * Values are unboxed while binding each row, so every bound row's activityid must already have
     * an entry, which initCheckBox puts in.
     */
    private Map<String, Boolean> batchMap; // 用于保存checkBox的状态

    /**
     * The map starts empty and is filled only once setData or initCheckBox runs over a list.
     */
    public MultiSelectActivityListAdapter(Context context, boolean isWhetherSingleActivity) {
        mContext = context;
        this.isWhetherSingleActivity = isWhetherSingleActivity;
        mInflater = LayoutInflater.from(context);
        batchMap = new HashMap<String, Boolean>();
    }

    /**
     * Returns the adapter's own map rather than a copy, so later clicks show up in it; in single
     * mode its keys carry the seltype prefix written by initCheckBox.
     */
    public Map<String, Boolean> getBatchMap() {
        return batchMap;
    }

    public void setOnCalculatedQuantityListener(OnCalculatedQuantityListener onCalculatedQuantityListener) {
        this.onCalculatedQuantityListener = onCalculatedQuantityListener;
    }

    /**
     * Resets every row to unchecked: with an empty seltype the filter in initCheckBox is skipped
     * and all rows get a false entry, and in single mode each bean's seltype is set to "".
     */
    public void setData(List<ActivityListBean> resultBeen) {
        this.mResultBeen = resultBeen;
        initCheckBox(false, "");
    }

    /**
     * In single mode every bean is first given this seltype, so all rows get a false entry;
     * otherwise only rows whose seltype already equals it get one.
     */
    public void setData(List<ActivityListBean> resultBeen, String seltype) {
        this.mResultBeen = resultBeen;
        initCheckBox(false, seltype);
    }

    /**
     * Sets the checked state for a whole group of rows and then rebinds the whole list. When
     * isWhetherSingleActivity is true, every bean is stamped with the given seltype first, so the
     * seltype filter below then matches every row. Example: seltype "ms", id "12" and an empty
     * activityid give the key "ms%12"; a later call with "pt" reads the "12" after the "%" and
     * turns it into "pt%12".
     */
    public void initCheckBox(boolean isChecked, String seltype) {
        if (mResultBeen != null && !mResultBeen.isEmpty()) {
            if (batchMap != null) {
                int length = mResultBeen.size();
                for (int i = 0; i < length; i++) {
                    ActivityListBean activityListBean = mResultBeen.get(i);
                    if (isWhetherSingleActivity) {
                        activityListBean.seltype = seltype;
                        // A non-empty activityid wins over id; if both are empty the key is just
                        // the seltype followed by "%". An activityid already keyed by an earlier
                        // call keeps only its part after the first "%", so no key is prefixed
                        // twice.
                        String id = "";
                        if (!TextUtils.isEmpty(activityListBean.id)) {
                            id = activityListBean.id;
                        }
                        if (!TextUtils.isEmpty(mResultBeen.get(i).activityid)) {
                            id = activityListBean.activityid.substring(activityListBean.activityid.indexOf("%") + 1);
                        }
                        activityListBean.activityid = activityListBean.seltype + "%" + id;
                    }
                    // With a seltype, rows of other seltypes are left out, so their entries keep
                    // whatever value they had.
                    if (!TextUtils.isEmpty(seltype)) {
                        if (TextUtils.equals(seltype, mResultBeen.get(i).seltype)) {
                            batchMap.put(mResultBeen.get(i).activityid, isChecked);
                        }
                    } else {
                        batchMap.put(mResultBeen.get(i).activityid, isChecked);
                    }
                }
            }
        }
        // Runs even for a null or empty list, so every visible row is redrawn from the map after
        // each call.
        notifyDataSetChanged();
    }

    /**
     * Maps the view type to a layout and holder. Any type not listed, including the -1 that
     * getItemViewType returns for unknown rows, falls back to the generic activity list layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        ViewGroup vContent;
        if (viewType == TYPE_TITLE) {
            ViewGroup vTilte = (ViewGroup) mInflater.inflate(R.layout.item_activity_list_title_layout, parent, false);
            holder = new ActivityListTitleHolder(vTilte);
        } else if (viewType == TYPE_SECKILL_CONTENT) {
            vContent = (ViewGroup) mInflater.inflate(R.layout.item_seckill_layout, parent, false);
            holder = new SeckillHolder(vContent);
        } else if (viewType == TYPE_PINTUAN_CONTENT) {
            vContent = (ViewGroup) mInflater.inflate(R.layout.item_pintuan_layout, parent, false);
            holder = new PinTuanHolder(vContent);
        } else if (viewType == TYPE_GROUP_PURCHAS_CONTENT) {
            vContent = (ViewGroup) mInflater.inflate(R.layout.item_tuangou_layout, parent, false);
            holder = new TuanGouHolder(vContent);
        } else {
            vContent = (ViewGroup) mInflater.inflate(R.layout.item_activity_list_layout, parent, false);
            holder = new ActivityListHolder(vContent);
        }
        return holder;
    }

    /**
     * Rows whose type is -1 match none of the cases below, so their holder is created but receives
     * no data here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //获得当前位置对应的类型
        final int viewType = getItemViewType(position);
        // 3 校对类型，刷新数据
        if (holder != null && viewType != -1) {
            // Declared final so the click listeners below keep the bean this holder was last bound
            // to.
            final ActivityListBean activityListBean = mResultBeen.get(position);
            switch (viewType) {
                case TYPE_TITLE:
                    final ActivityListTitleHolder activityListTitleHolder = (ActivityListTitleHolder) holder;
                    // Set on every bind, so a recycled title holder is always shown.
                    activityListTitleHolder.ll_activity_list_title_view.setVisibility(View.VISIBLE);
                    if (batchMap.get(activityListBean.activityid)) {
                        activityListTitleHolder.iv_activity_list_title_checkbox.setBackgroundResource(R.drawable.add_activity_selected);
                    } else {
                        activityListTitleHolder.iv_activity_list_title_checkbox.setBackgroundResource(R.drawable.add_activity_unchecked);
                    }
                    activityListTitleHolder.iv_activity_list_title_text.setText(activityListBean.sectionTitle);
                    // Flips the group by reading the title's own entry. The drawable on v is
                    // changed at once, then initCheckBox rewrites every matching entry and calls
                    // notifyDataSetChanged, which redraws the goods rows of the group as well.
                    activityListTitleHolder.iv_activity_list_title_checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!batchMap.get(activityListBean.activityid)) {
                                v.setBackgroundResource(R.drawable.add_activity_selected);
                                initCheckBox(true, activityListBean.seltype);
                            } else {
                                v.setBackgroundResource(R.drawable.add_activity_unchecked);
                                initCheckBox(false, activityListBean.seltype);
                            }
                            // Called only after the map has been updated, so the listener sees the
                            // new state.
                            if (onCalculatedQuantityListener != null) {
                                onCalculatedQuantityListener.OnInitCalculatedQuantity();
                            }
                        }
                    });
                    break;
                case TYPE_SECKILL_CONTENT:
                    final SeckillHolder seckillHolder = (SeckillHolder) holder;
                    if (batchMap.get(activityListBean.activityid)) {
                        seckillHolder.iv_item_seckill_checkbox.setBackgroundResource(R.drawable.add_activity_selected);
                    } else {
                        seckillHolder.iv_item_seckill_checkbox.setBackgroundResource(R.drawable.add_activity_unchecked);
                    }
                    // Loads productimg asynchronously and shows app_icon until the image arrives.
                    Glide.with(mContext)
                            .load(activityListBean.productimg)
                            .crossFade()
                            .placeholder(R.drawable.app_icon)
                            .into(seckillHolder.iv_item_seckill_img);
                    seckillHolder.tv_item_seckill_name.setText(activityListBean.productname);
                    seckillHolder.tv_item_seckill_current_price.setText(activityListBean.shopprice);
                    // Both price views show shopprice; the second is struck through below.
                    seckillHolder.tv_item_seckill_original_price.setText(activityListBean.shopprice);
                    // OR-ing the flag into the current paint flags adds strikethrough and keeps
                    // the flags already set.
                    seckillHolder.tv_item_seckill_original_price.getPaint().setFlags(seckillHolder.tv_item_seckill_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Flips only this row's entry and swaps the clicked view's drawable directly.
                    // The title row's entry and the other rows are left as they are, and no rebind
                    // is requested.
                    seckillHolder.iv_item_seckill_checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!batchMap.get(activityListBean.activityid)) {
                                v.setBackgroundResource(R.drawable.add_activity_selected);
                                batchMap.put(activityListBean.activityid, true);
                            } else {
                                v.setBackgroundResource(R.drawable.add_activity_unchecked);
                                batchMap.put(activityListBean.activityid, false);
                            }
                            if (onCalculatedQuantityListener != null) {
                                onCalculatedQuantityListener.OnInitCalculatedQuantity();
                            }
                        }
                    });
                    break;
                case TYPE_PINTUAN_CONTENT:
                    final PinTuanHolder pinTuanHolder = (PinTuanHolder) holder;
                    if (batchMap.get(activityListBean.activityid)) {
                        pinTuanHolder.iv_item_pintuan_checkbox.setBackgroundResource(R.drawable.add_activity_selected);
                    } else {
                        pinTuanHolder.iv_item_pintuan_checkbox.setBackgroundResource(R.drawable.add_activity_unchecked);
                    }
                    // Pintuan and tuangou rows show title, whereas seckill rows show productname
                    // and prices.
                    pinTuanHolder.tv_item_pintuan_name.setText(activityListBean.title);
                    Glide.with(mContext)
                            .load(activityListBean.productimg)
                            .crossFade()
                            .placeholder(R.drawable.app_icon)
                            .into(pinTuanHolder.iv_item_pintuan_img);
                    pinTuanHolder.iv_item_pintuan_checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!batchMap.get(activityListBean.activityid)) {
                                v.setBackgroundResource(R.drawable.add_activity_selected);
                                batchMap.put(activityListBean.activityid, true);
                            } else {
                                v.setBackgroundResource(R.drawable.add_activity_unchecked);
                                batchMap.put(activityListBean.activityid, false);
                            }
                            if (onCalculatedQuantityListener != null) {
                                onCalculatedQuantityListener.OnInitCalculatedQuantity();
                            }
                        }
                    });
                    break;
                // Bound the same way as the pintuan case, using the tuangou holder's views.
                case TYPE_GROUP_PURCHAS_CONTENT:
                    final TuanGouHolder tuanGouHolder = (TuanGouHolder) holder;
                    if (batchMap.get(activityListBean.activityid)) {
                        tuanGouHolder.iv_item_tuangou_checkbox.setBackgroundResource(R.drawable.add_activity_selected);
                    } else {
                        tuanGouHolder.iv_item_tuangou_checkbox.setBackgroundResource(R.drawable.add_activity_unchecked);
                    }
                    tuanGouHolder.tv_item_tuangou_name.setText(activityListBean.title);
                    Glide.with(mContext)
                            .load(activityListBean.productimg)
                            .crossFade()
                            .placeholder(R.drawable.app_icon)
                            .into(tuanGouHolder.iv_item_tuangou_img);
                    tuanGouHolder.iv_item_tuangou_checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!batchMap.get(activityListBean.activityid)) {
                                v.setBackgroundResource(R.drawable.add_activity_selected);
                                batchMap.put(activityListBean.activityid, true);
                            } else {
                                v.setBackgroundResource(R.drawable.add_activity_unchecked);
                                batchMap.put(activityListBean.activityid, false);
                            }
                            if (onCalculatedQuantityListener != null) {
                                onCalculatedQuantityListener.OnInitCalculatedQuantity();
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Checks itemViewType before seltype, so a title row wins whatever its seltype; e.g.
     * itemViewType 1 with seltype "pt" gives TYPE_TITLE. Goods rows are then classed by seltype
     * "ms", "pt" or "tg", and anything else gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        // 2 根据当前位置position指向的对象返回类型
        if (mResultBeen != null && !mResultBeen.isEmpty()) {
            if (mResultBeen.get(position).itemViewType == TYPE_TITLE) {
                return TYPE_TITLE;
            }
            if (TextUtils.equals("ms", mResultBeen.get(position).seltype)) {
                return TYPE_SECKILL_CONTENT;
            }
            if (TextUtils.equals("pt", mResultBeen.get(position).seltype)) {
                return TYPE_PINTUAN_CONTENT;
            }
            if (TextUtils.equals("tg", mResultBeen.get(position).seltype)) {
                return TYPE_GROUP_PURCHAS_CONTENT;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        return mResultBeen != null && !mResultBeen.isEmpty() ? mResultBeen.size() : 0;
    }

    /**
     * Gets no arguments, so the receiver has to read getBatchMap to count the current selection.
     */
    public interface OnCalculatedQuantityListener {
        void OnInitCalculatedQuantity();
    }
}
