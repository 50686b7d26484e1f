/*
 * Loads activity data for the activity screens through ActivityLoader, each method following a
 * show-loading, request, forward pattern on the ActivityView. getActivityClassifList is the only
 * method that changes a reply: it narrows the result list to three seltype values before the view
 * sees it. The other methods pass their reply to updateView untouched. Errors hide loading and
 * show the throwable's message only when the view and throwable are both non-null.
 */
package com.branetix.ar.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.branetix.ar.api.ActivityLoader;
import com.branetix.ar.bean.ActivityClassifBean;
import com.branetix.ar.bean.SingleActivityListBean;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.view.ActivityView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityPresenterCompl {
    private Activity activity;
    /**
     * Nullable; each call and callback checks it before use.
     */
    private ActivityView view;
    public ActivityPresenterCompl(Activity context, ActivityView view){
        this.activity=context;
        this.view=view;
    }


    public void getActivityClassifList(String user_id){

        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getActivityClassifList(user_id);
        ActivityLoader.queActivityClassifList(stringMap, new BaseObserver<ActivityClassifBean>() {
            @Override
            public void onSuccess(ActivityClassifBean entity) {
                if (view!=null) {
                    // A null or empty result skips both the filter and updateView, but
                    // hideLoadingView below still runs, so the view sees loading end with no data.
                    if (entity.result!=null&&!entity.result.isEmpty()) {
                        int length = entity.result.size();
                        // keep only the "ms", "pt" and "tg" activity types
                        List<ActivityClassifBean.ResultBean> list = new ArrayList<>();
                        // Items keep their order, and matching is exact and case-sensitive.
                        // TextUtils.equals accepts a null seltype, which simply drops that item.
                        // Example: seltypes ms, xx, tg, null leave a list of ms and tg.
                        for (int i = 0; i < length; i++) {
                            if (TextUtils.equals("ms", entity.result.get(i).seltype)) {
                                Logger.i("ms================"+entity.result.get(i).seltype);
                                list.add(entity.result.get(i));
                            } else if (TextUtils.equals("pt", entity.result.get(i).seltype)) {
                                Logger.i("pt================"+entity.result.get(i).seltype);
                                list.add(entity.result.get(i));
                            } else if (TextUtils.equals("tg", entity.result.get(i).seltype)) {
                                Logger.i("tg================"+entity.result.get(i).seltype);
                                list.add(entity.result.get(i));
                            }
                        }
                        // The filtered list replaces result on the reply object itself. The view
                        // gets the trimmed list, which is empty if no item matched.
                        entity.result = list;
                        view.updateView(entity);
                    }
                    // Here loading is hidden after updateView; the other callbacks hide it first.
                    view.hideLoadingView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the grouping list for user_id and forwards the ActivityClassifBean reply without
     * filtering.
     */
    public void getActivityGroupingList(String user_id){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getActivityGroupingList(user_id);
        ActivityLoader.queActivityGroupingList(stringMap, new BaseObserver<ActivityClassifBean>() {
            @Override
            public void onSuccess(ActivityClassifBean value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Builds parameters from one string through NetParams.queryActivity and sends them through
     * queActivityGroupingList. The view therefore receives an ActivityClassifBean in the same form
     * as getActivityGroupingList.
     */
    public void queryActivity(String result){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().queryActivity(result);
        ActivityLoader.queActivityGroupingList(stringMap, new BaseObserver<ActivityClassifBean>() {
            @Override
            public void onSuccess(ActivityClassifBean value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
    /**
     * The four strings are passed in order to NetParams.getSingleActivityfList. The
     * SingleActivityListBean reply is not filtered here, unlike the classification list.
     */
    public void getSingActivityList(String shopmemloginid,String action,String type,String seltype){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getSingleActivityfList(shopmemloginid,action,type,seltype);

        ActivityLoader.querySingleActivityList(stringMap, new BaseObserver<SingleActivityListBean>() {
            @Override
            public void onSuccess(SingleActivityListBean value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
