/*
 * Shows a paged list of successful invites for the logged-in member, requested 10 rows at a time
 * through AccountPresenterCompl.getSuccessInvite. initFragemntView builds the list, registers the
 * refresh listener and starts the first load. Pull-down refresh and load-more both go back through
 * initData, each with its own loading state. pageindex is the shared cursor: it advances only when
 * a page returns rows, resets to 1 on refresh, and a page shorter than 10 rows turns off further
 * loading. First loads and refreshes replace the rows and post the bean on EventBus, while
 * load-more appends.
 */
package com.branetix.ar.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.branetix.ar.R;
import com.branetix.ar.adapter.SuccessInviteAdapter;
import com.branetix.ar.bean.SuccessInviteBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.orther.util.anim.PreferenceUtil;
import com.branetix.ar.presenter.AccountPresenterCompl;
import com.branetix.ar.view.AccountView;
import com.luck.pictureselector.picture.decoration.RecycleViewDivider;

import org.greenrobot.eventbus.EventBus;

public class SuccessInviteFragment extends BaseFragment {
    @BindView(R.id.rv_success_revenue_recycler)
    RecyclerView successRevenueRecycler;
    @BindView(R.id.xrl_success_invite_refresh)
    XRefreshView successInviteRefresh;
    private SuccessInviteAdapter adapter;
    /**
     * The next page to request, counted from 1, and raised in updateView after each non-empty
     * page.
     */
    private int pageindex = 1;

    @Override
    protected void initFragemntView() {
        setFragmentView(R.layout.fragment_successl_invite);
        initSuccessInviteList();
        setListener();
        // The first load uses state 111, which shows the progress indicator and replaces the
        // adapter contents.
        initData(111);
    }

    private void setListener(){
        successInviteRefresh.setPinnedTime(1000);
        successInviteRefresh.setAutoLoadMore(true);
        successInviteRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Reset to the first page so that the refresh replaces the list instead of
                // appending to it; its pages can be loaded again.
                pageindex = 1;
                // Turns load-more back on, since updateView may have disabled it after a short or
                // empty page.
                successInviteRefresh.setPullLoadEnable(true);
                initData(333);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Requests the current pageindex, which already points one past the last page that
                // returned rows.
                initData(222);
            }
        });
    }
    // loadingState: 111 first load, 222 load more, 333 pull-down refresh
    private void initData(int loadingState){
        // Stored on the fragment so the AccountView callbacks can read which kind of load they
        // answer.
        setLoadingState(loadingState);
        // Falls back to an empty id when no member login is saved, and passes it on unchanged.
        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).
                getStringPreference("memloginid", "");
        AccountPresenterCompl accountPresenterCompl = new AccountPresenterCompl(getActivity(), new AccountView() {
            @Override
            public void startLoadingView() {
                // Only the first load shows the full progress indicator. Refresh and load-more
                // show only the XRefreshView header or footer.
                if(getLoadingState() == 111){
                    showProgress();
                }
            }

            @Override
            public void hideLoadingView() {
                // Stops the progress indicator and both refresh animations, whichever kind of load
                // ran.
                stopProgress();
                successInviteRefresh.stopRefresh();
                successInviteRefresh.stopLoadMore(true);
            }

            @Override
            public void updateView(Object objectBean) {
                // A null result or a bean of another type changes nothing.
                if(objectBean != null && objectBean instanceof SuccessInviteBean) {
                    SuccessInviteBean successInviteBean = (SuccessInviteBean) objectBean;
                    if (successInviteBean != null && successInviteBean.result != null && !successInviteBean.result.isEmpty()) {
                        // For example, when page 1 returns 10 rows, pageindex becomes 2 and the
                        // next load-more asks for page 2.
                        pageindex++;
                        if(getLoadingState() == 111 || getLoadingState() == 333){
                            // Subscribers get the bean only from a first load or a refresh, not
                            // from appended pages.
                            EventBus.getDefault().post(successInviteBean);
                            adapter.replaceAll(successInviteBean.result);
                        }else{
                            adapter.addAll(successInviteBean.result);
                        }
                        // A page shorter than 10 rows is taken as the last one, so 7 rows ends
                        // paging. A full page of 10 keeps load-more on, and an empty next page
                        // then ends it through the else branch.
                        if(successInviteBean.result.size() < 10){
                            successInviteRefresh.setPullLoadEnable(false);
                        }
                    }else{
                        // An empty or missing result ends paging but leaves the adapter as it is,
                        // so a refresh that returns nothing keeps the old rows.
                        successInviteRefresh.setPullLoadEnable(false);
                    }
                }
            }

            // Errors produce no message on screen here.
            @Override
            public void showError(String errMsg) {

            }
        });
        // The size of 10 here must match the short-page check in updateView.
        accountPresenterCompl.getSuccessInvite(pageindex,10,memloginid);
    }
    private void initSuccessInviteList(){
        adapter = new SuccessInviteAdapter(getActivity());
        successRevenueRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        successRevenueRecycler.setAdapter(adapter);
        // Draws dividers between the vertical rows in the home background colour.
        successRevenueRecycler.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.home_backgroud_color)));
    }
}
