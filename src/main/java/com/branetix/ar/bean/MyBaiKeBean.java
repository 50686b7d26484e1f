/*
 * Wraps a result list of ArBaiKeDetailsBean entries beside BaseEntity's own fields.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.util.List;

public class MyBaiKeBean extends BaseEntity {

    public List<ArBaiKeDetailsBean> result;
}
