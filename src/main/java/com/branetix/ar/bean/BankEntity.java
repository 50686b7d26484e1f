/*
 * Wraps a single Bank under a private result field with a getter and setter; null until set.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

public class BankEntity extends BaseEntity {

    private Bank result;

    public Bank getResult() {
        return result;
    }

    public void setResult(Bank result) {
        this.result = result;
    }

}
