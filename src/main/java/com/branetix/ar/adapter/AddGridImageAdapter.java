/*
 * Grid of picked photos and videos that adds an extra add tile after them until selectMax is
 * reached. getItemCount and isShowAddItem together make the slot at index list.size() the add
 * tile, and onBindViewHolder fills either that tile or a thumbnail with a delete button. Both add
 * and delete taps go to the one onAddPicClickListener, with type 0 for add and 1 for delete plus
 * the adapter position. The adapter never changes the list itself; it changes only through setList
 * or through the list returned by getList. When isShowAddPic is false, the add tile and delete
 * buttons are hidden for a read-only view.
 */
package com.branetix.ar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branetix.ar.R;
import com.luck.pictureselector.picture.model.FunctionConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddGridImageAdapter extends RecyclerView.Adapter<AddGridImageAdapter.ViewHolder> {
    public final int TYPE_CAMERA = 1;
    public final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    /**
     * Upper bound on picked items, 9 by default; once the list reaches it, no add tile is counted.
     */
    private int selectMax = 9;
    private Context mContext;
    private boolean isShowAddPic = true;
    private onAddPicClickListener mOnAddPicClickListener ;

    public AddGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setShowAddPic(boolean showAddPic) {
        this.isShowAddPic = showAddPic;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Adds one extra slot for the add tile while the list is below the limit. With 3 items and
        // a max of 9 the count is 4; with 9 items it stays 9, so there is no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_add_gv_filter_image, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The click listener is attached only if it was set before this holder was created.
        // Holders made earlier keep no listener.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read at click time, so it reflects moves or removals
                    // since the row was bound.
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        // This equals list.size(). A position matches it only for the trailing add slot, which
        // exists only while size < selectMax.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // 未达到最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            // With isShowAddPic false, the whole add tile is hidden through rl_fiv_view, so a
            // read-only grid shows no empty slot.
            if (isShowAddPic) {
                viewHolder.rl_fiv_view.setVisibility(View.VISIBLE);
                viewHolder.add_fiv.setVisibility(View.VISIBLE);
                viewHolder.mImg.setVisibility(View.GONE);
                viewHolder.add_fiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnAddPicClickListener.onAddPicClick(0,viewHolder.getAdapterPosition());
                    }
                });
                // INVISIBLE hides the delete area while keeping its space in the layout.
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.rl_fiv_view.setVisibility(View.GONE);
            }
        } else {
            // A recycled holder may previously have shown the add tile, so the add icon is hidden
            // again here.
            viewHolder.add_fiv.setVisibility(View.GONE);
            if (isShowAddPic) {
                viewHolder.mImg.setVisibility(View.VISIBLE);
                viewHolder.rl_fiv_view.setVisibility(View.VISIBLE);
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_del.setVisibility(View.GONE);
            }
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnAddPicClickListener.onAddPicClick(1,viewHolder.getAdapterPosition());
                }
            });
            LocalMedia media = list.get(position);
            int mimeType = media.getType();
            String path = "";
            // Picks the file to show. Cropped-only items use the crop path, any compressed item
            // uses the compress path, and anything else uses the original path. The second
            // condition reduces to isCompressed().
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Images load as center-cropped bitmaps cached at every disk level. Videos load
            // through Glide with a half-size thumbnail request shown first.
            switch (mimeType) {
                case FunctionConfig.TYPE_IMAGE:
                    // 图片
                    if (media.isCompressed()) {
                        // Logs the compressed file size in whole kilobytes by integer division;
                        // for example, 153600 bytes logs as 150k.
                        Log.i("compress image result", new File(media.getCompressPath()).length() / 1024 + "k");
                    }
                    Glide.with(mContext)
                            .load(path)
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.color.color_f6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(viewHolder.mImg);
                    break;
                case FunctionConfig.TYPE_VIDEO:
                    // 视频
                    Glide.with(mContext)
                            .load(path)
                            .thumbnail(0.5f)
                            .into(viewHolder.mImg);
                    break;
            }
        }
    }

    /**
     * type is 0 when the add tile is tapped and 1 when a delete button is tapped. position is the
     * adapter position at the time of the tap.
     */
    public interface onAddPicClickListener{
        void onAddPicClick(int type,int position);
    }


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView add_fiv;
        LinearLayout ll_del;
        RelativeLayout rl_fiv_view;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            add_fiv = view.findViewById(R.id.add_fiv);
            ll_del = view.findViewById(R.id.ll_del);
            rl_fiv_view = view.findViewById(R.id.rl_fiv_view);
        }
    }
}
