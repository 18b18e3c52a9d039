/*
 * Declares Retrofit endpoints on top of ApiService, all in one shape. Each is a form-encoded POST
 * that sends the string from RequestParams.buildHeaders as the HEADER header and a field map as
 * the body. Each returns a Call whose body is wrapped in QdResponse, and DramaRepository shows
 * such calls being handed to QdRequest.enqueue. Only Gold/double and the two Song endpoints
 * declare a concrete body type. Every Garrilix/ endpoint answers QdResponse<Object>.
 */
package com.garrilix.common.network.mvvm;

import com.garrilix.common.bean.guess_song.QuizCountBean;
import com.zzxy.httplibrary.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The service QdRequest calls: ApiService, plus the wrappers' endpoints that ApiService lacks and
 * that no screen reaches (their paths are not in the code; each is named after its method), and
 * the guess-the-song counts.
 */
public interface GarrilixApiService extends ApiService {

    @FormUrlEncoded
    @POST("Gold/double")
    Call<QdResponse<com.garrilix.common.bean.GoldBean>> getDoubleGold(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * quizCount and quizAnswer share QuizCountBean as their body type, so both answers are parsed
     * into the same bean.
     */
    @FormUrlEncoded
    @POST("Song/quizCount")
    Call<QdResponse<QuizCountBean>> getQuizCount(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Song/quizAnswer")
    Call<QdResponse<QuizCountBean>> reportQuizAnswer(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * From here on the body type is Object, so a caller must inspect or convert the data itself.
     */
    @FormUrlEncoded
    @POST("Garrilix/getAccountInfo")
    Call<QdResponse<Object>> getAccountInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/getInviteInfo")
    Call<QdResponse<Object>> getInviteInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/getLevelInfo")
    Call<QdResponse<Object>> getLevelInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/getRedPacket")
    Call<QdResponse<Object>> getRedPacket(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/getSearchHistory")
    Call<QdResponse<Object>> getSearchHistory(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/getShareInfo")
    Call<QdResponse<Object>> getShareInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/getSubscribeInfo")
    Call<QdResponse<Object>> getSubscribeInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/getVipInfo")
    Call<QdResponse<Object>> getVipInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/postData")
    Call<QdResponse<Object>> postData(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/reportReply")
    Call<QdResponse<Object>> reportReply(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Garrilix/searchByTag")
    Call<QdResponse<Object>> searchByTag(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Like the others it fixes only the path and body type. The fields it sends are whatever map
     * the caller passes.
     */
    @FormUrlEncoded
    @POST("Garrilix/submitPayment")
    Call<QdResponse<Object>> submitPayment(@Header("HEADER") String header, @FieldMap Map<String, String> params);
}
