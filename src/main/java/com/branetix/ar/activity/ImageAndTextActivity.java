/*
 * Lists the current user's picture-and-text entries from the server page by page, and returns the
 * one the user picks to the caller. initData records a loading state and sends a request with a
 * fixed action and type, the page size, the current page index and the stored user id. The reply
 * handler checks that state: the first load replaces the list or opens the editor when nothing
 * exists, a pull-down refresh replaces the list, and a load-more appends. The confirm button marks
 * the selected entry's enclosure_type as 1, posts it on the EventBus and closes the screen.
 */
package com.branetix.ar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvazo.customerview.carouseview.CarouseButton;
import com.jalvazo.customerview.xrefreshview.XRefreshView;
import com.branetix.ar.R;
import com.branetix.ar.adapter.ImageAndTextAdapter;
import com.branetix.ar.api.ArTypeLoader;
import com.branetix.ar.bean.EnclosureBean;
import com.branetix.ar.bean.EnclosureResultBean;
import com.branetix.ar.global.ARApplication;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.orther.util.anim.ConstUtil;
import com.branetix.ar.orther.util.anim.PreferenceUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：添加图文界面
 */
public class ImageAndTextActivity extends BaseActivity implements View.OnClickListener {
    //XRefreshView 下拉刷新控件
    @BindView(R.id.xrv_image_and_text)
    XRefreshView xrv_image_and_text;
    //RecyclerView 显示分页结果列表
    @BindView(R.id.rv_image_and_text)
    RecyclerView rv_image_and_text;
    //CarouseButton 编辑图文
    @BindView(R.id.cbtn_image_and_text_edit)
    CarouseButton cbtn_image_and_text_edit;

    //pagesize 每页有多少行
    private int pagesize = 10;
    //pageindex 页索引：本页是第几页
    private int pageindex = 1;

    //图文适配器
    private ImageAndTextAdapter imageAndTextAdapter;

    @Override
    protected void initView() {
        // The layout has to be set before ButterKnife.bind runs below, or the bound views would
        // not be found.
        setViewLayout(R.string.image_and_text_title, R.layout.activity_image_and_text_layout);
        //IOC
        ButterKnife.bind(this);

        //初始化标题栏
        initTitle();
        //设置监听事件
        setListener();

        //111：初始化加载
        initData(111);
    }

    //初始化标题栏
    private void initTitle() {
        // The title-bar button shown here is the one handled by rightButtonClick.
        showRightButton(R.string.sure_text);
    }

    //初始化数据：yes
    private void initData(int loadingState) {
        //当前数据的状态
        setLoadingState(loadingState);

        //action 内容类型：pic
        String action = "pic";
        //请求行 商家:shop
        String type = "shop";
        //memloginid 当前用户id
        String memloginid = PreferenceUtil.getPreference(ARApplication.getArApplication()).getStringPreference("memloginid","");
        //yes:请求服务端显示分页信息
        huodongActivity(action, type, pagesize, pageindex, memloginid);

    }

    //设置监听事件
    private void setListener() {
        //监听事件：编辑图文
        cbtn_image_and_text_edit.setOnClickListener(this);
        //XRefreshView 下拉刷新监听事件
        xrv_image_and_text.setPinnedTime(1000);
        // With auto load-more on, scrolling to the end calls onLoadMore without a pull gesture.
        xrv_image_and_text.setAutoLoadMore(true);
        xrv_image_and_text.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(boolean isPullDown) {
                //刷新：第一页
                pageindex = 1;
                // The page index is reset before the request so a refresh always asks for page 1.
                initData(333);
            }

            //上拉加载
            @Override
            public void onLoadMore(boolean isSilence) {
                //加载：下一页
                pageindex += 1;
                // The index is raised before the request; the reply handlers lower it again when
                // that page fails or comes back empty. For example, on page 3 a load-more asks for
                // 4, and an error puts the index back to 3.
                initData(222);
            }
        });

        //RecyclerView 图文显示：创建适配器
        imageAndTextAdapter = new ImageAndTextAdapter(this);
        //RecyclerView 图文显示：创建布局管理器
        rv_image_and_text.setLayoutManager(new LinearLayoutManager(this));
        //RecyclerView 图文显示：设置 Adapter
        rv_image_and_text.setAdapter(imageAndTextAdapter);
        //图文：预览点击监听
        imageAndTextAdapter.setOnPreviewClickListener(new ImageAndTextAdapter.OnPreviewClickListener() {
            @Override
            public void OnClickListener(String url) {
                //跳转到图文预览
                ActivityUtil.startImageAndTextDetailsActivity(getActivity(), url);
            }
        });

    }

    //Activity 销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //yes:网络访问
    private void huodongActivity(String action, String type, int pagesize, int pageindex, String memloginid) {
        // The progress dialog appears only for the first load; refresh and load-more rely on the
        // refresh view's own indicators.
        if(111 == getLoadingState()) {
            //显示进度条
            showProgressDlg();
        }
        //yes:获取参数Map对象
        Map<String, String> stringMap = NetParams.getInstance().huodongActivity(action, type, pagesize, pageindex, memloginid);
        //yes:调用图文列表接口
        ArTypeLoader.huodongActivity(stringMap, new BaseObserver<EnclosureBean>() {
            // The branch is chosen by the loading state when the reply arrives, so starting
            // another request before then changes which branch a pending reply takes.
            @Override
            public void onSuccess(EnclosureBean value) {
                //隐藏进度条
                stopProgressDlg();
                //停止刷新
                xrv_image_and_text.stopRefresh();
                //停止加载
                xrv_image_and_text.stopLoadMore(true);

                //yes:数据安排
                //yes 111：初始化加载数据
                //yes 333：下拉刷新替换数据
                if (111 == getLoadingState()) {
                    // An empty first load sends the user straight to the editor, opened with
                    // false, instead of showing an empty list.
                    if(null == value || null == value.result || value.result.isEmpty()) {
                        //yes:跳转到编辑图文
                        ActivityUtil.startEditGraphicsActivity(getActivity(), false);
                    }else {
                        //yes:替换所有数据
                        imageAndTextAdapter.replaceAll(value.result);
                    }
                } else if (333 == getLoadingState()) {
                    // An empty refresh leaves the current list as it is.
                    if(null == value || null == value.result || value.result.isEmpty()) {

                    }else {
                        imageAndTextAdapter.replaceAll(value.result);
                    }
                    //yes 222 ：上拉加载添加数据
                } else {
                    //yes:判断是否有数据
                    if(null == value || null == value.result || value.result.isEmpty()) {
                        // An empty next page only shows a notice and takes the raised page number
                        // back, so the next load-more asks for that page again.
                        ImageAndTextActivity.this.pageindex -= 1;
                        ConstUtil.showNotifyText(ARApplication.getArApplication(), "没有数据");
                    }else {
                        //yes:添加数据
                        imageAndTextAdapter.addAll(value.result);
                    }
                }
                //end 数据安排
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a load-more raised the page index, so only that state takes it back on
                // failure.
                if (222 == getLoadingState()) {
                    ImageAndTextActivity.this.pageindex -= 1;
                }
                //隐藏进度条
                stopProgressDlg();
                //停止刷新
                xrv_image_and_text.stopRefresh();
                //停止加载
                xrv_image_and_text.stopLoadMore(false);
            }
        });

    }

    //标题栏右侧按钮的点击
    @Override
    protected void rightButtonClick() {
        // getPosition returns -1 while nothing is selected, and then a notice is shown instead of
        // returning a result.
        if (null != imageAndTextAdapter) {
            //yes:选择图文里面的选择位置为 -1
            if (-1 == imageAndTextAdapter.getPosition()) {
                ConstUtil.showNotifyText(ARApplication.getArApplication(), "请选择图文");
            } else {
                //yes:获取列表数据
                List<EnclosureResultBean> listData = imageAndTextAdapter.getAll();
                if (null != listData && !listData.isEmpty()) {
                    //yes:获取选择数据
                    EnclosureResultBean bean = listData.get(imageAndTextAdapter.getPosition());
                    // The selected item is looked up by the adapter's position in the adapter's
                    // own list.
                    if (null != bean) {
                        //数据显示：图文
                        bean.enclosure_type = 1;
                        //数据提交：图文选择数据显示
                        EventBus.getDefault().post(bean);
                        //yes:关闭页面
                        finish();
                    }
                }
            }
        }

    }

    //控件点击事件监听 View.OnClickListener 接口
    @Override
    public void onClick(View v) {
        // Here the editor is opened with true; an empty first load opens it with false.
        switch (v.getId()) {
            case R.id.cbtn_image_and_text_edit:
                //跳转到编辑图文
                ActivityUtil.startEditGraphicsActivity(ImageAndTextActivity.this,true);
                break;
            default:
                break;
        }
    }

}
