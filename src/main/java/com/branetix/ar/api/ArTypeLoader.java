/*
 * Sends content-creation and lookup requests through the ArTypeService proxy. Each public method
 * forwards a caller-built map and observer to the inherited setSubscribe. Three methods post to
 * one shared path and all parse an EnclosureBean, so the map must select the operation. The other
 * methods post to separate paths, and filehandler is the one multipart upload, whose map values
 * are request bodies rather than strings.
 */
package com.branetix.ar.api;

import com.branetix.ar.bean.EnclosureBean;
import com.branetix.ar.bean.FileEntity;
import com.branetix.ar.bean.YiYuanGouBean;
import com.branetix.ar.orther.http.Entity.BaseEntity;
import com.branetix.ar.orther.http.Entity.BaseLoader;
import com.branetix.ar.orther.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public class ArTypeLoader extends BaseLoader {

    /**
     * Created once at class load from the shared Retrofit instance that every method here uses.
     */
    private static ArTypeService aService = RetrofitManager.getRetrofit().create(ArTypeService.class);

    interface ArTypeService {
        @FormUrlEncoded
        @POST("hudong/hudong.ashx")
        Observable<EnclosureBean> huodongActivity(@FieldMap Map<String, String> options);

        @FormUrlEncoded
        @POST("hudong/hudong.ashx")
        Observable<EnclosureBean> addvideo(@FieldMap Map<String, String> options);

        @FormUrlEncoded
        @POST("hudong/hudong.ashx")
        Observable<EnclosureBean> addImageAndText(@FieldMap Map<String, String> options);

        /**
         * Multipart: each map key becomes a part name and each RequestBody becomes that part's
         * body. The caller therefore sets every part's content type when creating the bodies.
         */
        @Multipart
        @POST("app/filehandler.ashx")
        Observable<FileEntity> filehandler(@PartMap Map<String, RequestBody> params);

        @FormUrlEncoded
        @POST("OneYuan/OneYuan.ashx")
        Observable<YiYuanGouBean> oneyuan(@FieldMap Map<String, String> options);

        @FormUrlEncoded
        @POST("app/user.ashx")
        Observable<BaseEntity> addBaike(@FieldMap Map<String, String> options);
    }


    public static void huodongActivity(Map<String, String> options, Observer<EnclosureBean> observer) {
        setSubscribe(aService.huodongActivity(options), observer);
    }

    public static void addvideo(Map<String, String> options, Observer<EnclosureBean> observer) {
        setSubscribe(aService.addvideo(options), observer);
    }

    public static void addImageAndText(Map<String, String> options, Observer<EnclosureBean> observer) {
        setSubscribe(aService.addImageAndText(options), observer);
    }

    /**
     * The observer gets the parsed FileEntity only after the whole multipart body has been sent
     * and answered.
     */
    public static void filehandler(Map<String, RequestBody> params, Observer<FileEntity> observer) {
        setSubscribe(aService.filehandler(params), observer);
    }

    /**
     * The public name differs from the service method it calls, which posts to the one-yuan path
     * and parses a YiYuanGouBean.
     */
    public static void selectOneYuanGouActivity(Map<String, String> options, Observer<YiYuanGouBean> observer) {
        setSubscribe(aService.oneyuan(options), observer);
    }


    /**
     * Posts to the user path, the same one ArBaiKeLoader uses for its add call.
     */
    public static void addBaike(Map<String, String> options, Observer<BaseEntity> observer) {
        setSubscribe(aService.addBaike(options), observer);
    }

}
