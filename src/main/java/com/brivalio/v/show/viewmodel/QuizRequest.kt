/*
 * Builds the signed form requests of the quiz tab and the nine-grid lottery and queues them
 * through QdRequest's enqueue. Every public method takes the headers from
 * RequestParams.buildHeaders(true, false) and puts its fields, with the user's uid, through
 * signed. It then hands the resulting Call and the caller's ResultCallback to send. Quiz calls go
 * through GarrilixApiService, while the two lottery calls go through the nested LotteryApi,
 * created on the same RetrofitManager. Each answer arrives as a QdResponse of the matching bean.
 */
package com.brivalio.v.show.viewmodel

import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.caige.CaigeDatiBean
import com.garrilix.common.bean.caige.CaigeHomePageBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.bean.caige.CaigeSmallRedBean
import com.garrilix.common.network.RequestParams
import com.zzxy.httplibrary.RetrofitManager
import com.garrilix.common.network.mvvm.GarrilixApiService
import com.garrilix.common.network.mvvm.QdRequest
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.AdCacheManager
import java.util.TreeMap

/** The quiz tab's and the nine-grid lottery's requests. */
class QuizRequest : QdRequest() {

    /** The lottery's paths (ApiService has none). */
    interface LotteryApi {
        @FormUrlEncoded
        @POST("DspCaiGe/nineLotteryInfo")
        fun getLotteryInfo(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse<NineLotteryBean>>

        @FormUrlEncoded
        @POST("DspCaiGe/nineLottery")
        fun lottery(@Header("HEADER") header: String, @FieldMap params: Map<String, String>): Call<QdResponse<LotteryResult>>
    }

    /** A draw: the cell it lands on and the cash-out of its prize. */
    data class LotteryResult(
        var index: Int = 0,
        var money: String? = null,
        var withdrawId: String = "",
        var type: Int = 0,
        var bindZfb: Boolean = false,
        var bindWx: Boolean = false,
        var isVerifyPhone: Boolean = false,
        var isVerifyCaptcha: Boolean = false,
        var captchaId: String = "",
        var verifyMode: String = "",
        var red_id: String = "",
        var gold: Int = 0,
        var yb: Int = 0
    )

    /**
     * A new GarrilixApiService proxy is created from RetrofitManager's shared instance on every
     * call; nothing is cached here.
     */
    private fun api() = RetrofitManager.getInstance().create(GarrilixApiService::class.java)

    /**
     * Fields go into a TreeMap, so RequestParams.signParams receives them sorted by key. uid is
     * put first, so a pair keyed "uid" would overwrite it, and a repeated key keeps its last
     * value. For example, signed("type" to "1", "step" to "2") yields keys in the order step,
     * type, uid.
     */
    private fun signed(vararg pairs: Pair<String, String>): Map<String, String> {
        val treeMap = TreeMap<String, String>()
        treeMap["uid"] = AdCacheManager.getInstance().uid
        pairs.forEach { treeMap[it.first] = it.second }
        return RequestParams.signParams(treeMap)
    }

    /**
     * The unchecked cast lets a Call of any bean type reach enqueue, which takes
     * Call<QdResponse<*>>. Because of erasure nothing checks at runtime that the callback's T
     * matches the call's bean, so each caller must pair them.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> send(call: Call<*>, callback: ResultCallback<T>) = enqueue(call as Call<QdResponse<*>>, callback)

    fun loadHome(callback: ResultCallback<CaigeHomePageBean>) =
        send(api().getCaigeHomePage(RequestParams.buildHeaders(true, false), signed()), callback)

    /**
     * The boolean goes as "1" for a right answer and "0" otherwise.
     */
    fun reportAnswer(groupId: String, right: Boolean, callback: ResultCallback<CaigeDatiBean>) =
        send(api().getCaigeDati(RequestParams.buildHeaders(true, false), signed("group_id" to groupId, "right" to if (right) "1" else "0")), callback)

    fun loadSmallRed(callback: ResultCallback<CaigeSmallRedBean>) =
        send(api().getSmallRedNew(RequestParams.buildHeaders(true, false), signed()), callback)

    fun loadRedInfo(rewardId: String, callback: ResultCallback<CaigeRedInfoBean>) =
        send(api().getCaigeRedInfo(RequestParams.buildHeaders(true, false), signed("fc" to rewardId)), callback)

    /**
     * type is sent as its decimal string, e.g. 1 becomes "1".
     */
    fun takeRed(redId: String, rewardId: String, type: Int, callback: ResultCallback<CaigeRedInfoBean>) =
        send(api().getCaigeFbRed(RequestParams.buildHeaders(true, false), signed("red_id" to redId, "fc" to rewardId, "type" to type.toString())), callback)

    /**
     * The lottery calls create their LotteryApi proxy on each call from the same RetrofitManager
     * instance.
     */
    fun loadLotteryInfo(callback: ResultCallback<NineLotteryBean>) =
        send(RetrofitManager.getInstance().create(LotteryApi::class.java).getLotteryInfo(RequestParams.buildHeaders(true, false), signed()), callback)

    fun lottery(type: String, step: String, callback: ResultCallback<LotteryResult>) =
        send(RetrofitManager.getInstance().create(LotteryApi::class.java).lottery(RequestParams.buildHeaders(true, false), signed("type" to type, "step" to step)), callback)
}
