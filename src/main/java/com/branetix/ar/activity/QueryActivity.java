/*
 * Shows activity search results as swipeable tabs, one per recognised category in the reply. The
 * encoded query comes from the "intent_bundle" extra, is URL-decoded and is handed to an
 * ActivityPresenterCompl built with this activity as its view. Through the ActivityView methods
 * the presenter can show or hide the progress dialog and deliver the reply to updateView.
 * updateView fills two parallel lists of titles and fragments, and the pager adapter reads its
 * tabs straight from those lists.
 */
package com.branetix.ar.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.flycotablayout.SlidingTabLayout;
import com.branetix.ar.R;
import com.branetix.ar.bean.ActivityClassifBean;
import com.branetix.ar.fragment.PinTuanFragment;
import com.branetix.ar.fragment.SeckillFragment;
import com.branetix.ar.fragment.TuanGouFragment;
import com.branetix.ar.presenter.ActivityPresenterCompl;
import com.branetix.ar.view.ActivityView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询-活动信息查询结果
 */

public class QueryActivity extends BaseActivity implements View.OnClickListener,ActivityView{

    @BindView(R.id.slding_query_activity_tab)
    SlidingTabLayout slding_query_activity_tab;
    @BindView(R.id.vp_query_activity_viewpager)
    ViewPager vp_query_activity_viewpager;
    /**
     * mFragments and mTitles grow together, so index i in one matches index i in the other, and
     * the adapter depends on that.
     */
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private SeckillFragment seckillFragment;//秒杀
    private PinTuanFragment pinTuanFragment;
    private TuanGouFragment tuanGouFragment;
    private ActivityPresenterCompl activityPresenterCompl;

    @Override
    protected void initView() {
        setViewLayout(R.string.query_activity_title,R.layout.activity_query );
        ButterKnife.bind(this);
        initTitle();
        setListener();
        initData(111);
    }

    private void initTitle() {

    }

    private void initData(int loadingState) {
        String encodedQuery = getIntent().getBundleExtra("intent_bundle").getString( "result" );
        try {
            String query = URLDecoder.decode(encodedQuery, "UTF-8");
            // The lists are created before the query is sent, so they exist by the time updateView
            // adds to them.
            mFragments = new ArrayList<>();
            mTitles = new ArrayList<>();
            slding_query_activity_tab.setTabSpaceEqual(true);
            activityPresenterCompl = new ActivityPresenterCompl( this,this );
            activityPresenterCompl.queryActivity( query );
        } catch (UnsupportedEncodingException e) {

        }

    }

    private void setListener() {

    }



    @Override
    public void onClick(View v) {

    }

    @Override
    public void startLoadingView() {
        showProgressDlg();
    }

    @Override
    public void hideLoadingView() {
        stopProgressDlg();
    }

    @Override
    public void updateView(Object objectBean) {
        if(objectBean!=null){
            ActivityClassifBean activityClassifBean = (ActivityClassifBean)objectBean;
            if(activityClassifBean.result!=null && !activityClassifBean.result.isEmpty()){
                int length = activityClassifBean.result.size();
                for(int i=0;i<length;i++){
                    // Only "ms", "pt" and "tg" entries become tabs, in reply order, and other
                    // seltype values are skipped. For example, a reply of ms, xx, tg gives two
                    // tabs. Each fragment is built from its entry's list.
                    if(activityClassifBean.result.get(i).seltype.equals( "ms" )){
                        mTitles.add( activityClassifBean.result.get( i ).name );
                        seckillFragment = new SeckillFragment(activityClassifBean.result.get( i ).list);
                        mFragments.add( seckillFragment );
                    }else if(activityClassifBean.result.get(i).seltype.equals( "pt" )){
                        mTitles.add( activityClassifBean.result.get( i ).name );
                        pinTuanFragment = new PinTuanFragment(activityClassifBean.result.get( i ).list);
                        mFragments.add( pinTuanFragment );
                    }else if(activityClassifBean.result.get(i).seltype.equals( "tg" )){
                        mTitles.add( activityClassifBean.result.get( i ).name );
                        tuanGouFragment = new TuanGouFragment(activityClassifBean.result.get( i ).list);
                        mFragments.add( tuanGouFragment );
                    }
                }
                // The pager is wired only when the result is non-empty, even if no entry matched,
                // in which case it has no pages. With an empty or null result no adapter is set.
                vp_query_activity_viewpager.setAdapter(new QueryActivityPagerAdapter( getSupportFragmentManager() ));
                // One page on each side of the current one is kept alive.
                vp_query_activity_viewpager.setOffscreenPageLimit(1);
                // The tab strip takes its tab count and titles from the pager's adapter, so the
                // adapter must be set first; then the first tab is selected.
                slding_query_activity_tab.setViewPager(vp_query_activity_viewpager);
                slding_query_activity_tab.setCurrentTab( 0 );
            }

        }
    }

    @Override
    public void showError(String errMsg) {

    }

    private class QueryActivityPagerAdapter extends FragmentPagerAdapter{
        public QueryActivityPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Concatenating with "" turns the title into a CharSequence, and a null name shows as
            // the text "null".
            return ""+mTitles.get( position );
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get( position );
        }
    }
}
