/*
 * Base type for reply objects: ProductComment adds nothing to it, while callers read the shared
 * code and message. retCode and retMsg have only getters, so callers read but never set them; the
 * public extras hold null unless a reply fills them.
 */
package com.branetix.ar.orther.http.Entity;

import java.io.Serializable;

/**
 * The reply envelope every server answer shares: {"retCode":"0000","retMsg":"..", ...}.
 * Callers compare retCode themselves ("0000" = ok). The public fields are the flat extras a few
 * actions answer with beside the code (GetTwowm, AddArinfo, CheckPayPwd).
 */
public class BaseEntity implements Serializable {
    private String retCode;
    private String retMsg;

    public String twoimg;//二维码图片地址
    public String promotionurl;//推广链接
    public String orno;//订单号
    public String totalseconds;//支付密码锁定剩余秒数
    public String sylogincount;//支付密码剩余可输入次数

    public BaseEntity() {
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

}
