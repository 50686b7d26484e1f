/*
 * Shows the member's revenue records as a paged list, loaded through
 * AccountPresenterCompl.findRevenueList. Setup builds the list, registers the refresh listener and
 * starts the first load in that order. Refresh and load-more reuse initData with loading states
 * 333 and 222. pageindex is shared by all loads: it grows after every page that has rows and
 * returns to 1 on refresh. A page below 10 rows disables load-more. First and refresh loads
 * replace the adapter and post the entity on EventBus, and load-more appends to it.
 */
package com.branetix.ar.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.branetix.ar.R;
import com.branetix.ar.adapter.TotalRevenueAdapter;
import com.branetix.ar.bean.RevenueEntity;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.view.AccountView;
import com.luck.pictureselector.picture.decoration.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;

public class TotalRevenueFragment extends BaseFragment {
    @BindView(R.id.total_revenue_recycler)
    RecyclerView totalRevenueRecycler;
    @BindView(R.id.total_revenue_refresh)
    XRefreshView totalRevenueRefresh;
    private TotalRevenueAdapter totalRevenueAdapter;
    /**
     * The page number for the next request, starting at 1 and advanced in updateView whenever a
     * page returns rows.
     */
    private int pageindex = 1;

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_total_revenue);
        initTotalRevenueList();
        setListener();
        // The first load, state 111, is the only one that shows the progress indicator.
        initData(111);
    }

    private void setListener(){
        totalRevenueRefresh.setPinnedTime(1000);
        totalRevenueRefresh.setAutoLoadMore(true);
        totalRevenueRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Back to the first page so that the refresh replaces the list instead of
                // appending to it; its pages can be loaded again.
                pageindex = 1;
                // Re-enables load-more, which an earlier short or empty page may have switched
                // off.
                totalRevenueRefresh.setPullLoadEnable(true);
                initData(333);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Uses pageindex as it stands, one past the last page that returned rows.
                initData(222);
            }
        });
    }
    // loadingState: 111 first load, 222 load more, 333 pull-down refresh
    private void initData(int loadingState){
        // Kept on the fragment so the later view callbacks can branch on the kind of load.
        setLoadingState(loadingState);
        // Uses an empty id if no login id has been saved.
        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).
                getStringPreference("memloginid", "");
        AccountPresenterCompl accountPresenterCompl = new AccountPresenterCompl(getActivity(), new AccountView() {
            @Override
            public void startLoadingView() {
                // Refresh and load-more rely on the XRefreshView animations instead of the
                // progress indicator.
                if(getLoadingState() == 111){
                    showProgress();
                }
            }

            @Override
            public void hideLoadingView() {
                // Clears the progress indicator and both refresh animations, whatever load ended.
                stopProgress();
                totalRevenueRefresh.stopRefresh();
                totalRevenueRefresh.stopLoadMore(true);
            }

            @Override
            public void updateView(Object objectBean) {
                // Any null result or other type is ignored.
                if(objectBean != null && objectBean instanceof RevenueEntity) {
                    RevenueEntity revenueEntity = (RevenueEntity) objectBean;
                    if (revenueEntity != null && revenueEntity.getResult() != null && !revenueEntity.getResult().isEmpty()) {
                        // For example, a refresh resets the index to 1, and a non-empty first page
                        // moves it to 2.
                        pageindex++;
                        if(getLoadingState() == 111 || getLoadingState() == 333){
                            // Only the first load and a refresh post the entity to EventBus
                            // subscribers.
                            EventBus.getDefault().post(revenueEntity);
                            totalRevenueAdapter.replaceAll(revenueEntity.getResult());
                        }else{
                            totalRevenueAdapter.addAll(revenueEntity.getResult());
                        }
                        // Fewer than 10 rows marks the final page, so 4 rows stops paging. A full
                        // 10 leaves paging on until a later page comes back empty.
                        if(revenueEntity.getResult().size() < 10){
                            totalRevenueRefresh.setPullLoadEnable(false);
                        }
                    }else{
                        // An empty or null result stops paging and keeps the rows already shown,
                        // even after a refresh.
                        totalRevenueRefresh.setPullLoadEnable(false);
                    }
                }
            }

            // Failures show nothing to the user here.
            @Override
            public void showError(String errMsg) {

            }
        });
        // Sends the page number as a string and passes no page size, so the 10 in updateView is
        // the page length this code expects.
        accountPresenterCompl.findRevenueList(memloginid,""+pageindex);
    }
    private void initTotalRevenueList(){
        totalRevenueAdapter = new TotalRevenueAdapter(getActivity());
        totalRevenueRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        totalRevenueRecycler.setAdapter(totalRevenueAdapter);
        // Adds dividers between the vertical rows in the home background colour.
        totalRevenueRecycler.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.home_backgroud_color)));
    }
}
