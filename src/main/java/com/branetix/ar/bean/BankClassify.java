/*
 * Holds a bank list reply. Each KaihuBank carries a name and an icon string, and
 * SelectBankOfDepositAdapter shows the names as a single-choice list.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.util.List;

/**
 * Reply of the Bank action: {retCode, retMsg, result: [KaihuBank]}, the banks a card can be
 * opened at.
 */
public class BankClassify extends BaseEntity {

    /**
     * Null when the reply supplied no list.
     */
    private List<KaihuBank> result;

    public List<KaihuBank> getResult() {
        return result;
    }

    public static class KaihuBank {
        private String bankname;
        private String bankicon;

        public String getBankname() {
            return bankname;
        }

        public String getBankicon() {
            return bankicon;
        }
    }
}
