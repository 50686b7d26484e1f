/*
 * Lists panorama videos in a three-column grid, loading them page by page through ArTypeLoader,
 * and lets the user pick one to send back. A loading state is set before each request (111 first
 * load, 333 refresh, 222 load more), and the response handler uses it to decide whether to replace
 * or append rows and whether to undo a page step. Tapping a cell opens the video viewer. The title
 * bar's right button posts the adapter's selected entry on EventBus and closes the screen.
 */
package com.branetix.ar.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.refreshlayout.XNormalRefreshViewHolder;
import com.jalvazo.customerview.refreshlayout.XRefreshLayout;
import com.branetix.ar.R;
import com.branetix.ar.adapter.GridEnclosureAdapter;
import com.branetix.ar.api.ArTypeLoader;
import com.branetix.ar.bean.EnclosureBean;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.view.adapter.OnItemClickListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PanoramaVideoActivity extends BaseActivity implements XRefreshLayout.XRefreshLayoutDelegate, View.OnClickListener {
    @BindView(R.id.bla_panorama_video)
    XRefreshLayout bla_panorama_video;
    @BindView(R.id.rv_panorama_video)
    RecyclerView rv_panorama_video;
    /**
     * pageindex counts from 1. Refresh resets it to 1 and load more bumps it before the request,
     * so it names the page being fetched.
     */
    private int pagesize = 10;
    private int pageindex = 1;
    private GridEnclosureAdapter gridEnclosureAdapter;
    @Override
    protected void initView() {
        setViewLayout(R.string.quanjingshipin,R.layout.activity_panorama_video_layout );
        ButterKnife.bind(this);
        initTitle();
        setListener();
        initData(111);
    }

    private void initTitle() {
        showRightButton( R.string.sure_text );
    }

    private void initData(int loadingState) {
        // The state must be stored before the request starts, because the success and error
        // callbacks read it to decide how to apply the reply.
        setLoadingState( loadingState );
        quanjingshipin( "qj", "all", pagesize, pageindex ,"");
    }

    private void setListener() {
        bla_panorama_video.setDelegate( this );
        bla_panorama_video.setRefreshViewHolder( new XNormalRefreshViewHolder(this,false) );
        gridEnclosureAdapter = new GridEnclosureAdapter( this );
        rv_panorama_video.setLayoutManager( new GridLayoutManager(this,3) );
        rv_panorama_video.setAdapter( gridEnclosureAdapter );
        gridEnclosureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes the adapter's current list, and a null entry there is ignored
                // rather than opened.
                EnclosureResultBean enclosureResultBean = gridEnclosureAdapter.getAll().get(position);
                if(enclosureResultBean!=null){
                    ActivityUtil.startVRVideoActivity( getActivity(),enclosureResultBean.id );
                }
            }
        });
    }

    /**
     * These parameters shadow the fields of the same name. The request always uses "qj" and "all"
     * with an empty shop login id.
     */
    private void quanjingshipin(String action, String type, int pagesize, int pageindex,String shopmemloginid) {
        showProgressDlg();
        Map<String,String> stringMap = NetParams.getInstance().huodongActivity( action,  type,  pagesize,  pageindex,shopmemloginid);
        ArTypeLoader.huodongActivity(stringMap, new BaseObserver<EnclosureBean>() {
            @Override
            public void onSuccess(EnclosureBean enclosureBean) {
                stopProgressDlg();
                // The refresh or load-more indicator is ended on every successful reply, with or
                // without data.
                onLoad( bla_panorama_video );
                if(enclosureBean!=null && enclosureBean.result!=null && !enclosureBean.result.isEmpty()){
                    // 111: first load, 333: pull-to-refresh, otherwise load more
                    if(getLoadingState()==111 || getLoadingState()==333){
                        gridEnclosureAdapter.replaceAll(enclosureBean.result);
                    }else{
                        gridEnclosureAdapter .addAll(enclosureBean.result);
                    }
                }else{
                    // An empty page leaves the current list untouched, even on refresh. An empty
                    // next page takes its page number back.
                    if(getLoadingState()==222){
                        // The qualified name is needed because inside this method pageindex means
                        // the parameter. For example, load more from page 3 asks for page 4, and
                        // an empty reply sets the field back to 3 so the next attempt asks for 4
                        // again.
                        PanoramaVideoActivity.this.pageindex--;
                    }
                    ConstUtil.showNotifyText(ARApplication.getArApplication(),"没有数据" );
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more also takes its page back. A failed refresh or first load
                // leaves the list and the index of 1 as they were.
                if(getLoadingState()==222){
                    PanoramaVideoActivity.this.pageindex--;
                }
                onLoad( bla_panorama_video );
                stopProgressDlg();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onXRefreshLayoutBeginRefreshing(XRefreshLayout refreshLayout) {
        pageindex = 1;
        initData(333);
    }

    @Override
    public boolean onXRefreshLayoutBeginLoadingMore(XRefreshLayout refreshLayout) {
        pageindex++;
        initData(222);
        return true;
    }

    @Override
    protected void rightButtonClick() {
        if(gridEnclosureAdapter!=null){
           // A position of -1 means no cell is selected, so a notice is shown and nothing is
           // posted.
           if(gridEnclosureAdapter.getPosition()==-1){
               ConstUtil.showNotifyText( ARApplication.getArApplication(),"请选择全景视频" );
           }else{
               List<EnclosureResultBean> enclosureResultBeanList = gridEnclosureAdapter.getAll();
               if(enclosureResultBeanList!=null && !enclosureResultBeanList.isEmpty()){
                   EnclosureResultBean selectedBean = enclosureResultBeanList.get( gridEnclosureAdapter.getPosition() );
                   if(selectedBean!=null){
                       // The chosen entry is marked with enclosure_type 4 before posting, so
                       // subscribers receive the same object that sits in the adapter's list.
                       selectedBean.enclosure_type = 4;
                       EventBus.getDefault().post( selectedBean );
                       finish();
                   }
               }
           }
        }
    }
}
