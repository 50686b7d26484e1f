/*
 * Drives the account screens by turning each user action into one request to AccountLoader. Every
 * public method shows the view's loading state, builds a parameter map from the NetParams
 * singleton, and passes that map with a BaseObserver to the matching AccountLoader call. On
 * success the observer hides loading and hands the typed reply straight to view.updateView. On
 * error it hides loading and passes the throwable's message to view.showError. No reply is cached
 * or reshaped here, and the only state shared between calls is the view set in the constructor.
 */
package com.branetix.ar.presenter;

import android.app.Activity;

import com.branetix.ar.api.AccountLoader;
import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.bean.AuthenticationBean;
import com.branetix.ar.bean.BankClassify;
import com.branetix.ar.bean.BankEntity;
import com.branetix.ar.bean.RevenueEntity;
import com.branetix.ar.bean.SuccessInviteBean;
import com.branetix.ar.bean.VerificationBean;
import com.branetix.ar.global.NetParams;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.view.AccountView;

import java.util.Map;

/**
 * Keeps no per-request state, so each method can be called on its own and in any order.
 */
public class AccountPresenterCompl {
    private Activity activity;
    /**
     * May be null; every method and callback checks it first, so with a null view each call still
     * sends its request but shows nothing.
     */
    private AccountView view;

    public AccountPresenterCompl(Activity context, AccountView view){
        this.activity=context;
        this.view=view;
    }

    /**
     * Requests a verification code for a mobile number and login id, and forwards the
     * VerificationBean reply to the view unchanged.
     */
    public void getVericodeCode(String strMobile, String memLoginId){
        if (view!=null) {
            // Loading starts before the parameters are built, so it covers the whole round trip;
            // each callback below ends it.
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getVericodeCode(strMobile, memLoginId);
        AccountLoader.getVericodeCode(stringMap, new BaseObserver<VerificationBean>() {
            @Override
            public void onSuccess(VerificationBean value) {
                // The reply is passed on without a null check, so the view has to cope with an
                // empty value itself.
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            // The base handler runs first. Loading is hidden and the message shown only when both
            // the view and the throwable are non-null, so a null throwable leaves the loading view
            // on screen.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
    /**
     * Fetches the account of member mid and forwards the AcountBean as received.
     */
    public void getUserInfo(String mid){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getUser(mid);
        AccountLoader.getUser(stringMap, new BaseObserver<AcountBean>() {
            @Override
            public void onSuccess(AcountBean value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
    /**
     * Sends the member id and photo value and gets back only a generic BaseEntity, so the view
     * learns whether the call succeeded but does not receive the updated account.
     */
    public void UpdatePhoto(String mid, String photo){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().updatePhoto(mid, photo);
        AccountLoader.updatePhoto(stringMap, new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
    /**
     * Builds its parameters with NetParams.updateName and sends them through
     * AccountLoader.updatePhoto. Its BaseEntity reply reaches the same updateView call as a photo
     * update, so a view that issues both must track which one it is waiting for.
     */
    public void UpdateName(String mid, String nikename){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().updateName(mid, nikename);
        AccountLoader.updatePhoto(stringMap, new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
    /**
     * Submits a real name and identity number for member mid. Success returns only a BaseEntity;
     * the stored details come back through getAuthenticationInfo.
     */
    public void Authentication(String mid, String realname, String identitynumber){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().authentication(mid, realname, identitynumber);
        AccountLoader.authentication(stringMap, new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
    /**
     * Loads the authentication record for mid as an AuthenticationBean and forwards it unchanged.
     */
    public void getAuthenticationInfo(String mid){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getAuthenticationInfo(mid);
        AccountLoader.getAuthenticationInfo(stringMap, new BaseObserver<AuthenticationBean>() {
            @Override
            public void onSuccess(AuthenticationBean value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });

    }
    /**
     * The nine card fields are passed to NetParams.bindBankCard in the same position order as this
     * signature. Reordering parameters on either side would silently put values into the wrong
     * request fields.
     */
    public void bindBankCard(String memloginid,String realname,String identitynumber,String bankcarnumber,String accountbank,String banksubbranch,String city,String phone,String banklogo){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().bindBankCard(memloginid, realname, identitynumber, bankcarnumber, accountbank, banksubbranch, city, phone, banklogo);
        AccountLoader.bindBankCard(stringMap, new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * The old and new passwords go into the map exactly as given. Nothing is compared or validated
     * here, so checks such as a matching confirmation must happen before this call.
     */
    public void updateLoginPWD(String memloginid,String oldpwd,String newpwd){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().updateLoginPWD(memloginid, oldpwd, newpwd);
        AccountLoader.updateLoginPWD(stringMap, new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * Takes no arguments: the parameter map comes entirely from NetParams, and the whole
     * BankClassify reply is forwarded.
     */
    public void getKaihuBank(){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getKaihuBank();
        AccountLoader.getKaihuBank(stringMap, new BaseObserver<BankClassify>() {
            @Override
            public void onSuccess(BankClassify value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
    /**
     * Looks up the bank card bound to userid and forwards the BankEntity reply.
     */
    public void getUserBankInfo(String userid){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getUserBankInfo(userid);
        AccountLoader.getUserBankInfo(stringMap, new BaseObserver<BankEntity>() {
            @Override
            public void onSuccess(BankEntity value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }

    /**
     * The page number is a String passed to NetParams unchanged. Each reply is forwarded on its
     * own, so the caller must advance the page and merge results across pages.
     */
    public void findRevenueList(String userid,String currentPageNum){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().findRevenueList(userid, currentPageNum);
        AccountLoader.findRevenueList(stringMap, new BaseObserver<RevenueEntity>() {
            @Override
            public void onSuccess(RevenueEntity value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });

    }

    /**
     * Unlike findRevenueList, the page number and page size are ints chosen by the caller. For
     * example, 2 and 20 go to NetParams as given, together with userid.
     */
    public void getSuccessInvite(int currentPageNum, int rowsOfPage,String userid){
        if (view!=null) {
            view.startLoadingView();
        }
        Map<String, String> stringMap = NetParams.getInstance().getSuccessInvite(currentPageNum, rowsOfPage,userid);
        AccountLoader.getSuccessInvite(stringMap, new BaseObserver<SuccessInviteBean>() {
            @Override
            public void onSuccess(SuccessInviteBean value) {
                if (view!=null) {
                    view.hideLoadingView();
                    view.updateView(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view!=null && e!=null) {
                    view.hideLoadingView();
                    view.showError(e.getMessage());
                }
            }
        });
    }
}
