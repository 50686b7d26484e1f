/*
 * Carries an account reply: the status fields come from BaseEntity and result holds the user
 * record. UserBean is Serializable, so a screen can pass it whole as an Intent extra, as
 * RegisterActivity reads it back with getSerializableExtra. All its values, flags and amounts
 * included, are strings, so callers compare or parse them themselves.
 */
package com.branetix.ar.bean;

import com.branetix.ar.orther.http.Entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of login, register and SelectUserInfo: {retCode, retMsg, result: UserBean}.
 */
public class AcountBean extends BaseEntity {

    /**
     * Stays null unless something sets it, e.g. a reply without a user record.
     */
    private UserBean result;

    public UserBean getResult() {
        return result;
    }

    public void setResult(UserBean result) {
        this.result = result;
    }

    /**
     * The account record. Also posted on EventBus (a fresh, empty one means "reload from
     * preferences") and passed between screens as an Intent extra.
     */
    public static class UserBean implements Serializable {
        /**
         * Every field starts as null, so each getter returns null for anything the source did not
         * supply.
         */
        private String memloginid;//用户ID
        private String photo;//头像
        private String name;//昵称
        private String score;//积分
        private String advancepayment;//余额
        private String membertype;//会员类型
        private String bankcard;//是否绑定银行卡
        private String paypwd;//是否设置支付密码 0:否
        private String mobile;//手机号
        private String token;//第三方登录token
        private String addr;//地址
        private String iscertification;//是否实名认证

        /**
         * The public no-argument constructor lets callers build an empty record with every field
         * null.
         */
        public UserBean() {
        }

        public String getMemloginid() {
            return memloginid;
        }

        public void setMemloginid(String memloginid) {
            this.memloginid = memloginid;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAdvancepayment() {
            return advancepayment;
        }

        public void setAdvancepayment(String advancepayment) {
            this.advancepayment = advancepayment;
        }

        public String getMembertype() {
            return membertype;
        }

        public void setMembertype(String membertype) {
            this.membertype = membertype;
        }

        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public String getPaypwd() {
            return paypwd;
        }

        public void setPaypwd(String paypwd) {
            this.paypwd = paypwd;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Address and certification have getters only, so app code cannot change them on an
         * existing record; they keep whatever value the object was built with.
         */
        public String getAddr() {
            return addr;
        }

        public String getIscertification() {
            return iscertification;
        }
    }
}
