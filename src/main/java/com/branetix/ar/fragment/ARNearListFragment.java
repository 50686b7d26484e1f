/*
 * A popup list of several nearby entries. The caller sets the list first. initView builds the
 * dialog, fills one row per entry, and wires a tap to openKnowledge. openKnowledge closes this
 * popup and then opens the screen that matches the entry's binding type. Entries with an unknown
 * type just close the popup.
 */
package com.branetix.ar.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.branetix.ar.R;
import com.branetix.ar.bean.KnowledgeEntity;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.view.recycler.CommonAdapter;
import com.branetix.ar.orther.view.recycler.ViewHolder;

import java.util.List;

/**
 * 附近同一方向上重叠的多条百科：列表展示，点一条按它的绑定类型打开（图文、视频、模型、全景视频）。
 */
public class ARNearListFragment extends BaseDialogFragment {

    /**
     * Null until setNearKnowledge runs; the adapter receives this same reference, not a copy.
     */
    private List<KnowledgeEntity.Knowledge> knowledgeList;

    /**
     * 须在显示前调用
     */
    public void setNearKnowledge(List<KnowledgeEntity.Knowledge> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    @Override
    protected void initView() {
        // Must run before any findViewById below, because it installs the layout and binds fields
        // on the dialog.
        setDialogView(R.layout.base_ui_ar_near_list_dialog);
        // A tap outside the list dismisses it, as the close button does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.base_ui_near_list_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.base_ui_near_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One row per entry in knowledgeList, bound to the row layout; the order is the list's
        // order.
        recyclerView.setAdapter(new CommonAdapter<KnowledgeEntity.Knowledge>(getContext(), R.layout.base_ui_item_ar_near_list, knowledgeList) {
            @Override
            public void convert(ViewHolder holder, final KnowledgeEntity.Knowledge knowledge) {
                // Shows the placeholder drawable while the image loads, or when the entry has no
                // image URL.
                holder.setImageUrl(R.id.base_ui_near_item_image, R.drawable.default_loading_img_min, knowledge.getBk_imgurl(), false);
                holder.setText(R.id.base_ui_near_item_title, knowledge.getBk_title());
                // Appends a metre suffix to the raw distance, so a distance of 35 shows as "35m";
                // no rounding or unit change happens here.
                holder.setText(R.id.base_ui_near_item_distance, knowledge.getDistance() + "m");
                holder.setOnClickListener(R.id.base_ui_near_item_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is captured as final so each row opens its own item, not the
                        // last one bound.
                        openKnowledge(knowledge);
                    }
                });
            }
        });
    }

    private void openKnowledge(KnowledgeEntity.Knowledge knowledge) {
        // The manager is read before dismiss(), so the next dialog is shown through the same
        // manager while this one is being removed.
        FragmentManager fragmentManager = getFragmentManager();
        dismiss();
        // Compared with "1".equals(type), so a null binding type falls through every branch
        // without throwing.
        String type = knowledge.getBindingtype();
        // Types "1" and "2" open another dialog on the same manager; "3" and "4" start activities;
        // anything else leaves nothing open after the dismiss above.
        if ("1".equals(type)) {
            ARWebFragment arWebFragment = new ARWebFragment();
            arWebFragment.setKnowledge(knowledge);
            arWebFragment.show(fragmentManager, "ARWebFragment");
        } else if ("2".equals(type)) {
            KnwoledgeVideoFragment videoFragment = new KnwoledgeVideoFragment();
            videoFragment.setKnowledge(knowledge);
            videoFragment.show(fragmentManager, "KnwoledgeVideoFragment");
        } else if ("3".equals(type)) {
            // Only this branch hands the whole entry to the next screen; the "4" branch passes
            // just its typeid.
            ActivityUtil.startARScanActivity(getActivity(), 1, null, knowledge);
        } else if ("4".equals(type)) {
            ActivityUtil.startVRVideoActivity(getContext(), knowledge.getTypeid());
        }
    }
}
