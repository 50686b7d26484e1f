/*
 * Wraps a single ArBaiKeDetailsBean under result, null until filled.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

public class MyBaiKeDetailsBean extends BaseEntity {

    public ArBaiKeDetailsBean result;
}
