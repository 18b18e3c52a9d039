/*
 * Hosts a quiz video feed from DPSdk and lays a two-option answer UI, hint timers, reward videos
 * and red-packet animations over it. initView either builds the draw widget at once or waits for a
 * DPInitEvent on EventBus, and setupDrawWidget puts the widget's fragment into draw_style1_frame.
 * The widget listener binds each quiz view in onQuizBindData and files it under its group_id in
 * the view model, and onDPPageChange reads that record back to schedule the hint finger and
 * red-packet icons. A tap goes through handleQuizAnswer, which may first play a reward video whose
 * RewardEvent replays the same click. View-model LiveData then drives the balance header, reward
 * dialog, lottery sheet and red-packet animations, while fields such as quizEnabled,
 * showCaigeDialog, pendingClickView and currentPage carry state between these callbacks.
 */
package com.brivalio.v.show.ui.fragment

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget
import com.blankj.utilcode.util.GsonUtils
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.DatiCache
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.caige.CaigeHomePageBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.bean.caige.CaigeSmallRedBean
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.helper.UserHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.ToolFragmentQuizBinding
import com.brivalio.v.show.ui.dialog.CaigeRewardDialogFragment
import com.brivalio.v.show.ui.dialog.NineLotteryFragment
import com.brivalio.v.show.viewmodel.ToolQuizViewModel
import com.brivalio.v.utils.VideoShowUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.AdHelper
import unnamed.BuildFlags
import unnamed.CaigeManager
import unnamed.DPInitEvent
import unnamed.LogUtils
import unnamed.ToastUtils2

/**
 * The BaseDbFragment base supplies mViewModel, mDatabind and mActivity, which every method below
 * uses.
 */
class ToolQuizFragment : BaseDbFragment<ToolQuizViewModel, ToolFragmentQuizBinding>() {

    private val tag: String = ToolQuizFragment::class.java.simpleName
    /**
     * Registers on EventBus before checking SDK state, so a DPInitEvent posted later still reaches
     * onDPInitEvent. If the SDK is already initialised the widget is built here, otherwise
     * onDPInitEvent builds it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (DPSdk.isInitSuccess()) {
            setupDrawWidget()
        } else {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
        mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.oneworld_money_btn).setOnClickListener {
            onOneWorldMoneyClick(it)
        }
        mDatabind.layoutTopRedpaperYuanbao.findViewById<TextView>(R.id.tvWithdrawal).setOnClickListener {
            onWithdrawalClick(it)
        }
        initExtra()
    }

    fun initExtra() {}

    /**
     * Set to true only once the widget fragment is committed, so setupDrawWidget adds the feed
     * once even though both initView and onDPInitEvent call it.
     */
    private var drawAdded = false

    private var drawWidget: IDPWidget? = null
    private var drawFragment: Fragment? = null
    private var caigeRewardDialog: CaigeRewardDialogFragment? = null

    // 声明一个变量来记录上一次按下返回键的时间
    private var lastBackPressedTime: Long = -1L

    /**
     * refreshCaigeHome runs on every call, including repeat calls after the feed is in place. If
     * the widget has no fragment, drawAdded stays false and the next call builds the widget again.
     */
    private fun setupDrawWidget() {
        mViewModel.refreshCaigeHome()
        if (drawAdded) {
            return
        }
        initDrawWidget()
        drawFragment = drawWidget?.fragment
        if (drawFragment != null) {
            // commitAllowingStateLoss lets the replace go ahead even after the host has saved its
            // state, at the cost that the transaction may be missing after a restore.
            childFragmentManager.beginTransaction()
                .replace(R.id.draw_style1_frame, drawFragment!!)
                .commitAllowingStateLoss()
            drawAdded = true
        }

        // 处理系统返回键
        mActivity.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Because the callback stays enabled, a press that the widget cannot handle,
                    // or a press while there is no widget, is consumed here and nothing happens.
                    if (drawWidget != null && !drawWidget!!.canBackPress()) {
                        return
                    }
                    if (drawWidget == null) {
                        return
                    }

                    // 获取当前时间
                    val currentTime = SystemClock.elapsedRealtime()

                    // 判断是否在3秒内重复按下返回键
                    if (currentTime - lastBackPressedTime > 3000) {
                        // 超过3秒视为第一次按下返回键，更新最后按下时间
                        lastBackPressedTime = currentTime

                        // 执行返回刷新逻辑
                        drawWidget?.backRefresh()
                    } else {
                        // 3秒内第二次按下返回键，执行系统返回操作（先停用本回调，否则返回又回到这里）
                        isEnabled = false
                        // Example: presses at 10000 ms and 11500 ms. The first is more than 3000
                        // ms after the initial -1, so it stores 10000 and refreshes the feed. The
                        // second comes 1500 ms later, so it disables the callback and passes the
                        // press to the activity.
                        mActivity.onBackPressed()
                    }
                }
            }
        )

    }

    /**
     * Feed position of the page shown last. onDPVideoCompletion compares a saved copy with it to
     * tell whether the user has moved on.
     */
    private var currentPage = 0
    /**
     * Builds the widget parameters with the quiz listener and an empty ad listener, then asks
     * BuildFlags for the widget. The result may be null, which setupDrawWidget and the back
     * handler both check for.
     */
    private fun initDrawWidget() {
        val builder: DPWidgetDrawParams = DPWidgetDrawParams.obtain()
            .adOffset(0)
            .quizMode(1)
            .hideClose(true, null)
            .listener(object : IDPDrawListener() {
                // Inflates with attachToRoot false and returns the view, so the caller attaches it
                // to the container.
                override fun onCreateQuizView(container: ViewGroup): View {
                    val view = LayoutInflater.from(container.context)
                        .inflate(R.layout.media_layout_quiz, container, false)
                    logDebug("onCreateQuizView")
                    return view
                }

                // Runs first for each page shown. It cancels the previous page's countdown and
                // delayed finger, hides the hint views on the new page's stored quiz view, and
                // then schedules the finger only if that quiz is still unanswered.
                override fun onDPPageChange(position: Int, feedParamsForCallback: Map<String, Any>?) {
                    if (feedParamsForCallback == null) return
                    cancelCountDown()
                    cancelDelayShowzhi2()
                    currentPage = position
                    // A missing group_id falls back to 0L, and a value that is present must be a
                    // Long for this cast to succeed.
                    val groupId = (feedParamsForCallback["group_id"] ?: 0L) as Long
                    val cache = mViewModel.getDatiCache(groupId)
                    // With no cache for the group, lastAnswer defaults to 0. That counts as
                    // answered, so no finger is scheduled.
                    val lastAnswer = cache?.lastAnswer ?: 0
                    val answer = cache?.answer
                    val quizView = mViewModel.getQuizView(groupId)
                    quizView?.let {
                        val group = it.findViewById<ConstraintLayout>(R.id.layout_jlfb)
                        val lav_shouzhi2 = it.findViewById<LottieAnimationView>(R.id.lav_shouzhi2)
                        val shouzhi = it.findViewById<LottieAnimationView>(R.id.lav_shouzhi)
                        group.gone()
                        lav_shouzhi2.gone()
                        shouzhi.gone()
                    }
                    // Example: answer 1 and lastAnswer -1 schedule the finger over quiz_option1
                    // and, when yuanbao is enabled, show only iv_option1. A null answer also
                    // targets option 1 and shows no icon.
                    if (lastAnswer < 0) {
                        quizView?.let {
                            val quizOption0 = it.findViewById<View>(R.id.quiz_option0)
                            val quizOption1 = it.findViewById<View>(R.id.quiz_option1)
                            val iv_option0 = it.findViewById<ImageView>(R.id.iv_option0)
                            val iv_option1 = it.findViewById<ImageView>(R.id.iv_option1)
                            val shouzhi = it.findViewById<LottieAnimationView>(R.id.lav_shouzhi)
                            startDelayShowzhi2(shouzhi,if (answer == 0) quizOption0 else quizOption1)

                            if (mViewModel.isYuanbaoEnabled()) {
                                iv_option0.visibility = if (answer == 0) View.VISIBLE else View.GONE
                                iv_option1.visibility = if (answer == 1) View.VISIBLE else View.GONE
                            } else {
                                iv_option0.visibility = View.GONE
                                iv_option1.visibility = View.GONE
                            }
                        }
                    } else {
                        cancelDelayShowzhi2()
                    }
                    logDebug("onDPPageChange: $position, map = ${GsonUtils.toJson(feedParamsForCallback)}")
                }

                // Advances the feed only when the finished video belongs to the view model's
                // current group.
                override fun onDPVideoCompletion(feedParamsForCallback: Map<String, Any>) {
                    logDebug("onDPVideoCompletion map = ${feedParamsForCallback["group_id"]}")
                    val groupId = (feedParamsForCallback["group_id"] ?: 0L) as Long
                    if (mViewModel.getCurrentGroupId() == groupId && drawWidget != null) {
                        val prePos = currentPage
                        // The 600 ms wait lets a swipe happen first. Example: the video ends on
                        // page 4 and the user stays there, so the feed moves to page 5. If the
                        // user swipes to page 6, the saved 4 no longer matches and nothing
                        // happens. lifecycleScope cancels the wait if the fragment is destroyed.
                        lifecycleScope.launch {
                            delay(600)
                            if (prePos == currentPage) {
                                drawWidget?.setCurrentPage(currentPage + 1)
                            }
                        }
                    }
                }

                // Called for each quiz view the SDK binds. It stores the view and a DatiCache
                // under the group id for onDPPageChange, fills the two option texts, and styles
                // the options as answered or unanswered.
                override fun onQuizBindData(
                    view: View,
                    options: List<String>,
                    answer: Int,
                    lastAnswer: Int,
                    quizHandler: IDPQuizHandler,
                    feedParamsForCallback: Map<String, Any>
                ) {
                    val groupId = (feedParamsForCallback["group_id"] ?: 0L) as Long
                    mViewModel.groupViews[groupId] = view
                    mViewModel.datiCaches[groupId] = DatiCache(options, answer, lastAnswer)
                    logDebug("onQuizBindData: options:${joinOptions(options)}, answer = $answer, last answer = $lastAnswer, isCap = ${feedParamsForCallback["is_cap"]},group_id：${feedParamsForCallback["group_id"]}")
                    val quizOption0 = view.findViewById<View>(R.id.quiz_option0)
                    val quizOption1 = view.findViewById<View>(R.id.quiz_option1)
                    val tv_option0 = view.findViewById<ShapeTextView>(R.id.tv_option0)
                    val tv_option1 = view.findViewById<ShapeTextView>(R.id.tv_option1)
                    val iv_option0 = view.findViewById<ImageView>(R.id.iv_option0)
                    val iv_option1 = view.findViewById<ImageView>(R.id.iv_option1)
                    val quiz_result_iv0 = view.findViewById<ImageView>(R.id.quiz_result_iv0)
                    val quiz_result_iv1 = view.findViewById<ImageView>(R.id.quiz_result_iv1)
                    val group = view.findViewById<ConstraintLayout>(R.id.layout_jlfb)
                    val shouzhi = view.findViewById<LottieAnimationView>(R.id.lav_shouzhi)
                    val lav_shouzhi2 = view.findViewById<LottieAnimationView>(R.id.lav_shouzhi2)
                    val optionList = ArrayList<View>().apply {
                        add(quizOption0)
                        add(quizOption1)
                    }
                    val ivOptionList = ArrayList<ImageView>().apply {
                        add(iv_option0)
                        add(iv_option1)
                    }
                    val tvOptionsList = ArrayList<ShapeTextView>().apply {
                        add(tv_option0)
                        add(tv_option1)
                    }
                    val resultIvList = ArrayList<ImageView>().apply {
                        add(quiz_result_iv0)
                        add(quiz_result_iv1)
                    }
                    val capTv = view.findViewById<TextView>(R.id.cap)
                    // is_cap must be an Int. A value of 1 picks the first caption label and
                    // anything else picks the second.
                    capTv.text = if ((feedParamsForCallback["is_cap"] as Int) == 1) "#有字幕 " else "#无字幕 "
                    // Only indices 0 and 1 exist in these lists, so options must hold at least two
                    // entries or options[index] throws.
                    optionList.forEachIndexed { index, it ->
                        val checked = answer == index
                        val optionView = it
                        val resultIv = resultIvList[index]
                        val tvOption = tvOptionsList[index]
                        val ivOption = ivOptionList[index]
                        tvOption.text = options[index]

                        // Already answered: only the chosen option gets right or wrong styling,
                        // the hint layout stays hidden and a rebound view cannot be answered twice.
                        if (lastAnswer != -1) { // 显示结果
                            optionView.setOnClickListener(null)
                            ivOption.gone()
                            optionView.setBackgroundResource(R.mipmap.icon_quiz_button_bg)
                            tvOption.setTextColor(Color.parseColor("#0D476A"))
                            // Example: answer 0 and lastAnswer 1 turn option 1 to the error
                            // background with a white text colour and a wrong icon, while option 0
                            // keeps the plain look with its result icon gone.
                            if (lastAnswer == index) {
                                group.gone()
                                lav_shouzhi2.gone()
                                if (checked) {
                                    optionView.setBackgroundResource(R.mipmap.icon_quiz_button_right_bg)
                                    resultIv.setImageResource(R.mipmap.icon_quiz_right)
                                } else {
                                    optionView.setBackgroundResource(R.mipmap.icon_quiz_button_error_bg)
                                    resultIv.setImageResource(R.mipmap.icon_quiz_error)
                                }
                                tvOption.setTextColor(Color.parseColor("#FFFFFF"))
                                resultIv.visible()
                            } else {
                                resultIv.gone()
                            }
                        } else {
                            // For an unanswered quiz, every rebind hides the hint layout, wires it
                            // to onHintLayoutClick, and routes each option tap to
                            // handleQuizAnswer. The checked flag, index equal to answer, is passed
                            // on as correct.
                            group.gone()
                            lav_shouzhi2.gone()
                            group.setOnClickListener { onHintLayoutClick(group, lav_shouzhi2, it) }
                            optionView.setBackgroundResource(R.mipmap.icon_quiz_button_bg)
                            tvOption.setTextColor(Color.parseColor("#0D476A"))
                            optionView.setOnClickListener {
                                handleQuizAnswer(ivOption, optionView, groupId, index, tvOptionsList,optionList, resultIvList, checked, resultIv, group, lav_shouzhi2, quizHandler, shouzhi, it)
                            }
                            // invisible rather than gone keeps the result icon's space, so the
                            // layout does not shift when the icon appears.
                            resultIv.invisible()
                        }
                    }
                }
            })
            .adListener(object : IDPAdListener() {})
        // Keeps the built widget for paging, back handling and destroy. It stays null when the
        // builder returns nothing.
        drawWidget = BuildFlags.getInstance().buildDrawWidget(builder)
    }

    /**
     * Holds the delayed finger task posted by startDelayShowzhi2.
     */
    private var delayRunnable: Runnable? = null
    /**
     * Bound to the main looper, so the delayed task can change views directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Kept so onHomePageChanged does not open a second lottery sheet while the first one's view is
     * still inflated.
     */
    private var nineLotteryFragment: NineLotteryFragment? = null

    /**
     * Stops the background music and posts reward status 0. The withdrawal button below posts 1.
     */
    private fun onOneWorldMoneyClick(v: View) {
        stopBgm()
        setRewardStatus(0)
    }

    private fun onWithdrawalClick(v: View) {
        stopBgm()
        setRewardStatus(1)
    }

    /**
     * Writes the status to the shared appViewModel and reloads userInfo from UserHelper, so
     * observers of both receive fresh values together.
     */
    fun setRewardStatus(status: Int) {
        appViewModel.rewardStatus.value = status
        appViewModel.userInfo.value = UserHelper.getUserInfo()
    }

    fun stopBgm() {
        CaigeManager.getInstance().stopBgm()
    }

    /**
     * The positions that onDpRewardEvent checks (1090 and 1092) are the ones passed in here, and
     * that handler is where the outcome of the video is processed.
     */
    fun showRewardVideo(position: Int, type: Int) {
        val param = RewardVideoParam()
        param.position = position
        param.type = type
        AdHelper.showRewardVideo(mActivity, param)
    }

    /**
     * Pins the view's right and top edges to the anchor's. The layout params must be
     * ConstraintLayout.LayoutParams or the cast throws, and the anchor must share the same
     * ConstraintLayout parent for the constraints to apply.
     */
    fun alignShouzhiToGroup(group: View, shouzhiView: View) {
        val params = shouzhiView.layoutParams as ConstraintLayout.LayoutParams
        params.rightToRight = group.id
        params.topToTop = group.id
        shouzhiView.layoutParams = params
    }

    /**
     * Pins the view's bottom and left edges to the anchor's. handleQuizAnswer passes the tapped
     * option as the anchor and the hint layout as the view being placed.
     */
    fun alignPointToGroupBottom(group: View, pointView: View) {
        val params = pointView.layoutParams as ConstraintLayout.LayoutParams
        params.bottomToBottom = group.id
        params.leftToLeft = group.id
        pointView.layoutParams = params
    }

    /**
     * Runs in one of two passes. While the option still shows its red-packet icon and quizEnabled
     * is true, the tap only starts a reward video. Otherwise it records the answer, locks the
     * options, shows the result, and reports the result to both the SDK and the view model.
     */
    private fun handleQuizAnswer(
        ivOption: ImageView,
        optionView: View,
        groupId: Long,
        index: Int,
        tvOptionsList: List<ShapeTextView>,
        optionList: List<View>,
        resultIvList: List<ImageView>,
        correct: Boolean,
        resultIv: ImageView,
        group: View,
        lav_shouzhi2: LottieAnimationView,
        quizHandler: IDPQuizHandler,
        shouzhi: LottieAnimationView,
        it: View
    ) {
        stopBgm()
        cancelDelayShowzhi2()
        // 选项带红包时先看激励视频，奖励回调后再重新触发这次点击
        if (ivOption.visibility == View.VISIBLE && quizEnabled) {
            // The 1092 RewardEvent clears quizEnabled and calls performClick on this view, so the
            // replayed tap skips this branch and records the answer.
            pendingClickView = optionView
            showRewardVideo(1092, 16000)
        } else {
            // The answer is saved and marked before any UI change. Clearing every option listener
            // afterwards stops a second tap from answering the same question again.
            mViewModel.saveAnswer(groupId, index)
            mViewModel.markAnswered(groupId)
            tvOptionsList.forEach { it.setTextColor(Color.parseColor("#0D476A")) }
            optionList.forEach { it.setOnClickListener(null) }
            resultIvList.forEach { it.invisible() }
            if (correct) {
                stopBgm()
                optionView.setBackgroundResource(R.mipmap.icon_quiz_button_right_bg)
                resultIv.setImageResource(R.mipmap.icon_quiz_right)
                // On a replayed tap the red-packet icon is still visible here, because it is
                // hidden only at the end of this method. So a right answer reached through a
                // reward video records the answer but skips requestData and the hint.
                if (ivOption.visibility != View.VISIBLE) {
                    requestData()
                    mViewModel.recordRightAnswer()
                    // The hint layout appears below the tapped option with a countdown only while
                    // the view model reports remaining chances.
                    if (mViewModel.getJlfbChances() > 0) {
                        group.visible()
                        alignPointToGroupBottom(
                            optionView,
                            group
                        )
                        startCountDown(group, lav_shouzhi2, groupId.toString())
                    } else {
                        group.gone()
                        lav_shouzhi2.gone()
                    }
                } else {
                    mViewModel.recordRightAnswer()
                    group.gone()
                    lav_shouzhi2.gone()
                }
            } else {
                // A wrong answer shows the error toast, plays the wrong sound and marks the option
                // in error.
                showQuizToast(R.mipmap.icon_quiz_error_toast_bg)
                CaigeManager.getInstance().playWrongSound()
                optionView.setBackgroundResource(R.mipmap.icon_quiz_button_error_bg)
                resultIv.setImageResource(R.mipmap.icon_quiz_error)
                group.gone()
                lav_shouzhi2.gone()
            }
            // Only the tapped option switches to the white text colour. The loop above already
            // reset all the others.
            tvOptionsList[index].setTextColor(Color.parseColor("#FFFFFF"))
            resultIv.visible()
            // The SDK handler receives the tapped index whether or not it was right, while the
            // view model receives the correct flag with the group id.
            quizHandler.reportResult(index)
            mViewModel.reportAnswer(correct,groupId.toString())
            // Restores quizEnabled after a replayed tap, so the next question's red-packet option
            // again goes through the reward video first.
            quizEnabled = true
            ivOption.gone()
            shouzhi.gone()
        }
    }

    /**
     * Hides the hint and stops its countdown before playing the position 1090 video. The finish
     * callback therefore does not run, and this group id is not added to the hidden ids.
     */
    private fun onHintLayoutClick(group: View, lav_shouzhi2: View, it: View?) {
        group.gone()
        lav_shouzhi2.gone()
        cancelCountDown() // 用户点击了就停止倒计时
        showRewardVideo(1090, 16000)
    }

    /**
     * Returns early once the fragment is destroyed, because the toast view is inflated from
     * mActivity.
     */
    private fun showQuizToast(backgroundRes: Int) {
        if (isFragmentDestroy()) {
            return
        }
        val view = mActivity.layoutInflater.inflate(R.layout.toast_quiz_layout, null, false)
        view.findViewById<TextView>(R.id.toastTv).setBackgroundResource(backgroundRes)
        ToastUtils2.showCustomView(mActivity, view)
    }

    /**
     * The option tapped before a 1092 reward video, replayed when the reward arrives.
     */
    private var pendingClickView: View? = null
    /**
     * When false, handleQuizAnswer records the tap even if the red-packet icon is visible. It is
     * false only between a 1092 reward and the end of the replayed tap.
     */
    private var quizEnabled = true
    /**
     * Decides whether the next caigeRedInfo update opens the reward dialog (true) or only forwards
     * the stored reward info (false).
     */
    private var showCaigeDialog = true

    /**
     * Created once and reused for every pulse of the header counters.
     */
    private var scaleAnimation: ScaleAnimation? = null
    /**
     * The countdown running for the current hint. There is at most one, because startCountDown
     * cancels the previous one first.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Only type 1 from the dialog forwards the stored red id, reward id and type to the view
     * model.
     */
    private fun onCaigeRewardResult(
        it: CaigeRedInfoBean,
        view: ToolQuizFragment,
        type: Int
    ) {
        if (type == 1) {
            Log.d(
                "TAG+++", " showCaigeRewardDialogFragment==type：${GsonUtils.toJson(it)}\n${
                    ToolQuizViewModel.currentRedId
                }"
            )
            // Null ids become empty strings. rewardType is sent as stored, and only the 1090
            // branch of onDpRewardEvent sets it to 1.
            mViewModel.setRewardInfo(
                ToolQuizViewModel.currentRedId ?: "",
                ToolQuizViewModel.rewardId ?: "",
                ToolQuizViewModel.rewardType
            )
        }
    }

    /**
     * One dialog instance is reused across updates. Its result listener is set again on each call,
     * so a result always refers to the latest bean.
     */
    private fun showCaigeRewardDialog(bean: CaigeRedInfoBean) {
        Log.d(
            "TAG+++",
            " showCaigeRewardDialogFragment：${GsonUtils.toJson(bean)}\n${ToolQuizViewModel.currentRedId}\n${bean.red_id}"
        )
        if (caigeRewardDialog == null) {
            caigeRewardDialog = CaigeRewardDialogFragment()
        }
        caigeRewardDialog?.setOnResultListener { type -> onCaigeRewardResult(bean, this, type) }
        caigeRewardDialog?.showDialog(childFragmentManager, "首页短视频界面", bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(rewardEvent: RewardEvent?) {
        // Drops events that arrive after the activity is destroyed, and null events. Positions
        // other than 1090 and 1092 are ignored.
        if (mActivity.isDestroyed || rewardEvent == null) {
            return
        }
        // The videos play at positions 1090 and 1092 (type 16000). Position 1090 sets rewardType 1
        // and showCaigeDialog, so the next caigeRedInfo update opens the reward dialog.
        if (rewardEvent.position == 1090) { // 表示奖励
            ToolQuizViewModel.also {
                it.rewardId = rewardEvent.rewardId
                it.rewardType = 1
                showCaigeDialog = true
                // The reward id is submitted before the refresh is requested, using the id just
                // stored on ToolQuizViewModel, with an empty string when it is null.
                mViewModel.submitReward(it.rewardId ?: "")
                mViewModel.refreshAfterReward()
            }
        } else if (rewardEvent.position == 1092) {
            ToolQuizViewModel.also {
                it.rewardId = rewardEvent.rewardId
                // quizEnabled must be cleared before performClick, or the replayed tap would start
                // another reward video. showCaigeDialog false makes the next caigeRedInfo update
                // skip the dialog.
                quizEnabled = false
                showCaigeDialog = false
                mViewModel.refreshAfterReward()
                pendingClickView?.performClick()
                mViewModel.submitReward(it.rewardId ?: "")
            }
        }
    }

    /**
     * Example: ["A", "B"] gives "A,B". A null or empty list gives an empty string, which also
     * keeps deleteCharAt from running on an empty builder.
     */
    private fun joinOptions(options: List<String>?): String {
        if (options.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        for (s in options) sb.append(s).append(",")
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    private fun logDebug(msg: String) {
        LogUtils.debug(tag, msg)
    }

    /**
     * Asks the view model for fresh quiz data after a right answer that needed no reward video.
     */
    private fun requestData() {
        mViewModel.fetchQuizData()
    }

    private fun showToastMessage(msg: String) {
        ToastUtils2.showToast(msg)
    }

    /**
     * Clears any earlier pending post, then posts a task that shows the finger and pins it to the
     * target option's top-right corner. Example: getAnswerDelaySeconds() of 3 delays the task by
     * 3000 ms.
     */
    private fun startDelayShowzhi2(shouzhi: LottieAnimationView,quizOption0: View) {
        Log.d("TAG+++", "startDelayShowzhi() called")
        Log.d(tag, "startDelayShowzhi() called 开始倒计时")

        cancelDelayShowzhi2()
        delayRunnable = object : Runnable {
            override fun run() {
                shouzhi.visibility = View.VISIBLE
                Log.d("TAG+++", "startDelayShowzhi1() called 显示" + Thread.currentThread().name)
                alignShouzhiToGroup(quizOption0,shouzhi)
            }
        }
        // 延迟执行
        mainHandler.postDelayed(delayRunnable!!, mViewModel.getAnswerDelaySeconds() * 1000L)
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on mainHandler, which includes
     * delayRunnable, so no delayed finger can appear after this call.
     */
    private fun cancelDelayShowzhi2() {
        Log.d("TAG+++", "cancelDelayShowzhi() called 显示" + Thread.currentThread().name)

        mainHandler.removeCallbacksAndMessages(null)
        delayRunnable?.let { mainHandler.removeCallbacks(it) }
    }


    private fun onSmallRedChanged(it: CaigeSmallRedBean) {
        showSmallRedPaper(it.red, it.gold)
    }

    private fun onRedInfoChanged(it: CaigeRedInfoBean) {
        showFbRedPaperView2(it.gold, it.yb)
    }

    /**
     * Each resume reapplies the transparent status bar and reloads the home data that updates the
     * balance header.
     */
    override fun onResume() {
        super.onResume()
        Log.d("TAG+++", "onResume() called")
        ActivityUtils.setTransparentStatusBar(mActivity)
        mViewModel.refreshCaigeHome()
    }

    /**
     * Builds the feed once the SDK reports success. A failed init leaves the fragment without a
     * feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        if (event.isSuccess) {
            setupDrawWidget()
        }
    }

    /**
     * Destroys the widget and unregisters from EventBus, so no further init or reward events reach
     * this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        drawWidget?.destroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs after super, so the key always ends up holding null in the saved bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            "android:support:fragments",
            null
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and start
     * again with the next view.
     */
    override fun createObserver() {
        mViewModel.toastLiveData.observe(viewLifecycleOwner) { msg: String ->
            showToastMessage(msg)
        }
        mViewModel.smallRedLiveData.observe(viewLifecycleOwner) { it: CaigeSmallRedBean ->
            onSmallRedChanged(it)
        }
        mViewModel.caigeRedInfoLiveData.observe(viewLifecycleOwner) { it: CaigeRedInfoBean ->
            onCaigeRedInfoChanged(it)
        }
        mViewModel.redInfoLiveData.observe(viewLifecycleOwner) { it: CaigeRedInfoBean ->
            onRedInfoChanged(it)
        }
        mViewModel.homePageLiveData.observe(viewLifecycleOwner) { it: CaigeHomePageBean? ->
            onHomePageChanged(it)
        }

    }

    /**
     * When showCaigeDialog is true the reward info is shown in the dialog, and type 1 from the
     * dialog forwards it. When false it is forwarded to setRewardInfo straight away.
     */
    private fun onCaigeRedInfoChanged(it: CaigeRedInfoBean) {
        Log.d(
            "TAG+++",
            " mViewModel.caigeCaigeRedInfoBeanLiveData：${GsonUtils.toJson(it)}:::$showCaigeDialog"
        )
        if (showCaigeDialog) {
            showCaigeRewardDialog(it)
        } else {
            mViewModel.setRewardInfo(
                ToolQuizViewModel.currentRedId ?: "",
                ToolQuizViewModel.rewardId ?: "",
                ToolQuizViewModel.rewardType
            )
        }
    }

    /**
     * Fills the balance header from the home data, opens the lottery sheet when
     * answer_interval.status is set, and passes the interval to dttxView. A null bean, or a
     * destroyed fragment, leaves everything unchanged.
     */
    private fun onHomePageChanged(it: CaigeHomePageBean?) {
        if (isFragmentDestroy() || it == null) return
        val layout_top_redpaper_yuanbao_view = mDatabind.layoutTopRedpaperYuanbao
        val oneworldMoneyTop = layout_top_redpaper_yuanbao_view.findViewById<TextView>(R.id.oneworld_money_top2)
        val oneworldMoneyTop2 = layout_top_redpaper_yuanbao_view.findViewById<TextView>(R.id.oneworld_money_top)
        // Example: gold 1.5 gives "1.50" before the unit. String.format uses the default locale,
        // so the decimal separator follows the device setting.
        val amountText = String.format("%.2f", it.gold)
        oneworldMoneyTop.text = amountText + it.gold_dan_wei
        oneworldMoneyTop2.text = it.ybgold.toString() + (it.ybgold_dan_wei)
        if (it.answer_interval.status) {
            // A new sheet is created only when none exists or its view is not inflated. Sheet
            // result 0 re-enables the reward dialog and submits the stored reward id, and result 1
            // shows ad 10012.
            if (nineLotteryFragment == null || !nineLotteryFragment!!.isViewInflated()) {
                nineLotteryFragment = NineLotteryFragment{ type ->
                    if (type == 0) {
                        showCaigeDialog = true
                        mViewModel.submitReward(ToolQuizViewModel.rewardId ?: "")
                    } else if (type == 1) {
                        AdHelper.showAd(activity, 10012)
                    }
                }.apply {
                    showNow(this@ToolQuizFragment.childFragmentManager, "nineLotteryFragment")
                }
            }
        }
        mDatabind.dttxView.setAnswerInterval(
            it.answer_interval.end,
            it.answer_interval.start,
            it.answer_interval.str
        )
    }

    /**
     * Shows the large red-packet view with both amounts and scatters papers from a tier chosen by
     * money. When the animation ends it hides the view, reloads the home data and pulses both
     * header counters.
     */
    private fun showFbRedPaperView2(money: Int, yuanbao: Int) {
        Log.d(tag, "showFbRedPaperView() called with: money = $money, yuanbao = $yuanbao")
        mDatabind.rewardFb.visible()
        mDatabind.rewardFb.setRewardValues(money, yuanbao)
        val oneworldRed2 = mDatabind.layoutTopRedpaperYuanbao.findViewById<ImageView>(R.id.oneworld_red2)
        val oneworldRed = mDatabind.layoutTopRedpaperYuanbao.findViewById<ImageView>(R.id.oneworld_red)
        val flAnim = mDatabind.flAnim
        val rl_add_gold = mDatabind.layoutTopRedpaperYuanbao.findViewById<View>(R.id.rl_add_gold)
        val rl_add_yb = mDatabind.layoutTopRedpaperYuanbao.findViewById<View>(R.id.rl_add_yb)

        mDatabind.rewardFb.scatterPapers(
            with(VideoShowUtil) { money.getTierForAmount() },
            oneworldRed2,
            oneworldRed,
            flAnim,
            object : Animator.AnimatorListener {
                // Animation callbacks can arrive after teardown, so the check comes before
                // mDatabind is touched.
                override fun onAnimationEnd(animation: Animator) {
                    if (isFragmentDestroy()) return
                    mDatabind.rewardFb.visibility = View.INVISIBLE
                    mViewModel.refreshCaigeHome()
                    startScaleAnimation(rl_add_gold)
                    startScaleAnimation(rl_add_yb)

                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    CaigeManager.getInstance().playRedPaperSound()
                }
            })
    }

    /**
     * Same flow as showFbRedPaperView2 for the small red packet, except that the view is set to
     * gone when it ends and only the gold counter pulses.
     */
    private fun showSmallRedPaper(money: Double, yuanbao: String) {
        mDatabind.rewardSmallRedpaper.visible()
        mDatabind.rewardSmallRedpaper.setRewardText(money, yuanbao)
        val iv_yuanbao_red2 = mDatabind.layoutTopRedpaperYuanbao.findViewById<ImageView>(R.id.oneworld_red2)
        val flAnim = mDatabind.flAnim
        val rl_add_gold = mDatabind.layoutTopRedpaperYuanbao.findViewById<View>(R.id.rl_add_gold)

        mDatabind.rewardSmallRedpaper.scatterPapers(
            with(VideoShowUtil) { money.tierOf() },
            iv_yuanbao_red2,
            flAnim,
            object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    if (isFragmentDestroy()) return
                    mDatabind.rewardSmallRedpaper.visibility = View.GONE
                    mViewModel.refreshCaigeHome()
                    startScaleAnimation(rl_add_gold)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    Log.d("TAG+++", "onAnimationStart() 红包音效 called with: animation = $animation")
                    CaigeManager.getInstance().playRedPaperSound()
                }
            }
        )
    }

    /**
     * The extra 50 ms makes the first tick show the full count. Example: 6 seconds gives 6050 ms,
     * and ticks at about 6050, 5050 and so on show 6s, 5s and so on, with integer division
     * dropping the remainder.
     */
    private fun startCountDown(group: View, shouzhi: LottieAnimationView, id: String) {
        cancelCountDown()
        val durationMs = mViewModel.getCountdownSeconds() * 1000L + 50
        countDownTimer = object : CountDownTimer(durationMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("TAG+++", "onTick() called with: millisUntilFinished = $millisUntilFinished")
                group.findViewById<TextView>(R.id.tv_down_time).text =
                    (millisUntilFinished / 1000).toString() + "s后消失"
                // The finger appears once less than two-thirds of the time remains. Example: with
                // 6 seconds the limit is 4000 ms, so it shows from the tick at about 3050 ms.
                if ((mViewModel.getCountdownSeconds() * 1000f / 3 * 2) > millisUntilFinished) {
                    shouzhi.visible()
                    Log.d("TAG+++", "onTick() 手指二现实 = $millisUntilFinished")
                }
            }

            override fun onFinish() {
                group.gone()
                shouzhi.gone()
                // On a natural finish the group id joins the view model's hidden ids. A cancel
                // from a page change or a hint tap skips this step.
                mViewModel.getHiddenGroupIds().add(id)
                Log.d("TAG+++", "手指二隐藏")
            }
        }.also {
            it.start()
        }
    }

    /**
     * Does nothing when no timer exists. Clearing the field stops a later cancel from reaching a
     * finished timer.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Returns without animating when the fragment is destroyed or the view was not found.
     */
    private fun startScaleAnimation(view: View?) {
        if (isFragmentDestroy()) {
            return
        }
        if (view == null) {
            return
        }

        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1f,  // fromX  1倍
                1.1f,  // toX  1.1倍
                1f,  // fromY  1倍
                1.1f,  // toY  1.1倍
                Animation.RELATIVE_TO_SELF,  // pivotXType  缩放 X 轴参照物 自身中心点
                0.5f,  // pivotXValue  缩放 X 轴 轴心点 根据自身的0.5位置   自身X轴中心点
                Animation.RELATIVE_TO_SELF,  // pivotYType  缩放 Y 轴参照物 自身中心点
                0.5f // pivotYValue  缩放 Y 轴 轴心点 根据自身的0.5位置   自身Y轴中心点
            )
        }
        // 设置要执行的次数
        scaleAnimation?.let {
            // A repeatCount of 0 plays the pulse once. Example: over 200 ms the view grows to 1.1
            // times its size about its own centre.
            it.repeatCount = 0
            it.duration = 200L // 动画时长
        }
        view.startAnimation(scaleAnimation)
    }

}
