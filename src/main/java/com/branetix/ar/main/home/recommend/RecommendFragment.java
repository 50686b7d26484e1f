/*
 * Recommend tab fragment. initFragemntView only sets the layout, and the bound RecyclerView comes
 * from that layout.
 */
package com.branetix.ar.main.home.recommend;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.comment_recycle_view)
    RecyclerView recyclerView;

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_recommend);
    }
}
