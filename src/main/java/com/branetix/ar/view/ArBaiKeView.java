/*
 * Callbacks for a loading state and errors, plus separate update methods for a BaseEntity, a
 * MyBaiKeBean, a MyBaiKeDetailsBean and an ArBaiKeClassifBean.
 */
package com.branetix.ar.view;

import com.branetix.ar.bean.ArBaiKeClassifBean;
import com.branetix.ar.bean.MyBaiKeBean;
import com.branetix.ar.bean.MyBaiKeDetailsBean;
import com.branetix.ar.orther.http.Entity.BaseEntity;

public interface ArBaiKeView extends BaseView{
    void startLoadingView();
    void hideLoadingView();
    void showError(String error);
    void updateView(BaseEntity data);
    void updateBaiKeListView(MyBaiKeBean data);
    void updateBaiKDetailsView(MyBaiKeDetailsBean data);
    void updateBaiKeClassifView(ArBaiKeClassifBean classifBeans);
}
