/*
 * Wraps a result list of EnclosureResultBean items beside the inherited BaseEntity fields.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.util.List;

public class EnclosureBean extends BaseEntity {

    public List<EnclosureResultBean> result;
}
