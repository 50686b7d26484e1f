/*
 * Manages BaiKe entries: loading the category list, adding, updating and deleting entries, listing
 * a member's own entries a page at a time, and loading one entry's details. Each method shows
 * loading on ArBaiKeView, builds a parameter map through NetParams, and calls the matching
 * ArBaiKeLoader method with a BaseObserver. Replies are routed to different view callbacks by
 * type. Categories go to updateBaiKeClassifView, the list to updateBaiKeListView, details to
 * updateBaiKDetailsView, and every add, update or delete result to the shared updateView. Errors
 * hide loading and show the message only when the view and throwable are both non-null.
 */
package com.branetix.ar.presenter;

import android.app.Activity;

import com.branetix.ar.api.ArBaiKeLoader;
import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.branetix.ar.bean.MyBaiKeBean;
import com.branetix.ar.bean.MyBaiKeDetailsBean;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.view.ArBaiKeView;

import java.util.Map;

public class ArBaiKePresenterCompl {
    /**
     * Nullable; every method and callback checks it before use.
     */
    private ArBaiKeView arBaiKeView;
    private Activity activity;
    public ArBaiKePresenterCompl(Activity context, ArBaiKeView view){
        this.activity=context;
        this.arBaiKeView=view;
    }
    //获取百科分类
    public void getBaiKeClassif(){
        if (arBaiKeView!=null){
            arBaiKeView.startLoadingView();
        }
        // This request needs no caller input; NetParams alone supplies the parameters.
        Map<String, String> stringMap =
                NetParams.getInstance().getBaiKeClassif();

        ArBaiKeLoader.arBaiKeClassIf(stringMap
                , new BaseObserver<ArBaiKeClassifBean>() {
                    @Override
                    public void onSuccess(ArBaiKeClassifBean value) {
                        if (arBaiKeView!=null) {
                            arBaiKeView.hideLoadingView();
                            // Categories go to a dedicated callback rather than updateView, so the
                            // view can tell them apart from add or update results.
                            arBaiKeView.updateBaiKeClassifView(value);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // After the base handler runs, a null throwable skips both hideLoadingView
                        // and showError, leaving loading visible.
                        super.onError(e);
                        if (arBaiKeView!=null && e!=null) {
                            arBaiKeView.hideLoadingView();
                            arBaiKeView.showError(e.getMessage());
                        }
                    }
                });
    }
    //添加百科
    public void addArBaiKe(String bk_imgurl,String bk_imgname,String mid,String bk_cataid,
                                 String bk_cataname,String bindingtype,String bk_title,String isdw,
                                 String longitude,String latitude,String address,String ishd,
                                 String typeid,String typejson){
        // The fourteen values are passed to NetParams.addArBaike in signature order. Location
        // fields and the typeid and typejson pair travel as strings exactly as given, with no
        // parsing or checks here.
        if (arBaiKeView!=null){
            arBaiKeView.startLoadingView();
        }
        Map<String, String> stringMap =
                NetParams.getInstance().addArBaike(bk_imgurl,bk_imgname,mid,bk_cataid,bk_cataname,bindingtype,bk_title,isdw,
                        longitude,latitude,address,ishd,typeid,typejson);
        // Success yields only a BaseEntity. The new entry is not fetched back, so refreshing any
        // list is left to the caller.
        ArBaiKeLoader.addarBaiKe(stringMap,
                new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity value) {
                        if (arBaiKeView!=null) {
                            arBaiKeView.hideLoadingView();
                            arBaiKeView.updateView(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (arBaiKeView!=null && e!=null) {
                            arBaiKeView.hideLoadingView();
                            arBaiKeView.showError(e.getMessage());
                        }
                    }
                });
    }
    //更新百科
    public void updateArBaiKe(String id,String bk_imgurl,String bk_imgname,String bk_cataid,
                           String bk_cataname,String bindingtype,String bk_title,String isdw,
                           String longitude,String latitude,String address,String ishd,
                           String typeid,String typejson){
        // Takes the same fields as addArBaiKe, but the entry is identified by id and no mid is
        // sent.
        if (arBaiKeView!=null){
            arBaiKeView.startLoadingView();
        }
        Map<String, String> stringMap =
                NetParams.getInstance().updateArBaike(id,bk_imgurl,bk_imgname,bk_cataid,bk_cataname,bindingtype,bk_title,isdw,
                        longitude,latitude,address,ishd,typeid,typejson);
        ArBaiKeLoader.updaterBaiKe(stringMap,
                new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity value) {
                        if (arBaiKeView!=null) {
                            arBaiKeView.hideLoadingView();
                            arBaiKeView.updateView(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (arBaiKeView!=null && e!=null) {
                            arBaiKeView.hideLoadingView();
                            arBaiKeView.showError(e.getMessage());
                        }
                    }
                });
    }
    //获取我的百科列表
    public void myBaikeList(int currentPageNum,String mid){
        if (arBaiKeView!=null){
            arBaiKeView.startLoadingView();
        }
        // Page size is fixed at 10 here. For example, myBaikeList(3, mid) asks NetParams for page
        // 3 with 10 rows, and callers cannot choose another size.
        Map<String, String> stringMap =
                NetParams.getInstance().myBaikeList(currentPageNum,10,mid);

        ArBaiKeLoader.myBaikeList(stringMap, new BaseObserver<MyBaiKeBean>() {
            @Override
            public void onSuccess(MyBaiKeBean value) {
                if (arBaiKeView!=null) {
                    arBaiKeView.hideLoadingView();
                    // The page reply is forwarded whole, so appending to or replacing the shown
                    // list is the view's job.
                    arBaiKeView.updateBaiKeListView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (arBaiKeView!=null && e!=null) {
                    arBaiKeView.hideLoadingView();
                    arBaiKeView.showError(e.getMessage());
                }
            }
        });

    }

    //删除我的百科
    public void delBaike(String id){
        if (arBaiKeView!=null){
            arBaiKeView.startLoadingView();
        }
        // The entry is identified by id alone; no member id is sent with the delete.
        Map<String, String> stringMap =
                NetParams.getInstance().delBaike(id);

        ArBaiKeLoader.delBaike(stringMap, new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                if (arBaiKeView!=null) {
                    arBaiKeView.hideLoadingView();
                    // Delete results reach the same updateView that add and update use, so a view
                    // that issues several of these must know which request a reply answers.
                    arBaiKeView.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (arBaiKeView!=null && e!=null) {
                    arBaiKeView.hideLoadingView();
                    arBaiKeView.showError(e.getMessage());
                }
            }
        });

    }

    //获取我的百科详情
    public void myBaikeInfo(String id){
        if (arBaiKeView!=null){
            arBaiKeView.startLoadingView();
        }
        Map<String, String> stringMap =
                NetParams.getInstance().myBaikeInfo(id);

        // Details come back as a MyBaiKeDetailsBean, unlike the list's MyBaiKeBean.
        ArBaiKeLoader.myBaikeInfo(stringMap, new BaseObserver<MyBaiKeDetailsBean>() {
            @Override
            public void onSuccess(MyBaiKeDetailsBean value) {
                if (arBaiKeView!=null) {
                    arBaiKeView.hideLoadingView();
                    // Details have their own callback, so a details screen and a list screen can
                    // share this presenter type without confusing replies.
                    arBaiKeView.updateBaiKDetailsView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (arBaiKeView!=null && e!=null) {
                    arBaiKeView.hideLoadingView();
                    arBaiKeView.showError(e.getMessage());
                }
            }
        });

    }
}
