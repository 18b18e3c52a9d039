/*
 * Declares the backend HTTP endpoints as a Retrofit interface; Retrofit builds the implementation
 * from the annotations. Each method sends a form-encoded POST. The caller's string goes into a
 * header named HEADER, and each entry of the params map becomes a form field. Each method returns
 * an unexecuted Call typed as QdResponse of that endpoint's data type. The caller decides between
 * execute on the current thread and enqueue with a callback. A Call can run only once, so a retry
 * needs clone().
 */
package com.garrilix.common.network.mvvm;

import com.garrilix.common.bean.HomeCircleRedBean;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.bean.HonourDramaModel;
import com.garrilix.common.bean.NewGetRedPaperModel;
import com.garrilix.common.bean.NewTaskListBean;
import com.garrilix.common.bean.NotifyIcon;
import com.garrilix.common.bean.RedPacketBean;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.VipDataBean;
import com.garrilix.common.bean.WithdrawalBean;
import com.garrilix.common.bean.YIDunAuthBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.caige.CaigeDatiBean;
import com.garrilix.common.bean.caige.CaigeHomePageBean;
import com.garrilix.common.bean.caige.CaigeRedInfoBean;
import com.garrilix.common.bean.caige.CaigeSmallRedBean;
import com.garrilix.common.bean.drama.DramaAdGetUnlockNumBean;
import com.garrilix.common.bean.drama.DramaFenleiBean;
import com.garrilix.common.bean.drama.DramaFenleiDramaListBean;
import com.garrilix.common.bean.drama.DramaFindVideoListBean;
import com.garrilix.common.bean.drama.DramaGoodRecommandBean;
import com.garrilix.common.bean.drama.DramaGoodRecommendListBean;
import com.garrilix.common.bean.drama.DramaHomeBean;
import com.garrilix.common.bean.drama.DramaIndexBean;
import com.garrilix.common.bean.drama.DramaPassRenWuBean;
import com.garrilix.common.bean.drama.DramaSvipDramaUnlockNumBean;
import com.garrilix.common.bean.drama.DramaUserActionBean;
import com.garrilix.common.bean.drama.DramasListBean;
import com.garrilix.common.bean.drama.GetMinPriceBean;
import com.garrilix.common.bean.userbean.MeFragmentResult;
import com.garrilix.common.bean.userbean.PermissionSettingBean;
import com.garrilix.common.model.videoshow.ALiAuthModel;
import com.garrilix.common.model.videoshow.ClockInModel;
import com.garrilix.common.model.videoshow.ClockInRewardModel;
import com.garrilix.common.model.videoshow.DepositSuccessModel;
import com.garrilix.common.model.videoshow.NewsTypeNameModel;
import com.garrilix.common.model.videoshow.RedPaperModel;
import com.garrilix.common.model.videoshow.TaskRedXiaoBean;
import com.garrilix.common.model.videoshow.VerificationCodeModel;
import com.garrilix.common.model.videoshow.YiDunVerifyModel;
import com.zzxy.httplibrary.QdResponse;

import java.util.Map;
import java.util.Objects;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import unnamed.EmptyBean;

/**
 * Relative paths below resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
@Metadata
public interface ApiService {

    /**
     * Applies to every method here: a null header value makes Retrofit omit the header. A null
     * map, or a null key or value inside it, makes Retrofit throw when it builds the request.
     * getHomePageNew below also parses into HomePageBean.
     */
    @FormUrlEncoded
    @POST("DshipingIndex/index")
    Call<QdResponse<HomePageBean>> getHomePage(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    //新版首页数据
    @FormUrlEncoded
    @POST("DshipingIndex/indexnew")
    Call<QdResponse<HomePageBean>> getHomePageNew(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * HomeCircleRedBean is also the response type of getSmallRed, getCircleRed, getCircleRedNew
     * and getCircleYuanBao, so changing that bean affects all of them.
     */
    @FormUrlEncoded
    @POST("DshipingTask/taskRed")
    Call<QdResponse<HomeCircleRedBean>> getTaskRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingIndex/zqjXiaoeRed")
    Call<QdResponse<HomeCircleRedBean>> getSmallRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);
    /**
     * The data is the nested RedPaperModel.Result type, not the outer model.
     */
    @FormUrlEncoded
    @POST("DshipingIndex/txinfo3")
    Call<QdResponse<RedPaperModel.Result>> getWithdrawInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * getCircleRed and getCircleRedNew hit different paths but parse the same HomeCircleRedBean.
     */
    @FormUrlEncoded
    @POST("DshipingIndex/getCircleRed")
    Call<QdResponse<HomeCircleRedBean>> getCircleRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingIndex/getCircleRedNew")
    Call<QdResponse<HomeCircleRedBean>> getCircleRedNew(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Typed as EmptyBean, like fetchTimedRewardInfo, bindWechat, bindPhone and authAliPay.
     */
    @FormUrlEncoded
    @POST("DshipingIndex/kspingjiesuo")
    Call<QdResponse<EmptyBean>> getScreenLockInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Parses into CaigeSmallRedBean, whereas getSmallRed above parses into HomeCircleRedBean, so
     * the two calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("DshipingIndex/zqjXiaoeRedNew")
    Call<QdResponse<CaigeSmallRedBean>> getSmallRedNew(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingIndex/gerCircleYuanBao")
    Call<QdResponse<HomeCircleRedBean>> getCircleYuanBao(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingIndex/hllkkcgDati")
    Call<QdResponse<CaigeDatiBean>> getCaigeDati(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * getCaigeRedInfo, getCaigeFbRed and setCaigeStatus all parse into CaigeRedInfoBean, including
     * the status-setting call.
     */
    @FormUrlEncoded
    @POST("DspCaiGe/getCaiGeRedInfo")
    Call<QdResponse<CaigeRedInfoBean>> getCaigeRedInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DspCaiGe/getCaiGeFbLqRed")
    Call<QdResponse<CaigeRedInfoBean>> getCaigeFbRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DspCaiGe/setxStatus")
    Call<QdResponse<CaigeRedInfoBean>> setCaigeStatus(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingIndex/hlkkCg")
    Call<QdResponse<CaigeHomePageBean>> getCaigeHomePage(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingIndex/hqsjjetxjh")
    Call<QdResponse<EmptyBean>> fetchTimedRewardInfo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Each execution sends a new POST, so cloning this Call to retry submits the request again.
     */
    @FormUrlEncoded
    @POST("DshipingIndex/dspWithdraw3")
    Call<QdResponse<DepositSuccessModel.Result>> submitDeposit(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * The data is the nested NewGetRedPaperModel.Result type.
     */
    @FormUrlEncoded
    @POST("DspCaiGe/zaiLingOneRed")
    Call<QdResponse<NewGetRedPaperModel.Result>> getOneRedPaper(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingTask/taskRedXiaoe")
    Call<QdResponse<TaskRedXiaoBean>> getTaskRedXiaoe(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * getMePageConfigTool and getMePageConfig share MeFragmentResult, but each hits its own path.
     */
    @FormUrlEncoded
    @POST("DshipingIndex/mePageConfigTool")
    Call<QdResponse<MeFragmentResult>> getMePageConfigTool(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingIndex/mePageConfig")
    Call<QdResponse<MeFragmentResult>> getMePageConfig(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingIndex/flowJiLu")
    Call<QdResponse<WithdrawalBean>> getWithdrawalFlow(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * The data is the nested NewsTypeNameModel.Result type.
     */
    @FormUrlEncoded
    @POST("DshipingIndex/toolTap")
    Call<QdResponse<NewsTypeNameModel.Result>> getToolTab(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingIndex/indexTap")
    Call<QdResponse<DramaHomeBean>> getDramaTab(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Has no leading slash, so it resolves under the base URL's path. getFenleiData uses
     * /Hlkk/getFenLei and parses into the same DramaFenleiBean.
     */
    @FormUrlEncoded
    @POST("CkkkDrama/getFenLei")
    Call<QdResponse<DramaFenleiBean>> getDramaFenLei(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * With a leading slash, Retrofit resolves the path from the host root and drops the base URL's
     * path. With a base path of /api/, CkkkDrama/getFenLei becomes /api/CkkkDrama/getFenLei, while
     * this path stays /CkkkDrama/goodDramaDecommendation.
     */
    @FormUrlEncoded
    @POST("/CkkkDrama/goodDramaDecommendation")
    Call<QdResponse<DramaGoodRecommendListBean>> getGoodDramaRecommend(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/bindwx")
    Call<QdResponse<EmptyBean>> bindWechat(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/bindPhone")
    Call<QdResponse<EmptyBean>> bindPhone(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * getClockInList and getClockInReward return the nested Result types of ClockInModel and
     * ClockInRewardModel.
     */
    @FormUrlEncoded
    @POST("ShipingDakaJiLu/getDakaList")
    Call<QdResponse<ClockInModel.Result>> getClockInList(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ShipingDakaJiLu/getDakaRed")
    Call<QdResponse<ClockInRewardModel.Result>> getClockInReward(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("HlkkVersionThree/getMinPrice")
    Call<QdResponse<GetMinPriceBean>> getMinPrice(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Typed as EmptyBean; getAliAuthStr further down returns ALiAuthModel.Result from a separate
     * AliPay path.
     */
    @FormUrlEncoded
    @POST("AliPay/userAuth")
    Call<QdResponse<EmptyBean>> authAliPay(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/nuserRed")
    Call<QdResponse<RedPacketBean>> getNewUserRed(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("DshipingTask/newTaskList")
    Call<QdResponse<NewTaskListBean>> getNewTaskList(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("WifiTool/ttqsqx")
    Call<QdResponse<PermissionSettingBean>> getPermissionSetting(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * The data is typed as Object, so callers get no typed fields; recordAdNum, reportWatch and
     * unlockCompilation are typed the same way.
     */
    @FormUrlEncoded
    @POST("HlkkVersionThree/alipayReport")
    Call<QdResponse<Object>> reportAlipay(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/dspVideo")
    Call<QdResponse<Objects>> reportDspVideo(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Has no leading slash, while setAdUnlockNum uses /Hlkk/setUserUnlcokNumByAd; both parse into
     * DramaAdGetUnlockNumBean.
     */
    @FormUrlEncoded
    @POST("Hlkk/getadUnlockNum")
    Call<QdResponse<DramaAdGetUnlockNumBean>> getAdUnlockNum(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * The data is the nested HonourDramaModel.Result type.
     */
    @FormUrlEncoded
    @POST("Hlkk/zunXiangJuJi")
    Call<QdResponse<HonourDramaModel.Result>> getHonourDramaList(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * getDramaFenleiList and getDramaFenleiListNew resolve from the host root and both parse into
     * DramaFenleiDramaListBean.
     */
    @FormUrlEncoded
    @POST("/Hlkk/cptdata")
    Call<QdResponse<DramaFenleiDramaListBean>> getDramaFenleiList(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/cptdataNew")
    Call<QdResponse<DramaFenleiDramaListBean>> getDramaFenleiListNew(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/passRenWu")
    Call<QdResponse<DramaPassRenWuBean>> getPassTaskReward(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/adNumRecord")
    Call<QdResponse<Object>> recordAdNum(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * DramaGoodRecommandBean is a different type from the DramaGoodRecommendListBean returned by
     * getGoodDramaRecommend.
     */
    @FormUrlEncoded
    @POST("/Hlkk/rbad")
    Call<QdResponse<DramaGoodRecommandBean>> getRecommendDramas(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Resolves from the host root because of the leading slash, unlike getAdUnlockNum above.
     */
    @FormUrlEncoded
    @POST("/Hlkk/setUserUnlcokNumByAd")
    Call<QdResponse<DramaAdGetUnlockNumBean>> setAdUnlockNum(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/getFenLei")
    Call<QdResponse<DramaFenleiBean>> getFenleiData(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/compilationsInfo")
    Call<QdResponse<DramaUserActionBean>> getDramaUserAction(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Has no leading slash, unlike most Hlkk paths around it, so it resolves under the base URL's
     * path.
     */
    @FormUrlEncoded
    @POST("Hlkk/quxiaodingyue")
    Call<QdResponse<DramaFenleiBean>> cancelSubscription(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/reportWatch")
    Call<QdResponse<Object>> reportWatch(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/tongzhilan")
    Call<QdResponse<NotifyIcon>> getNotifications(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/compilatiomUnlock")
    Call<QdResponse<Object>> unlockCompilation(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Parses into DramaSvipDramaUnlockNumBean, which is separate from the DramaAdGetUnlockNumBean
     * used by the other unlock-count calls.
     */
    @FormUrlEncoded
    @POST("/Hlkk/getUnlcokAdNum")
    Call<QdResponse<DramaSvipDramaUnlockNumBean>> getSvipUnlockAdNum(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/findVedio")
    Call<QdResponse<DramaFindVideoListBean>> findVideoList(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * getDramaIndex and getDramasList resolve from the host root.
     */
    @FormUrlEncoded
    @POST("/Hlkk/hlkkIndex")
    Call<QdResponse<DramaIndexBean>> getDramaIndex(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Hlkk/dramas")
    Call<QdResponse<DramasListBean>> getDramasList(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("AliPay/authStr")
    Call<QdResponse<ALiAuthModel.Result>> getAliAuthStr(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Users/clearUser")
    Call<QdResponse<Objects>> clearUser(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Uses the Index/ prefix without a leading slash and parses into UpdateInfoBean.
     */
    @FormUrlEncoded
    @POST("Index/appUpdate")
    Call<QdResponse<UpdateInfoBean>> checkAppUpdate(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * The Yidun calls each return the nested Result type of their own model or bean.
     */
    @FormUrlEncoded
    @POST("Yidun/oneclick")
    Call<QdResponse<YIDunAuthBean.Result>> getOneClickAuth(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Yidun/sendCode")
    Call<QdResponse<VerificationCodeModel.Result>> sendVerificationCode(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Yidun/verify")
    Call<QdResponse<YiDunVerifyModel.Result>> verifyYiDun(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    /**
     * Has no leading slash and parses into VipDataBean.
     */
    @FormUrlEncoded
    @POST("Hlkk/OrdinaryMemberAndUltimateMemberPrice")
    Call<QdResponse<VipDataBean>> getVipPrices(@Header("HEADER") String header, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Yidun/errRecord")
    Call<QdResponse<YiDunVerifyErrorBean.Result>> getYiDunErrorRecord(@Header("HEADER") String header, @FieldMap Map<String, String> params);
}
