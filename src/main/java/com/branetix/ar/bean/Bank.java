/*
 * Holds one member's bank card record as private strings with plain accessors, not tied to any
 * response wrapper; BankEntity carries one under result. Nothing is validated, and every field is
 * null until set.
 */
package com.branetix.ar.bean;

public class Bank {

    /**
     * The explicit null matches the default, so a card built by either constructor has no id until
     * setId is called.
     */
    private String id=null;
    private String memloginid;
    private String name;
    private String identitynumber;
    private String bankcarnumber;
    private String accountbank;
    private String banksubbranch;
    private String city;
    private String phone;
    private String createtime;
    private String state;
    private String banklogo;

    /**
     * Leaves every field null.
     */
    public Bank() {
    }

    /**
     * Parameters run name, accountbank, bankcarnumber, banklogo, unlike the field order; swapping
     * the middle two arguments would silently store the bank as the card number. The other eight
     * fields stay null.
     */
    public Bank(String name, String accountbank, String bankcarnumber, String banklogo) {
        this.name = name;
        this.bankcarnumber = bankcarnumber;
        this.accountbank = accountbank;
        this.banklogo = banklogo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemloginid() {
        return memloginid;
    }

    public void setMemloginid(String memloginid) {
        this.memloginid = memloginid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentitynumber() {
        return identitynumber;
    }

    public void setIdentitynumber(String identitynumber) {
        this.identitynumber = identitynumber;
    }

    /**
     * Card number kept as text, which also keeps leading zeros that a numeric type would drop.
     */
    public String getBankcarnumber() {
        return bankcarnumber;
    }

    public void setBankcarnumber(String bankcarnumber) {
        this.bankcarnumber = bankcarnumber;
    }

    public String getAccountbank() {
        return accountbank;
    }

    public void setAccountbank(String accountbank) {
        this.accountbank = accountbank;
    }

    public String getBanksubbranch() {
        return banksubbranch;
    }

    public void setBanksubbranch(String banksubbranch) {
        this.banksubbranch = banksubbranch;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBanklogo() {
        return banklogo;
    }

    public void setBanklogo(String banklogo) {
        this.banklogo = banklogo;
    }
}
