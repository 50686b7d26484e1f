/*
 * Shows the home feed in a six-column grid RecyclerView inside a swipe-to-refresh layout. When the
 * base class calls initFragemntView, it sets the layout, configures the refresh widget and the
 * grid, then attaches a HomeRecycleAdapter. That adapter's span lookup decides how many of the six
 * columns each row takes.
 */
package com.branetix.ar.main.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.branetix.ar.R;
import com.branetix.ar.fragment.BaseFragment;
import com.branetix.ar.main.home.adapter.HomeRecycleAdapter;
import com.branetix.ar.main.home.widget.RecycleViewDivider;

public class FindFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.home_recycle_view)
    RecyclerView home_recycle_view;

    @BindView(R.id.lay_refresh)
    SwipeRefreshLayout lay_refresh;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_shopping_cart)
    ImageView iv_shopping_cart;

    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;

    private HomeRecycleAdapter adapter;

    @Override
    protected void initFragemntView() {

        // Runs before initView and loadViewData, which both use the annotated view fields.
        setFragmentView(R.layout.fragment_home_web);

        initView();
        loadViewData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        lay_refresh.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark);
        // With the widget disabled, the pull gesture does not start a refresh, so onRefresh is not
        // reached that way.
        lay_refresh.setEnabled(false);
        lay_refresh.setOnRefreshListener(this);
        // Six spans per row: HomeRecycleAdapter gives full-width sections getSpanCount() = 6 and
        // classify items 3, so two classify items share a row.
        home_recycle_view.setLayoutManager(new GridLayoutManager(home_recycle_view.getContext(), 6, GridLayoutManager.VERTICAL, false));
        home_recycle_view.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 6, getResources().getColor(R.color.home_backgroud_color)));
    }

    /**
     * 设置列表适配器
     */
    private void loadViewData() {

        // The layout manager is already set here, which lets the adapter's
        // onAttachedToRecyclerView find the grid and install its span lookup.
        home_recycle_view.setAdapter(adapter = new HomeRecycleAdapter(getActivity()));
    }

    @Override
    public void onRefresh() {

    }


}
