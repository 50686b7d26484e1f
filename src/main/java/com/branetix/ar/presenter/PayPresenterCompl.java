/*
 * startPay only dispatches on payType; balanceCheckPaw and setBalanceCheckPaw are separate
 * requests used by the balance flow. The Alipay path has two stages. First the server signs the
 * order, and only a "0000" reply with a non-empty order string goes on to AlipayHelper, whose
 * callback ends the loading view. The balance and WeChat paths start no loading view. The balance
 * path reports nothing from here, and the WeChat path reports only a launch failure.
 */
package com.branetix.ar.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.branetix.ar.api.PayLoader;
import com.branetix.ar.bean.PayBean;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.recharge.alipay.AlipayHelper;
import com.branetix.ar.orther.recharge.wxapi.WXPayHelper;
import com.branetix.ar.orther.util.anim.ActivityUtil;
import com.branetix.ar.view.PayView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * Payment: the balance pay password (check and set) and paying an order.
 * <ul>
 * <li>Balance (0): opens the balance-pay screen, which asks for the pay password; its
 * "type_pay_success" event carries the outcome.</li>
 * <li>Alipay (1): the signed order string comes from appAlipay/pay.ashx and goes to
 * AlipayHelper; paid or not is reported to the view.</li>
 * <li>WeChat (2): the request goes to WXPayHelper; one WeChat does not take fails at once.</li>
 * </ul>
 * Outcomes reach PayView.paySuccess / payFailed with the pay type as request code.
 */
public class PayPresenterCompl implements PayPresenter {
    /**
     * Also passed as the request code to paySuccess and payFailed, so the view can tell which flow
     * answered.
     */
    public static final int BALANCE_PAY_TYPE = 0;
    public static final int ALI_PAY_TYPE = 1;
    public static final int WX_PAY_TYPE = 2;

    private Activity activity;
    /**
     * May be null; results are then dropped, but startPay still launches the payment.
     */
    private PayView view;

    public PayPresenterCompl(Activity activity, PayView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Checks the balance pay password. Every answer goes to paySuccess, the view reads its code
     * ("0000" right, "0001" locked with totalseconds, otherwise sylogincount tries left).
     */
    public void balanceCheckPaw(String mid, String password) {
        if (view != null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().checkBalancePassword(mid, password);
        // Both password requests use BALANCE_PAY_TYPE as request code, so a view that sends both
        // must tell their replies apart from its own context.
        PayLoader.checkBalancePassword(stringMap, new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                if (view != null) {
                    view.hideLoadingView();
                    view.paySuccess(BALANCE_PAY_TYPE, value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null && e != null) {
                    view.hideLoadingView();
                    view.payFailed(BALANCE_PAY_TYPE, e.getMessage());
                }
            }
        });
    }

    /**
     * Sets the balance pay password; "0000" is success, any other answer fails with its message.
     */
    public void setBalanceCheckPaw(String mid, String password) {
        if (view != null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().setBalancePayPaw(mid, password);
        PayLoader.setBalancePassword(stringMap, new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                if (view != null) {
                    view.hideLoadingView();
                    if (value != null && "0000".equals(value.getRetCode())) {
                        view.paySuccess(BALANCE_PAY_TYPE, value);
                    } else {
                        // A null reply gets a fixed message instead of the server's retMsg.
                        view.payFailed(BALANCE_PAY_TYPE, value == null ? "设置失败" : value.getRetMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null && e != null) {
                    view.hideLoadingView();
                    view.payFailed(BALANCE_PAY_TYPE, e.getMessage());
                }
            }
        });
    }

    @Override
    public void startPay(int payType, String body, String subject, String totalAmount, String orno) {
        // Switching on the public constants keeps pay types and request codes the same. Any other
        // value, e.g. 3, fails with a fixed message under that same code.
        switch (payType) {
            case BALANCE_PAY_TYPE:
                // This path shows no loading view and makes no view callback; the balance screen
                // handles the password.
                ActivityUtil.startBalancePayActivity(activity);
                break;
            case ALI_PAY_TYPE:
                startAlipay(body, subject, totalAmount, orno);
                break;
            case WX_PAY_TYPE:
                startWXPay(orno);
                break;
            default:
                if (view != null) {
                    view.payFailed(payType, "暂不支持该支付方式");
                }
                break;
        }
    }

    private void startAlipay(String body, String subject, String totalAmount, String orno) {
        if (view != null) {
            view.startLoadingView();
        }
        PayLoader.startPay(body, subject, totalAmount, orno, new BaseObserver<PayBean>() {
            @Override
            public void onSuccess(final PayBean payBean) {
                // A null reply, a code other than "0000" or an empty order string stops here. The
                // failure carries the retMsg, or a fixed text when the reply is null.
                if (payBean == null || !"0000".equals(payBean.getRetCode()) || TextUtils.isEmpty(payBean.getResult())) {
                    if (view != null) {
                        view.hideLoadingView();
                        view.payFailed(ALI_PAY_TYPE, payBean == null ? "下单失败" : payBean.getRetMsg());
                    }
                    return;
                }
                // The loading view stays up during the Alipay call and is hidden by whichever of
                // onPaid or onUnpaid fires.
                AlipayHelper.sharedInstance(activity).startPay(activity, payBean.getResult(), new AlipayHelper.OnAlipayListener() {
                    @Override
                    public void onPaid(Map<String, String> result) {
                        if (view != null) {
                            view.hideLoadingView();
                            // paySuccess receives the server's PayBean, not the Alipay result map.
                            view.paySuccess(ALI_PAY_TYPE, payBean);
                        }
                    }

                    @Override
                    public void onUnpaid(String resultStatus, String message) {
                        if (view != null) {
                            view.hideLoadingView();
                            // The Alipay resultStatus is not passed on; the view only gets the
                            // message.
                            view.payFailed(ALI_PAY_TYPE, message);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null && e != null) {
                    view.hideLoadingView();
                    view.payFailed(ALI_PAY_TYPE, e.getMessage());
                }
            }
        });
    }

    /**
     * The request carries the app id and the order number (extData); WeChat reports the payment
     * to its pay-result screen.
     */
    private void startWXPay(String orno) {
        PayReq req = new PayReq();
        req.appId = WXPayHelper.APP_ID;
        req.extData = orno;
        // A false return means the request never reached WeChat. A launch that succeeds reports
        // nothing from this presenter.
        if (!WXPayHelper.sharedInstance(activity).startPay(req) && view != null) {
            view.payFailed(WX_PAY_TYPE, "微信支付启动失败");
        }
    }
}
