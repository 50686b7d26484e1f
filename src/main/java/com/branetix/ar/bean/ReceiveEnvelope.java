/*
 * Adds the list of opened-envelope rows to BaseEntity's code and message. Each row keeps its
 * amount and link as the raw strings from the reply.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.util.List;

/**
 * Reply of ReceiveAr (opening an envelope): {retCode, retMsg, result: [{money, promotionurl}]}.
 */
public class ReceiveEnvelope extends BaseEntity {

    /**
     * Public with no getter; it is null until parsed and may hold more than one row.
     */
    public List<Received> result;

    public static class Received {
        public String money;//领到的金额
        public String promotionurl;//推广链接
    }
}
