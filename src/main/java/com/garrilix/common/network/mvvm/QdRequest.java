/*
 * Builds the app's HTTP API calls on Retrofit and routes every reply into one two-method
 * ResultCallback. Most public methods take one of two paths to build parameters. Some use a
 * ready-made RequestParams builder. Others put the AdCacheManager uid and their own keys into a
 * sorted TreeMap and pass it to RequestParams.signParams. Each call then gets headers from
 * RequestParams.buildHeaders, a service proxy from the RetrofitManager singleton, and goes to
 * enqueue, except loadDefaultMinPrice, which only delegates. enqueue stores the callback in
 * pendingCallbacks, which it shares with removeCallback. It takes the callback back out on
 * completion and turns transport failures, HTTP errors, server-side failures and successes into
 * onSuccess or onError. The request methods do not depend on one another, so they can be called in
 * any order.
 */
package com.garrilix.common.network.mvvm;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrilix.common.R;
import com.garrilix.common.app.AppBuildConfig;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.bean.HonourDramaModel;
import com.garrilix.common.bean.PayOrderBean;
import com.garrilix.common.bean.ToolUserBean;
import com.garrilix.common.bean.VipDataBean;
import com.garrilix.common.bean.drama.DramaUserActionBean;
import com.garrilix.common.bean.drama.GetMinPriceBean;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.guess_song.QuizCountBean;
import com.garrilix.common.bean.drama.DramaAdGetUnlockNumBean;
import com.garrilix.common.bean.drama.DramaFindVideoListBean;
import com.garrilix.common.bean.drama.DramaUserActionBean;
import com.garrilix.common.bean.drama.GetMinPriceBean;
import com.garrilix.common.bean.drama.DramasListBean;
import com.garrilix.common.bean.HomeCircleRedBean;
import com.garrilix.common.bean.NewTaskListBean;
import com.garrilix.common.bean.WithdrawalBean;
import com.garrilix.common.bean.drama.DramaFenleiDramaListBean;
import com.garrilix.common.model.videoshow.ClockInModel;
import com.garrilix.common.model.videoshow.ClockInRewardModel;
import com.garrilix.common.model.videoshow.TaskRedXiaoBean;
import com.garrilix.common.bean.drama.DramaFenleiBean;
import com.garrilix.common.bean.drama.DramaGoodRecommandBean;
import com.garrilix.common.bean.drama.DramaGoodRecommendListBean;
import com.garrilix.common.bean.drama.DramaHomeBean;
import com.garrilix.common.bean.RedPacketBean;
import com.garrilix.common.bean.drama.DramaIndexBean;
import com.garrilix.common.bean.drama.DramaSvipDramaUnlockNumBean;
import com.garrilix.common.event.LoginInvalidEvent;
import com.garrilix.common.network.CommonApiService;
import com.garrilix.common.network.RequestParams;
import com.zzxy.httplibrary.QdResponse;
import com.zzxy.httplibrary.RetrofitManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AdCacheManager;
import unnamed.LogUtils;

/**
 * Each instance has its own table of pending callbacks, so only the Retrofit callback that an
 * instance created can dispatch a callback registered through that instance.
 */
public class QdRequest {

    // Callbacks of calls still in flight, removed once the call completes
    private Map<Call<QdResponse>, ResultCallback> pendingCallbacks = new HashMap<>();


    /**
     * Returns the callback registered for call and removes it, or returns null when there is none.
     * Because remove hands an entry back only once, a call's callback gets at most one result.
     */
    private ResultCallback removeCallback(Call<QdResponse> call) {
        synchronized (pendingCallbacks) {
            return pendingCallbacks.remove(call);
        }
    }





    /**
     * Base-parameter path shared by many methods below: take RequestParams.buildBaseParams, get
     * the service proxy from RetrofitManager, build the call with headers and params, and pass it
     * to enqueue. The method returns at once and the callback fires later.
     */
    public void loadClockInList(@NonNull ResultCallback<ClockInModel.Result> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        // The call is held as a raw Call, so it reaches enqueue's Call<QdResponse> parameter
        // through an unchecked conversion; the element type is not checked at this point.
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getClockInList(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * The callback is declared with DramaGoodRecommandBean, but enqueue does not check that type.
     * onSuccess receives whatever object the response holds in result, or in data when result is
     * null.
     */
    public void loadRecommendDramas(@NonNull ResultCallback<DramaGoodRecommandBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getRecommendDramas(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * validate and captchaId go to buildVerifyParams rather than into a signed TreeMap, so any
     * handling of null or empty input is left to that builder.
     */
    public void verifyYiDun(String validate, String captchaId, @NonNull ResultCallback<com.garrilix.common.model.videoshow.YiDunVerifyModel.Result> callback) {
        Map<String, String> params = RequestParams.buildVerifyParams(validate, captchaId);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .verifyYiDun(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Takes a raw ResultCallback, so onSuccess gets the payload as a plain Object and the caller
     * must cast or parse it.
     */
    public void loadSmallRedNew(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getSmallRedNew(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signed-parameter path: a TreeMap starts with uid, the request's own keys are added, and the
     * map goes to signParams. A TreeMap iterates keys in natural string order, so the keys here
     * run compilationsId then uid, whatever order they were put in.
     */
    public void setAdUnlockNum(String compilationsId, @NonNull ResultCallback<DramaAdGetUnlockNumBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The uid is read each time the method runs, so a request made before AdCacheManager has a
        // uid carries whatever getUid returns at that moment.
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("compilationsId", compilationsId);
        // TreeMap accepts null values, so a null compilationsId is stored as a null entry and
        // passed on to signParams unchanged.
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .setAdUnlockNum(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Goes through CommonApiService rather than GarrilixApiService. commentId is passed to
     * buildCommentListParams, not signed here.
     */
    public void loadCommentList(String commentId, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildCommentListParams(commentId);
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getCommentList(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Passes false as the first buildHeaders argument, unlike the base-parameter calls around it,
     * which pass true.
     */
    public void loadPassTaskReward(@NonNull ResultCallback<com.garrilix.common.bean.drama.DramaPassRenWuBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getPassTaskReward(RequestParams.buildHeaders(false, false), params);
        enqueue(call, callback);
    }


    /**
     * Overload of the no-argument loadSvipUnlockAdNum. Both hit getSvipUnlockAdNum, but this one
     * signs uid and compilationsId instead of sending only the base parameters.
     */
    public void loadSvipUnlockAdNum(String compilationsId, @NonNull ResultCallback<DramaSvipDramaUnlockNumBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("compilationsId", compilationsId);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getSvipUnlockAdNum(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * size and page are strings sent as pagesize and page. In key order they run page, pagesize,
     * uid, because page is a prefix of pagesize and so sorts first.
     */
    public void loadGoodDramaRecommend(@NonNull String size, @NonNull String page, @NonNull ResultCallback<DramaGoodRecommendListBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("pagesize", size);
        treeMap.put("page", page);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getGoodDramaRecommend(RequestParams.buildHeaders(false, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request. Its result type is WithdrawalBean, which enqueue does not check.
     */
    public void loadWithdrawalFlow(@NonNull ResultCallback<WithdrawalBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getWithdrawalFlow(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /** Cancels the member's auto-renewal (Hlkk/quxiaodingyue); the account stays. */
    public void cancelSubscription(@NonNull ResultCallback<Object> callback) {
        // Sends only the base parameters. With ResultCallback<Object>, any payload counts as an
        // answer, including a null data field when result is also null.
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .cancelSubscription(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Shares getTaskRedXiaoe with loadTaskRedXiaoe. This version signs uid and fc itself, while
     * that one passes a tid to buildTaskRedXiaoeParams.
     */
    public void loadTaskRedXiaoeByFc(String fc, @NonNull ResultCallback callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("fc", fc);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getTaskRedXiaoe(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request with a raw callback. The payload reaches onSuccess as an Object.
     */
    public void loadScreenLockInfo(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getScreenLockInfo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Uses the same getDramaFenleiList endpoint as loadClassifyPage. This one sends drama_name
     * where that one sends classifyId. The signed keys run drama_name, page, pagesize, uid.
     */
    public void searchDrama(String page, String size, String keyword, @NonNull ResultCallback<DramaFenleiDramaListBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("page", page);
        treeMap.put("pagesize", size);
        treeMap.put("drama_name", keyword);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getDramaFenleiList(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Uses its own builder, buildRtaTargetParams, on CommonApiService, with false as the first
     * header flag.
     */
    public void loadRtaTarget(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildRtaTargetParams();
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getRtaTarget(RequestParams.buildHeaders(false, false), params);
        enqueue(call, callback);
    }


    /**
     * Sent through CommonApiService with the base parameters. The callback is typed with
     * DramaCircleRedBean.
     */
    public void loadWalletInfo(@NonNull ResultCallback<com.garrilix.common.bean.drama.DramaCircleRedBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getWalletInfo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Configuration request on CommonApiService with its own builder. It passes false as the first
     * header flag, as loadRtaTarget does.
     */
    public void loadAppConfig(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildAppConfigParams();
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getAppConfig(RequestParams.buildHeaders(false, false), params);
        enqueue(call, callback);
    }


    /**
     * token and accessToken go to buildAuthParams. The callback is declared with a Result model,
     * but enqueue hands the payload over without converting it.
     */
    public void loadOneClickAuth(String token, String accessToken, @NonNull ResultCallback<com.garrilix.common.bean.YIDunAuthBean.Result> callback) {
        Map<String, String> params = RequestParams.buildAuthParams(token, accessToken);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getOneClickAuth(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signs uid alone. With a single key the TreeMap order does not matter, but the request still
     * goes through signParams like the other signed calls.
     */
    public void recordAdNum(@NonNull ResultCallback callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .recordAdNum(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signs only uid and sends it to getDramaFenleiListNew. The result is typed as
     * DramaFenleiDramaListBean, the same type as searchDrama and loadClassifyPage.
     */
    public void loadDramaFenleiListNew(@NonNull ResultCallback<DramaFenleiDramaListBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getDramaFenleiListNew(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Paging values go to buildPageParams in the order page, size.
     */
    public void loadCircleRedNew(String page, String size, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildPageParams(page, size);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getCircleRedNew(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signed request carrying only uid.
     */
    public void loadHonourDramaList(@NonNull ResultCallback<HonourDramaModel.Result> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getHonourDramaList(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request whose callback is typed with RedPacketBean.
     */
    public void loadNewUserRed(@NonNull ResultCallback<RedPacketBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getNewUserRed(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }

    /**
     * Signed request carrying only uid.
     */
    public void loadDramaIndex(@NonNull ResultCallback<DramaIndexBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getDramaIndex(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * errorJson is sent as a single errorData string. The signed keys run errorData then uid,
     * because keys compare by character code and 'e' comes before 'u'.
     */
    public void reportError(String errorJson, @NonNull ResultCallback<Object> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("errorData", errorJson);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .reportAlipay(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * tid, redId and fc go to buildTaskRedParams in that order. All three are Strings, so swapped
     * arguments still compile.
     */
    public void loadTaskRed(String tid, String redId, String fc, @NonNull ResultCallback<HomeCircleRedBean> callback) {
        Map<String, String> params = RequestParams.buildTaskRedParams(tid, redId, fc);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getTaskRed(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request with a raw callback.
     */
    public void loadVipInfo(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getVipInfo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request with a raw callback.
     */
    public void loadLevelInfo(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getLevelInfo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * All seven values go to buildBindWechatParams in the order shown. Every argument is a String,
     * so swapping two of them compiles without warning; callers must keep the order.
     */
    public void bindWechat(String openId, String unionId, String nickname, String headImgUrl, String sex, String accessToken, String code, @NonNull ResultCallback<unnamed.EmptyBean> callback) {
        Map<String, String> params = RequestParams.buildBindWechatParams(openId, unionId, nickname, headImgUrl, sex, accessToken, code);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .bindWechat(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Sent through CommonApiService with false as the first header flag. page and size go to
     * buildUserTagParams.
     */
    public void loadUserTags(String page, String size, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildUserTagParams(page, size);
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getUserTags(RequestParams.buildHeaders(false, false), params);
        enqueue(call, callback);
    }


    /**
     * fc is the only caller-supplied value, passed to buildCircleYuanBaoParams.
     */
    public void loadCircleYuanBao(String fc, @NonNull ResultCallback<HomeCircleRedBean> callback) {
        Map<String, String> params = RequestParams.buildCircleYuanBaoParams(fc);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getCircleYuanBao(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signed keys in order: page, pagesize, uid. loadDramasList names its paging keys pageNum and
     * pageSize instead.
     */
    public void findVideoList(String page, String size, @NonNull ResultCallback<DramaFindVideoListBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("pagesize", size);
        treeMap.put("page", page);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .findVideoList(RequestParams.buildHeaders(false, false), params);
        enqueue(call, callback);
    }


    /**
     * Paging keys here are pageNum and pageSize. In key order they run compilationsId, pageNum,
     * pageSize, uid, because 'N' sorts before 'S'.
     */
    public void loadDramasList(String compilationsId, String page, String size, @NonNull ResultCallback<DramasListBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("compilationsId", compilationsId);
        treeMap.put("pageNum", page);
        treeMap.put("pageSize", size);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getDramasList(RequestParams.buildHeaders(false, false), params);
        enqueue(call, callback);
    }


    /**
     * Sent through CommonApiService with the base parameters and false as the first header flag.
     */
    public void loadAppVersion(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getAppVersion(RequestParams.buildHeaders(false, false), params);
        enqueue(call, callback);
    }


    /**
     * detailId goes to buildDetailParams, and the request goes through GarrilixApiService.
     */
    public void reportReply(String detailId, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildDetailParams(detailId);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .reportReply(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    public void loadDefaultMinPrice(@NonNull ResultCallback<GetMinPriceBean> callback) {
        // Delegates with a null id. loadMinPrice then omits compilationsId, so only uid is
        // signed and sent.
        loadMinPrice(null, callback);
    }


    /**
     * Same endpoint as the overload that takes compilationsId, but this one sends only the base
     * parameters.
     */
    public void loadSvipUnlockAdNum(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getSvipUnlockAdNum(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Stores the callback before starting the call, so a completion that arrives at once still
     * finds its entry. If the two steps were swapped, the handler could find nothing to remove and
     * drop the result.
     */
    protected void enqueue(Call<QdResponse> call, ResultCallback callback) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.put(call, callback);
        }
        // call.enqueue is asynchronous. This method returns straight away, and exactly one of the
        // two handlers below runs when the request ends.
        call.enqueue(new Callback<QdResponse>() {
            @Override
            public void onFailure(Call<QdResponse> call, Throwable error) {
                // Transport failures reach this handler: no connection, timeouts, and exceptions
                // thrown while converting the body. The error is logged even when no callback
                // remains.
                ResultCallback resultCallback = removeCallback(call);
                LogUtils.e("QdRequest", "onFailure: " + error.getLocalizedMessage());
                if (resultCallback == null) return;
                // The caller sees isBusinessError false, status -1 and the localized network_error
                // text, never the exception message. Reading that text needs
                // AppBuildConfig.appContext to be set.
                resultCallback.onError(false, -1, AppBuildConfig.appContext.getString(R.string.network_error));
            }

            @Override
            public void onResponse(Call<QdResponse> call, Response<QdResponse> response) {
                // The callback is removed before any check, so HTTP errors also clear the map
                // entry.
                ResultCallback resultCallback = removeCallback(call);
                if (resultCallback == null) return;
                // A 2xx response with a null body takes the HTTP-error branch below, not the
                // success branch.
                if (response.isSuccessful() && response.body() != null) {
                    QdResponse qdResp = response.body();
                    if (qdResp.isSuccess()) {
                        // result takes priority over data. A body with result {a:1} and data {b:2}
                        // yields {a:1}; data is used only when result is null, and data may itself
                        // be null.
                        Object data = qdResp.getResult() == null ? qdResp.getData() : qdResp.getResult();
                        // The body's status and msg are passed along with the payload, so a
                        // successful call can still carry a server message.
                        resultCallback.onSuccess(data, qdResp.getStatus(), qdResp.getMsg());
                    } else {
                        // Status 80001 is broadcast so the app can react to an invalid login
                        if (qdResp.getStatus() == 80001) {
                            // The event is posted on the default bus before onError runs, so
                            // LoginInvalidEvent subscribers act in addition to the caller's own
                            // error handling.
                            EventBus.getDefault().post(new LoginInvalidEvent());
                        }
                        // The message is msg if it is non-empty, otherwise result.toString(),
                        // otherwise an empty string. For example, status 1001 with msg null and
                        // result null gives onError(true, 1001, "").
                        String errorMsg = !TextUtils.isEmpty(qdResp.getMsg()) ? qdResp.getMsg()
                                : (qdResp.getResult() != null ? qdResp.getResult().toString() : "");
                        resultCallback.onError(true, qdResp.getStatus(), errorMsg);
                    }
                } else {
                    // Non-2xx HTTP response: status is the HTTP code, for example 500, and msg is
                    // the HTTP reason phrase, which can be empty. isBusinessError is false, as it
                    // is for transport failures.
                    resultCallback.onError(false, response.code(), response.message());
                }
            }
        });
    }

    /**
     * Receives the outcome of one request. Exactly one method is called for each enqueued call, on
     * whatever thread Retrofit delivers callbacks; on Android that is the main thread by default.
     */
    public interface ResultCallback<T> {
        /**
         * data is the body's result, or its data field when result is null. T is not enforced at
         * runtime, so a mismatched type fails only when the caller uses the value.
         */
        void onSuccess(T data, int status, String msg);

        /**
         * isBusinessError is true only when a 2xx body reports isSuccess false, and status is then
         * the body's status. Otherwise status is the HTTP code, or -1 when no response came back.
         */
        void onError(boolean isBusinessError, int status, String msg);
    }


    /**
     * Base-parameter request typed with NewTaskListBean.
     */
    public void loadNewTaskList(@NonNull ResultCallback<NewTaskListBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getNewTaskList(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * This overload sends redId, fc and type through buildCommentParams to GarrilixApiService. The
     * seven-argument overload below goes to CommonApiService with different parameters.
     */
    public void submitPayment(String redId, String fc, String type, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildCommentParams(redId, fc, type);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .submitPayment(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request with a raw callback.
     */
    public void loadAccountInfo(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getAccountInfo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request. loadMePageConfigTool uses the same parameters against a different
     * endpoint.
     */
    public void loadMePageConfig(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getMePageConfig(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * dramaId goes to buildHomePageNewParams. loadHomePage, further down, sends only the base
     * parameters.
     */
    public void loadHomePageNew(String dramaId, @NonNull ResultCallback<HomePageBean> callback) {
        Map<String, String> params = RequestParams.buildHomePageNewParams(dramaId);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getHomePageNew(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request, the counterpart of loadMePageConfig.
     */
    public void loadMePageConfigTool(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getMePageConfigTool(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * uid is always signed, but compilationsId only when it is non-null. A null id gives the set
     * {uid}, while a real id gives {compilationsId, uid}.
     */
    public void loadMinPrice(String compilationsId, @NonNull ResultCallback<GetMinPriceBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        if (compilationsId != null) {
            treeMap.put("compilationsId", compilationsId);
        }
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getMinPrice(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signed keys in order: classifyId, page, pagesize, uid. searchDrama reaches the same endpoint
     * with drama_name in place of classifyId.
     */
    public void loadClassifyPage(String page, String size, String classifyId, @NonNull ResultCallback<DramaFenleiDramaListBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("page", page);
        treeMap.put("pagesize", size);
        treeMap.put("classifyId", classifyId);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getDramaFenleiList(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Builds its parameters with buildPageParams, passing an empty string as the first argument
     * and code as the second.
     */
    public void loadSmallRed(String code, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildPageParams("", code);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getSmallRed(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Passes false as the first header flag. The callback is typed with NotifyIcon.
     */
    public void loadNotifications(@NonNull ResultCallback<com.garrilix.common.bean.NotifyIcon> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getNotifications(RequestParams.buildHeaders(false, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request with a raw callback.
     */
    public void loadSubscribeInfo(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getSubscribeInfo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request with a raw callback.
     */
    public void loadShareInfo(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getShareInfo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter version. loadHomePageNew sends a dramaId to a different endpoint.
     */
    public void loadHomePage(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getHomePage(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * name is passed to buildNameParams and sent with the usual headers.
     */
    public void loadYiDunErrorRecord(String name, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildNameParams(name);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getYiDunErrorRecord(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request typed with DramaFenleiBean.
     */
    public void loadFenleiData(@NonNull ResultCallback<DramaFenleiBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getFenleiData(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Same getMinPrice endpoint as loadMinPrice, but keyed by gj_id instead of compilationsId.
     * With a non-null gjId the signed keys are gj_id and uid.
     */
    public void loadMinPriceByGjId(String gjId, @NonNull ResultCallback callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        // As in loadMinPrice, a null gjId leaves the key out of the signed parameters
        // instead of inserting a null value.
        if (gjId != null) {
            treeMap.put("gj_id", gjId);
        }
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getMinPrice(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request. The callback is typed with a Result model, which enqueue does not
     * check.
     */
    public void loadWithdrawInfo(@NonNull ResultCallback<com.garrilix.common.model.videoshow.RedPaperModel.Result> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getWithdrawInfo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Sent through CommonApiService with the base parameters.
     */
    public void loadToolMine(@NonNull ResultCallback<ToolUserBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getToolMine(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signed keys in order: fc, red_id, type, uid, whatever order they are put in.
     */
    public void loadCaigeFbRed(String redId, String fc, String type, @NonNull ResultCallback callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("red_id", redId);
        treeMap.put("type", type);
        treeMap.put("fc", fc);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getCaigeFbRed(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signs uid and compilationsId. A null id is stored as a null value rather than left out.
     */
    public void reportWatch(String compilationsId, @NonNull ResultCallback callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("compilationsId", compilationsId);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .reportWatch(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request with a raw callback.
     */
    public void loadRedPacket(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getRedPacket(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * id goes to buildCaigeDatiParams and is not signed here.
     */
    public void loadCaigeDati(String id, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildCaigeDatiParams(id);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getCaigeDati(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * id goes to buildClockInRewardParams, and the reward arrives typed as
     * ClockInRewardModel.Result.
     */
    public void loadClockInReward(String id, @NonNull ResultCallback<ClockInRewardModel.Result> callback) {
        Map<String, String> params = RequestParams.buildClockInRewardParams(id);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getClockInReward(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signed keys in order: compilationsId, ji_shu, uid, since 'c' < 'j' < 'u'.
     */
    public void unlockCompilation(String compilationsId, String episode, @NonNull ResultCallback callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        // The episode number is sent as ji_shu.
        treeMap.put("compilationsId", compilationsId);
        treeMap.put("ji_shu", episode);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .unlockCompilation(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * version and type go to buildAppUpdateParams in that order.
     */
    public void checkAppUpdate(String version, String type, @NonNull ResultCallback<UpdateInfoBean> callback) {
        Map<String, String> params = RequestParams.buildAppUpdateParams(version, type);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .checkAppUpdate(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Unlike loadMinPriceByGjId, this puts gj_id even when it is null. The keys run flag, gj_id,
     * uid.
     */
    public void loadVipPricesByGjId(String flag, String gjId, @NonNull ResultCallback callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("flag", flag);
        treeMap.put("gj_id", gjId);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getVipPrices(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request typed with DramaHomeBean.
     */
    public void loadDramaTab(@NonNull ResultCallback<DramaHomeBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getDramaTab(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * The four values go to buildDepositParams in the order tab, withdrawId, payType, type. All
     * are Strings, so the compiler does not catch swapped arguments.
     */
    public void submitDeposit(String tab, String withdrawId, String payType, String type, @NonNull ResultCallback<com.garrilix.common.model.videoshow.DepositSuccessModel.Result> callback) {
        Map<String, String> params = RequestParams.buildDepositParams(tab, withdrawId, payType, type);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .submitDeposit(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    public void submitPayment(String price, String memberType, String payType, String dramaId, String sceneId, String actionType, @NonNull ResultCallback<PayOrderBean> callback) {
        Map<String, String> params = RequestParams.buildPaymentParams(price, memberType, payType, dramaId, sceneId);
        // action_type is added to the map that buildPaymentParams returns, so that map must be
        // mutable. An unmodifiable map would make put throw UnsupportedOperationException before
        // any request is sent.
        params.put("action_type", actionType);
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .submitPayment(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /** The state of a VIP order: paid or not, and the member level a paid order set. */
    public void loadPayOrderStatus(String orderId, @NonNull ResultCallback<PayOrderBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        // order_id is added after buildBaseParams returns, which again needs that map to be
        // mutable.
        params.put("order_id", orderId);
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getPayOrderStatus(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /** The VIP plans offered for a drama and an action type (the flash-sale ones carry the discount). */
    public void loadVipPrices(String dramaId, String actionType, @NonNull ResultCallback<VipDataBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        // A null dramaId becomes an empty string, so compilationsId is always present, unlike in
        // loadMinPrice. The signed keys run action_type, compilationsId, uid.
        treeMap.put("compilationsId", dramaId == null ? "" : dramaId);
        treeMap.put("action_type", actionType);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getVipPrices(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request. loadCircleRedNew is the paged variant.
     */
    public void loadCircleRed(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getCircleRed(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Signs the same uid and compilationsId as setAdUnlockNum but calls getAdUnlockNum. The
     * callback type is the same.
     */
    public void loadAdUnlockNum(String compilationsId, @NonNull ResultCallback<DramaAdGetUnlockNumBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("compilationsId", compilationsId);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getAdUnlockNum(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * page and size go to buildPageParams, as in loadCircleRedNew.
     */
    public void loadSearchHistory(String page, String size, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildPageParams(page, size);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getSearchHistory(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * tag and page go to buildTagSearchParams. Note that tag comes first here, while most paged
     * calls put page first.
     */
    public void searchByTag(String tag, String page, @NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildTagSearchParams(tag, page);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .searchByTag(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Sent through CommonApiService. All five Strings go to buildDramaRedParams in the order
     * shown, and roundIndices is passed as one string.
     */
    public void loadDramaRed(String type, String fc, String redId, String roundIndices, String totalRounds, @NonNull ResultCallback<com.garrilix.common.bean.drama.DramaRedBean> callback) {
        Map<String, String> params = RequestParams.buildDramaRedParams(type, fc, redId, roundIndices, totalRounds);
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getDramaRed(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Shares buildPhoneCodeParams with getVerificationCode; this one passes the code the user
     * entered.
     */
    public void bindPhone(String phone, String code, @NonNull ResultCallback<unnamed.EmptyBean> callback) {
        Map<String, String> params = RequestParams.buildPhoneCodeParams(phone, code);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .bindPhone(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Sent through CommonApiService with the base parameters and typed with MineBean.
     */
    public void loadMine(@NonNull ResultCallback<com.garrilix.common.bean.MineBean> callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(CommonApiService.class)
                .getMine(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * tid goes to buildTaskRedXiaoeParams. loadTaskRedXiaoeByFc reaches the same endpoint with a
     * signed fc.
     */
    public void loadTaskRedXiaoe(String tid, @NonNull ResultCallback<TaskRedXiaoBean> callback) {
        Map<String, String> params = RequestParams.buildTaskRedXiaoeParams(tid);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getTaskRedXiaoe(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /** Sends a verification code to the phone (Yidun/sendCode). */
    public void getVerificationCode(String phone, @NonNull ResultCallback<com.garrilix.common.model.videoshow.VerificationCodeModel.Result> callback) {
        // Passes an empty string as the code, because no code exists yet when one is requested.
        // bindPhone later sends the real one.
        Map<String, String> params = RequestParams.buildPhoneCodeParams(phone, "");
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .sendVerificationCode(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /** Deletes the user's account (Users/clearUser). */
    public void cancelAccount(@NonNull ResultCallback<java.util.Objects> callback) {
        // Sends only the base parameters, so the account is identified from those parameters and
        // the headers.
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .clearUser(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /** The user's guess-the-song counts. */
    public void loadQuizCount(@NonNull ResultCallback<QuizCountBean> callback) {
        // Base-parameter request. reportQuizAnswer answers with the same QuizCountBean type.
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getQuizCount(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /** Records one guess-the-song answer; the answer is the new counts. */
    public void reportQuizAnswer(boolean right, @NonNull ResultCallback<QuizCountBean> callback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        // The boolean is sent as the string "1" or "0". The signed keys run is_right then uid.
        treeMap.put("is_right", right ? "1" : "0");
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .reportQuizAnswer(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /**
     * Base-parameter request with a raw callback.
     */
    public void loadInviteInfo(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getInviteInfo(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    public void postData(@NonNull ResultCallback callback) {
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .postData(RequestParams.buildHeaders(false, false), params);
        // The parameters are logged at debug level after the call is built and before it is
        // enqueued.
        LogUtils.d("BBZRequest", "postData:" + params.toString());
        enqueue(call, callback);
    }


    /**
     * compilationsId and actionType (sent as action_type) are signed together with uid.
     */
    public void loadDramaUserAction(String compilationsId, String actionType, @NonNull ResultCallback<DramaUserActionBean> callback) {
        // Signed keys in order: action_type, compilationsId, uid, because 'a' sorts before 'c'.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("compilationsId", compilationsId);
        treeMap.put("action_type", actionType);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getDramaUserAction(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }


    /** Doubles the reward of task taskId of did (the 2000 reward video). */
    public void loadDoubleGold(String did, String taskId, @NonNull ResultCallback<com.garrilix.common.bean.GoldBean> callback) {
        // Signed keys in order: did, task_id, uid. Null values are stored rather than left out.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("did", did);
        treeMap.put("task_id", taskId);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getDoubleGold(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }

    /** The Alipay auth string the Alipay SDK signs in with (AliPay/authStr). */
    public void loadAliAuthStr(@NonNull ResultCallback<com.garrilix.common.model.videoshow.ALiAuthModel.Result> callback) {
        // Base-parameter request. The string it returns is the input for the later authAliPay
        // step.
        Map<String, String> params = RequestParams.buildBaseParams();
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .getAliAuthStr(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }

    /** Binds the Alipay account of authCode to the user (AliPay/userAuth). */
    public void authAliPay(String authCode, @NonNull ResultCallback<unnamed.EmptyBean> callback) {
        // authCode is sent as auth_code. The signed keys run auth_code then uid.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("uid", AdCacheManager.getInstance().getUid());
        treeMap.put("auth_code", authCode);
        Map<String, String> params = RequestParams.signParams(treeMap);
        Call call = RetrofitManager.getInstance().create(GarrilixApiService.class)
                .authAliPay(RequestParams.buildHeaders(true, false), params);
        enqueue(call, callback);
    }
}
