/*
 * Holds one group's activity rows on top of BaseEntity's code and message; the public list is null
 * until assigned.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.util.List;

/**
 * Reply of one activity group's list: {retCode, retMsg, result: [ActivityListBean]}.
 */
public class SingleActivityListBean extends BaseEntity {

    public List<ActivityListBean> result;
}
