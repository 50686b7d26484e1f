/*
 * Shows the seckill list. When initFragemntView runs, it sets the home_doing_fragment layout, then
 * gives the bound RecyclerView a vertical linear layout, a HomeSeckillRecyclerAdapter with three
 * fixed rows, and a divider decoration. That divider comes from the picture selector library, not
 * the home widget class that FindFragment uses.
 */
package com.branetix.ar.main.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;
import com.branetix.ar.main.home.adapter.HomeSeckillRecyclerAdapter;
import com.luck.pictureselector.picture.decoration.RecycleViewDivider;

public class HomeDoingFragment extends BaseFragment {

    @BindView(R.id.home_recycle_view_seckisll)
    RecyclerView home_recycle_view_seckisll;

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.home_doing_fragment);

        home_recycle_view_seckisll.setLayoutManager(new LinearLayoutManager(getContext()));
        home_recycle_view_seckisll.setAdapter(new HomeSeckillRecyclerAdapter(getContext()));
        home_recycle_view_seckisll.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 6, getResources().getColor(R.color.home_backgroud_color)));
    }
}
