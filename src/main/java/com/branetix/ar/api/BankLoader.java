/*
 * Validates bank cards, identity cards and phone numbers against an external HTTP service. Unlike
 * the other loaders, it does not use the shared Retrofit instance. It builds its own with a fixed
 * base URL, the client from OkHttpManager, Gson parsing and an RxJava 2 adapter. Each method
 * passes its string arguments, including the caller-supplied app key, as GET query parameters and
 * hands the Observable to setSubscribe.
 */
package com.branetix.ar.api;

import com.branetix.ar.bean.BankCardValidation;
import com.branetix.ar.bean.CellPhoneValidation;
import com.branetix.ar.bean.IdValidation;
import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.Entity.BaseObserver;
import com.branetix.ar.orther.http.OkHttpManager;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class BankLoader extends BaseLoader {

    /**
     * Built once at class load. The base URL ends with a slash, which Retrofit requires, and the
     * relative paths below resolve against it. Reusing the OkHttpManager client keeps that
     * client's configuration for these calls too.
     */
    private static BankService aService = new Retrofit.Builder()
            .client(OkHttpManager.getOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.id98.cn/")
            .build()
            .create(BankService.class);

    /**
     * The bank card check uses a versioned path, while the id and phone checks do not. Retrofit
     * omits a query parameter whose argument is null, so a null argument drops that field instead
     * of sending it empty.
     */
    interface BankService {
        @GET("api/v2/bankcard")
        Observable<BankCardValidation> bankcard(@Query("appkey") String appkey,
                                                @Query("bankcardno") String bankcardno,
                                                @Query("name") String name,
                                                @Query("idcardno") String idcardno,
                                                @Query("tel") String tel);

        @GET("api/idcard")
        Observable<IdValidation> idcard(@Query("appkey") String appkey,
                                        @Query("name") String name,
                                        @Query("cardno") String cardno);

        @GET("api/cellphone")
        Observable<CellPhoneValidation> cellphone(@Query("appkey") String appkey,
                                                  @Query("name") String name,
                                                  @Query("cardno") String cardno,
                                                  @Query("phone") String phone);
    }


    public static void bankcard(String appkey, String bankcardno, String name, String idcardno, String tel, BaseObserver<BankCardValidation> observer) {
        setSubscribe(aService.bankcard(appkey, bankcardno, name, idcardno, tel), observer);
    }

    /**
     * The card number is sent as cardno here and in cellphone, but as idcardno in bankcard.
     */
    public static void idcard(String appkey, String name, String cardno, BaseObserver<IdValidation> observer) {
        setSubscribe(aService.idcard(appkey, name, cardno), observer);
    }

    /**
     * Sends name, card number and phone together. The parsed CellPhoneValidation, or an error,
     * reaches the BaseObserver.
     */
    public static void cellphone(String appkey, String name, String cardno, String phone, BaseObserver<CellPhoneValidation> observer) {
        setSubscribe(aService.cellphone(appkey, name, cardno, phone), observer);
    }
}
