/*
 * Retrofit declarations for the common endpoints. Each method POSTs the params map as a form body
 * to a path under Common/, relative to the base URL. The header argument is sent as the HEADER
 * header, and the method returns an unstarted Call of a QdResponse wrapping the payload type. Each
 * Call runs once, through execute or enqueue, so a repeat request needs a new call or clone().
 */
package com.garrilix.common.network;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.MineBean;
import com.garrilix.common.bean.PayOrderBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.bean.ToolUserBean;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.drama.DramaCircleRedBean;
import com.garrilix.common.bean.drama.DramaRedBean;
import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend's common endpoints (config, RTA check, Mine pages, wallet), form-encoded POSTs
 * like ApiService. The type argument is the payload the callers read.
 */
public interface CommonApiService {

    /**
     * getCommentList and getUserTags declare Object, so the shape of their payload is left to the
     * converter.
     */
    @FormUrlEncoded
    @POST("Common/commentList")
    Call<QdResponse<Object>> getCommentList(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * As with every method here, a null params map, key or value makes Retrofit throw instead of
     * sending the request.
     */
    @FormUrlEncoded
    @POST("Common/rtaTarget")
    Call<QdResponse<RtaIsTargetBean>> getRtaTarget(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Common/walletInfo")
    Call<QdResponse<DramaCircleRedBean>> getWalletInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Common/appConfig")
    Call<QdResponse<AppConfigBean>> getAppConfig(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Common/userTags")
    Call<QdResponse<Object>> getUserTags(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Common/appVersion")
    Call<QdResponse<UpdateInfoBean>> getAppVersion(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Common/toolMine")
    Call<QdResponse<ToolUserBean>> getToolMine(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * submitPayment and getPayOrderStatus both return PayOrderBean.
     */
    @FormUrlEncoded
    @POST("Common/submitPayment")
    Call<QdResponse<PayOrderBean>> submitPayment(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Common/payOrderStatus")
    Call<QdResponse<PayOrderBean>> getPayOrderStatus(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Common/dramaRed")
    Call<QdResponse<DramaRedBean>> getDramaRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Common/mine")
    Call<QdResponse<MineBean>> getMine(@Header("HEADER") String header, @FieldMap Map<String, String> params);
}
