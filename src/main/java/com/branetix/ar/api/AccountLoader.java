/*
 * Routes account-related server calls. Each public static method asks the AccountService proxy for
 * an Observable and passes it, with the caller's observer, to the inherited setSubscribe. Retrofit
 * sends the request only when that Observable is subscribed, which is left to setSubscribe. Most
 * calls post a caller-built map as form fields to one of three shared paths, so the server tells
 * the operations apart by the map's contents, not by the path. The few GET methods build their
 * query string from separate arguments. The single service instance is created when the class
 * loads and is shared by every call.
 */
package com.branetix.ar.api;

import com.branetix.ar.bean.AcountBean;
import com.branetix.ar.bean.AuthenticationBean;
import com.branetix.ar.bean.BankClassify;
import com.branetix.ar.bean.BankEntity;
import com.branetix.ar.bean.RevenueEntity;
import com.branetix.ar.bean.SuccessInviteBean;
import com.branetix.ar.bean.VerificationBean;
import com.branetix.ar.bean.WidthdrawBean;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AccountLoader extends BaseLoader {

    /**
     * Created once, when the class is first used, from the Retrofit instance that RetrofitManager
     * returns. Every request here therefore resolves against that instance's base URL and uses its
     * converter and call adapter.
     */
    private static AccountService aService = RetrofitManager.getRetrofit().create(AccountService.class);

    /**
     * Retrofit implements this interface at runtime, and each method maps to one request.
     * FormUrlEncoded methods send every map entry as a form field, and Retrofit rejects a null
     * map, key or value when it builds the request. Several methods share a path and differ only
     * in the type the reply is parsed into, so the caller's map must carry whatever selects the
     * operation on the server.
     */
    interface AccountService {
        @FormUrlEncoded
        @POST("app/smscode.ashx")
        Observable<AcountBean> loginObservable(@FieldMap Map<String, String> options);

        @FormUrlEncoded
        @POST("app/smscode.ashx")
        Observable<BaseEntity> QRObservable(@FieldMap Map<String, String> options);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<AcountBean> passwordObservable(@FieldMap Map<String, String> options);

        @FormUrlEncoded
        @POST("app/smscode.ashx")
        Observable<VerificationBean> getVericodeCode(@FieldMap Map<String, String> options);

        /**
         * The action goes into the query string alongside the mobile number. getVericode below
         * always supplies the same fixed action value.
         */
        @GET("app/smscode.ashx")
        Observable<VerificationBean> getVericodeObservable(@Query("action") String action,
                                                           @Query("strMobile") String strMobile);

        /**
         * All three values go into the query string of a GET. findPassword supplies them in this
         * same order.
         */
        @GET("app/user.ashx")
        Observable<AcountBean> setPasswordObservable(@Query("action") String action,
                                                     @Query("memLoginId") String memLoginId,
                                                     @Query("newpwd") String newpwd);

        @GET("app/user.ashx")
        Observable<BaseEntity> verifyPhoneObservable(@Query("action") String action,
                                                     @Query("mid") String mid);

        @FormUrlEncoded
        @POST("UserInfo/UserInfo.ashx")
        Observable<AcountBean> getUser(@FieldMap Map<String, String> options);

        @FormUrlEncoded
        @POST("UserInfo/UserInfo.ashx")
        Observable<BaseEntity> updatePhoto(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("UserInfo/UserInfo.ashx")
        Observable<BaseEntity> updateName(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("UserInfo/UserInfo.ashx")
        Observable<BaseEntity> authentication(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("UserInfo/UserInfo.ashx")
        Observable<AuthenticationBean> getAuthenticationInfo(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("UserInfo/UserInfo.ashx")
        Observable<BaseEntity> bindBankCard(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("UserInfo/UserInfo.ashx")
        Observable<BankEntity> bankInfo(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaseEntity> commonObservable(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("UserInfo/UserInfo.ashx")
        Observable<BaseEntity> commonUserInfoObservable(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<WidthdrawBean> widthdraw(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaseEntity> updateLoginPWD(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BankClassify> getKaihuBank(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("UserInfo/UserInfo.ashx")
        Observable<BankEntity> getUserBankInfo(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("app/smscode.ashx")
        Observable<RevenueEntity> findRevenueList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("app/smscode.ashx")
        Observable<SuccessInviteBean> getSuccessInvite(@FieldMap Map<String, String> map);
    }

    /**
     * The parsed AcountBean, or any transport or parsing error, reaches the observer once
     * setSubscribe subscribes it.
     */
    public static void loginServer(Map<String, String> options, Observer<AcountBean> observer) {
        setSubscribe(aService.loginObservable(options), observer);
    }

    /**
     * Posts to the same path as loginServer but parses only the base response, so the options map
     * decides which server operation runs.
     */
    public static void qrServer(Map<String, String> options, Observer<BaseEntity> observer) {
        setSubscribe(aService.QRObservable(options), observer);
    }


    /**
     * Posts the given map as form fields to the user path and parses an AcountBean. findPassword
     * reaches the same path with a GET instead.
     */
    public static void setPassword(Map<String, String> password, Observer<AcountBean> observer) {
        setSubscribe(aService.passwordObservable(password), observer);
    }


    /**
     * The action and mid arguments become GET query parameters, and the reply is parsed as the
     * base response only.
     */
    public static void verifyPhone(String action, String mid, Observer<BaseEntity> baseObserver) {
        setSubscribe(aService.verifyPhoneObservable(action, mid), baseObserver);
    }

    /**
     * Only the phone number comes from the caller, and the action parameter is fixed here.
     * getVericodeCode below reaches the same path by POST with a caller-built map instead.
     */
    public static void getVericode(String phone, Observer<VerificationBean> observer) {
        setSubscribe(aService.getVericodeObservable("GetCode", phone), observer);
    }

    public static void getVericodeCode(Map<String, String> options, Observer<VerificationBean> observer) {
        setSubscribe(aService.getVericodeCode(options), observer);
    }

    /**
     * Argument order matters: action, mid and pwd become the action, memLoginId and newpwd query
     * parameters in that order. Swapping mid and pwd would send the password as the login id.
     */
    public static void findPassword(String action, String mid, String pwd,
                                    Observer<AcountBean> observer) {
        setSubscribe(aService.setPasswordObservable(action, mid, pwd), observer);
    }

    /**
     * getUser and the photo, name, authentication and bank methods below all post to the same
     * user-info path. Each differs only in the response type it parses.
     */
    public static void getUser(Map<String, String> options, Observer<AcountBean> observer) {
        setSubscribe(aService.getUser(options), observer);
    }

    public static void updatePhoto(Map<String, String> map, Observer<BaseEntity> observer) {
        setSubscribe(aService.updatePhoto(map), observer);
    }

    public static void updateName(Map<String, String> map, Observer<BaseEntity> observer) {
        setSubscribe(aService.updateName(map), observer);
    }

    public static void authentication(Map<String, String> map, Observer<BaseEntity> observer) {
        setSubscribe(aService.authentication(map), observer);
    }

    public static void getAuthenticationInfo(Map<String, String> map, Observer<AuthenticationBean> observer) {
        setSubscribe(aService.getAuthenticationInfo(map), observer);
    }

    public static void bindBankCard(Map<String, String> map, Observer<BaseEntity> observer) {
        setSubscribe(aService.bindBankCard(map), observer);
    }

    public static void getBankInfo(Map<String, String> map, Observer<BankEntity> observer) {
        setSubscribe(aService.bankInfo(map), observer);
    }

    /**
     * commonRequest posts to the user path and requestUserInfo posts to the user-info path, and
     * both parse just the base response. Any operation whose reply needs no extra fields can go
     * through them, given the right map.
     */
    public static void commonRequest(Map<String, String> map, Observer<BaseEntity> observer) {
        setSubscribe(aService.commonObservable(map), observer);
    }

    public static void requestUserInfo(Map<String, String> map, Observer<BaseEntity> observer) {
        setSubscribe(aService.commonUserInfoObservable(map), observer);
    }

    public static void widthdraw(Map<String, String> map, Observer<WidthdrawBean> observer) {
        setSubscribe(aService.widthdraw(map), observer);
    }

    /**
     * From here on the observer parameter is typed BaseObserver instead of Observer, so only
     * BaseObserver instances are accepted. The request itself is built the same way as above.
     */
    public static void updateLoginPWD(Map<String, String> map, BaseObserver<BaseEntity> observer) {
        setSubscribe(aService.updateLoginPWD(map), observer);
    }

    public static void getKaihuBank(Map<String, String> map, BaseObserver<BankClassify> observer) {
        setSubscribe(aService.getKaihuBank(map), observer);
    }

    public static void getUserBankInfo(Map<String, String> map, BaseObserver<BankEntity> observer) {
        setSubscribe(aService.getUserBankInfo(map), observer);
    }

    /**
     * findRevenueList and getSuccessInvite post to the same path as loginServer but parse revenue
     * and invite results. Again the map alone selects the operation.
     */
    public static void findRevenueList(Map<String, String> map, BaseObserver<RevenueEntity> observer) {
        setSubscribe(aService.findRevenueList(map), observer);
    }

    public static void getSuccessInvite(Map<String, String> map, BaseObserver<SuccessInviteBean> observer) {
        setSubscribe(aService.getSuccessInvite(map), observer);
    }
}
