/*
 * Each check runs the same cycle: show the loading view, send the fields with the fixed app key
 * through BankLoader, then hide the loading view and pass the typed reply to updateView, or on
 * failure hide it and show the error message. No state is kept between calls apart from the
 * activity and view given at construction. Calls can therefore overlap, and their replies arrive
 * in whatever order the requests finish.
 */
package com.branetix.ar.presenter;

import android.app.Activity;

import com.branetix.ar.api.BankLoader;
import com.branetix.ar.bean.BankCardValidation;
import com.branetix.ar.bean.CellPhoneValidation;
import com.branetix.ar.bean.IdValidation;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.view.AccountView;

/**
 * The id98 identity checks before a bank card is bound: name with ID number, card holder, and
 * the card's reserved phone. Each reply (code 1 = the data match) goes to updateView.
 */
public class BankPresenterCompl {
    /** id98接口的appkey */
    private static final String APP_KEY = "YOUR_APP_KEY";

    private Activity activity;
    /**
     * May be null; every callback checks it first, so requests are still sent but their results
     * are dropped.
     */
    private AccountView view;

    public BankPresenterCompl(Activity activity, AccountView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The reply goes to the view whatever its code, so the view itself decides whether name and ID
     * number match.
     */
    public void idcard(String name, String idNumber) {
        if (view != null) {
            view.startLoadingView();
        }
        BankLoader.idcard(APP_KEY, name, idNumber, new BaseObserver<IdValidation>() {
            @Override
            public void onSuccess(IdValidation value) {
                if (view != null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs before the view is told.
                super.onError(e);
                if (view != null && e != null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * The fields go to BankLoader.bankcard in this order: card number, holder name, ID number,
     * reserved phone.
     */
    public void bankcard(String cardNumber, String name, String idNumber, String phone) {
        if (view != null) {
            view.startLoadingView();
        }
        BankLoader.bankcard(APP_KEY, cardNumber, name, idNumber, phone, new BaseObserver<BankCardValidation>() {
            @Override
            public void onSuccess(BankCardValidation value) {
                if (view != null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null && e != null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Uses the same loading and error cycle as idcard, with the phone added to name and ID number.
     */
    public void cellphone(String name, String idNumber, String phone) {
        if (view != null) {
            view.startLoadingView();
        }
        BankLoader.cellphone(APP_KEY, name, idNumber, phone, new BaseObserver<CellPhoneValidation>() {
            @Override
            public void onSuccess(CellPhoneValidation value) {
                if (view != null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null && e != null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
