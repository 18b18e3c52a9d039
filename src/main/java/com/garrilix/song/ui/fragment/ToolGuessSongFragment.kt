/*
 * Hosts a quiz feed of draw-style videos supplied by DPSdk: it builds an IDPWidget, places the
 * widget's fragment in the child frame, draws a two-option quiz view for each item and reports
 * each tapped answer to both the SDK handler and ToolGuessSongViewModel. If the SDK is not ready
 * when the view is set up, the fragment waits for a DPInitEvent on EventBus before attaching.
 * Right and wrong totals flow back from the view model's LiveData into the two counters. Back
 * presses go through a dispatcher callback that asks the widget to refresh first and only leaves
 * on a second press within three seconds.
 */
package com.garrilix.song.ui.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.song.R
import com.garrilix.song.databinding.ToolFragmentGuessSongBinding
import com.garrilix.song.viewmodel.ToolGuessSongViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.invisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityUtils
import unnamed.BuildFlags
import unnamed.DPInitEvent
import unnamed.LogUtils
import unnamed.ToastUtils2

class ToolGuessSongFragment : BaseDbFragment<ToolGuessSongViewModel, ToolFragmentGuessSongBinding>() {

    /**
     * Built by initDrawWidget and used by the Back callback, the page advance after an answer and
     * onDestroy; it stays null until the SDK has initialised and attachWidgetFragment has run.
     */
    private var drawWidget: IDPWidget? = null
    private var widgetFragment: Fragment? = null
    /**
     * Updated only by the two-argument onDPPageChange when its params are non-null; onOptionClick
     * compares it before and after its delay to tell whether the user has already moved on.
     */
    private var currentPage: Int = 0
    /**
     * Set only once a widget fragment has been committed, so a call that got no fragment leaves it
     * false and the next call builds the widget again.
     */
    private var widgetAttached: Boolean = false
    private val tag = ToolGuessSongFragment::class.java.simpleName

    // 退出时间
    private var lastBackTime: Long = -1L

    // 错误次数
    private fun showErrorCount(it: Int?) {
        // A null count is shown as the text "null", because toString on an Int? gives that string.
        mDatabind.quizWrong.text = AppBuildConfig.app.getString(R.string.quiz_error_num, it.toString())
    }

    // 正确次数
    private fun showRightCount(it: Int?) {
        mDatabind.quizRight.text = AppBuildConfig.app.getString(R.string.quiz_right_num, it.toString())
    }

    private fun log(msg: String) {
        LogUtils.d(tag, msg)
    }

    override fun createObserver() {
        // Both observers use the view lifecycle, so they stop when the view is destroyed and are
        // added again with the next view.
        mViewModel.rightCount.observe(viewLifecycleOwner, Observer { //正确数
            showRightCount(it)
        })

        mViewModel.errorCount.observe(viewLifecycleOwner, Observer { //错误数
            showErrorCount(it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When the SDK is already up the widget is attached at once; otherwise the fragment
        // registers for DPInitEvent, guarding against registering twice, and attaches once the
        // event arrives.
        if (DPSdk.isInitSuccess()) {
            attachWidgetFragment()
        } else {
            val bus = EventBus.getDefault()
            if (!bus.isRegistered(this)) {
                bus.register(this)
            }
        }
        // Runs on both branches, so the counters load whether or not the video widget is ready
        // yet.
        mViewModel.loadQuiz()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitEvent(event: DPInitEvent) {
        // The event can arrive after the view is gone while the fragment is still registered;
        // attaching needs the view's frame and viewLifecycleOwner, so it is skipped then.
        if (event.isSuccess() && view != null) {
            attachWidgetFragment()
        }
    }

    private fun attachWidgetFragment() {
        // Keeps a second call, such as an init event arriving after an immediate attach, from
        // building and committing a second widget.
        if (!widgetAttached) {
            initDrawWidget()
            widgetFragment = drawWidget?.fragment
            widgetFragment?.let { fragment ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.draw_style1_frame, fragment)
                    .commitAllowingStateLoss()
                // commitAllowingStateLoss lets the commit go through even if the state has already
                // been saved, at the cost of that transaction possibly being lost.
                widgetAttached = true
            }
        }
        // Added on every call, not only the first attach; because it is bound to
        // viewLifecycleOwner, the dispatcher removes it when the view is destroyed.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only the tab on screen handles Back; another tab passes it on to the host.
                if (!isResumed) {
                    // Disabling this callback for the nested onBackPressed call lets the
                    // dispatcher skip it and reach the next enabled callback or the activity
                    // default; re-enabling afterwards keeps it active for when this tab resumes.
                    isEnabled = false
                    mActivity.onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                    return
                }
                // When the widget reports that it cannot handle Back, the press is consumed here
                // and nothing else happens.
                if (drawWidget != null && drawWidget?.canBackPress() == false) {
                    return
                }
                // With no widget built yet the press is also consumed, so Back does nothing until
                // the SDK has attached.
                if (drawWidget == null) {
                    return
                }
                val currentTime = SystemClock.elapsedRealtime()
                // Example: a press at 10000 ms is more than 3000 ms after the initial -1, so it
                // refreshes and stores 10000; a press at 11500 ms is only 1500 ms later and
                // leaves; a press at 14000 ms would refresh again.
                if (currentTime - lastBackTime > 3000) {
                    lastBackTime = currentTime
                    drawWidget?.backRefresh()
                } else {
                    // Disabled first, so the second Back leaves instead of coming back here.
                    isEnabled = false
                    mActivity.onBackPressed()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the widget with the fragment itself rather than with the view, and unregisters
        // from EventBus if initView registered.
        drawWidget?.destroy()
        val bus = EventBus.getDefault()
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.setupStatusBar(mActivity)
        ActivityUtils.setupNavigationBar(mActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the base class has filled the bundle, so whatever was stored under this key
        // is replaced by null.
        outState.putParcelable("android:support:fragments", null)
    }

    private fun initDrawWidget() {
        // The listener and ad listener below are attached before the widget exists; most of their
        // callbacks only write to the debug log.
        drawWidget = BuildFlags.getInstance().buildDrawWidget(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .quizMode(1)
                .hideClose(true, null)
                .listener(object : IDPDrawListener() {
                    override fun onDPRefreshFinish() {
                        log("onDPRefreshFinish")
                    }

                    override fun onDPRequestFail(
                        code: Int,
                        msg: String,
                        params: Map<String, Any>?
                    ) {
                        if (params == null) {
                            log("onDPRequestFail code = $code, msg = $msg")
                        } else {
                            log("onDPRequestFail  code = $code, msg = $msg, map = $params")
                        }
                    }

                    override fun onDPRequestStart(params: Map<String, Any>?) {
                        log("onDPRequestStart")
                    }

                    override fun onDPRequestSuccess(rawList: MutableList<MutableMap<String, Any>>?) {
                        // Logs each returned item with its index; a null list logs nothing.
                        if (rawList == null) return
                        val size = rawList.size
                        for (i in 0 until size) {
                            log("onDPRequestSuccess i = $i, map = ${rawList[i]}")
                        }
                    }

                    override fun onDPClickAuthorName(params: Map<String, Any>) {
                        log("onDPClickAuthorName map = $params")
                    }

                    override fun onDPClickAvatar(params: Map<String, Any>) {
                        log("onDPClickAvatar map = $params")
                    }

                    override fun onDPClickLike(isLiked: Boolean, params: Map<String, Any>) {
                        log("onDPClickLike isLike = $isLiked, map = $params")
                    }

                    override fun onDPPageChange(position: Int) {
                        log("onDPPageChange: $position")
                    }

                    // 创建答题视图
                    override fun onCreateQuizView(parent: ViewGroup): View {
                        // Inflated without attaching to parent because the SDK adds the returned
                        // view itself; onQuizBindData later fills this same layout.
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.tool_package_media_layout_quiz, parent, false)
                        log("onCreateQuizView")
                        return view
                    }

                    override fun onDPPageStateChanged(pageState: DPPageState) {
                        log("onDPPageStateChanged pageState = $pageState")
                    }

                    override fun onDPVideoContinue(params: Map<String, Any>) {
                        log("onDPVideoContinue map = $params")
                    }

                    override fun onDPVideoCompletion(params: Map<String, Any>) {
                        log("onDPVideoCompletion map = $params")
                    }

                    override fun onDPVideoPause(params: Map<String, Any>) {
                        log("onDPVideoPause map = $params")
                    }

                    override fun onDPVideoPlay(params: Map<String, Any>) {
                        log("onDPVideoPlay map = $params")
                    }

                    override fun onDPClickShare(params: Map<String, Any>) {
                        log("onDPClickShare map = $params")
                    }

                    override fun onDPClickComment(params: Map<String, Any>) {
                        log("onDPClickComment map = $params")
                    }

                    override fun onDPVideoOver(params: Map<String, Any>) {
                        log("onDPVideoOver map = $params")
                    }

                    override fun onDPReportResult(isSucceed: Boolean) {
                        log("onDPReportResult isSucceed = $isSucceed")
                    }

                    override fun onDPClose() {
                        log("onDPClose")
                    }

                    // Called for each quiz item, including when an already-seen item is bound
                    // again; answer is the index of the correct option and selectedAnswer is the
                    // index chosen earlier, or -1.
                    override fun onQuizBindData(
                        quizView: View,
                        options: MutableList<String>,
                        answer: Int,
                        selectedAnswer: Int,
                        handler: IDPQuizHandler,
                        params: MutableMap<String, Any>
                    ) {
                        log(
                            "onQuizBindData: options:${
                                joinOptions(
                                    options
                                )
                            }"
                                    + ", answer = $answer, last answer = $selectedAnswer" + ", isCap = ${params["is_cap"]}"
                        )

                        val option0Button =
                            quizView.findViewById<ShapeTextView>(R.id.st_quiz_option0)
                        val option1Button =
                            quizView.findViewById<ShapeTextView>(R.id.st_quiz_option1)

                        val optionsList: MutableList<ShapeTextView> = ArrayList()
                        optionsList.add(option0Button)
                        optionsList.add(option1Button)

                        val resultIvList: MutableList<ImageView> = ArrayList()

                        val cap = quizView.findViewById<TextView>(R.id.cap)
                        // The cast assumes the SDK puts an Int under is_cap; 1 selects the
                        // subtitled label and any other value the unsubtitled one.
                        val isCap = params["is_cap"] as Int
                        cap.text = if (isCap == 1) "#有字幕 " else "#无字幕 "

                        // 同步显示答题结果
                        for (i in optionsList.indices) {
                            // Example: with answer = 1 and selectedAnswer = 0, option 0 gets the
                            // error background, option 1 keeps the plain one and neither keeps a
                            // click listener; with selectedAnswer = -1 both get the plain
                            // background and a fresh listener.
                            val isCorrect = answer == i
                            val optionBtn = optionsList[i]
                            optionBtn.text = options[i]
                            // selectedAnswer of -1 means this quiz has not been answered yet.
                            // Otherwise the earlier choice is redrawn and the click listeners are
                            // cleared, so a rebound view cannot be answered twice.
                            if (selectedAnswer != -1) {
                                optionBtn.setOnClickListener(null)
                                optionBtn.setBackgroundResource(R.mipmap.icon_quiz_button_bg_tool)
                                if (selectedAnswer == i) {
                                    if (isCorrect) {
                                        optionBtn.setBackgroundResource(R.mipmap.icon_quiz_button_right_bg_tool)
                                    } else {
                                        optionBtn.setBackgroundResource(R.mipmap.icon_quiz_button_error_bg_tool)
                                    }
                                }
                            } else {
                                optionBtn.setBackgroundResource(R.mipmap.icon_quiz_button_bg_tool)
                                // Each listener carries its own option index and correctness, plus
                                // the shared lists, so one tap can lock every option of this quiz.
                                optionBtn.setOnClickListener(
                                    OptionClickListener(
                                        isCorrect,
                                        this@ToolGuessSongFragment,
                                        optionsList,
                                        resultIvList,
                                        optionBtn,
                                        handler,
                                        i
                                    )
                                )
                            }
                        }
                    }

                    override fun onDPPageChange(position: Int, params: MutableMap<String, Any>?) {
                        if (params == null) return
                        // Pages whose callback arrives with null params do not move currentPage.
                        currentPage = position
                        log("onDPPageChange: $position, map = $params")
                    }

                    override fun onDPReportResult(
                        isSucceed: Boolean,
                        params: MutableMap<String, Any>
                    ) {
                        log("onDPReportResult isSucceed = $isSucceed, map = $params")
                    }
                })
                .adListener(object : IDPAdListener() {
                    override fun onDPAdRequest(adInfo: MutableMap<String, Any?>) {
                        log("onDPAdRequest map =  $adInfo")
                    }

                    override fun onDPAdRequestSuccess(adInfo: MutableMap<String, Any?>) {
                        log("onDPAdRequestSuccess map = $adInfo")
                    }

                    override fun onDPAdRequestFail(
                        code: Int,
                        message: String,
                        adInfo: MutableMap<String, Any?>
                    ) {
                        log("onDPAdRequestFail map = $adInfo")
                    }

                    override fun onDPAdShow(adInfo: MutableMap<String, Any?>) {
                        log("onDPAdShow map = $adInfo")
                    }

                    override fun onDPAdClicked(adInfo: MutableMap<String, Any?>) {
                        log("onDPAdClicked map = $adInfo")
                    }

                    override fun onDPAdPlayStart(adInfo: MutableMap<String, Any?>) {
                        log("onDPAdPlayStart map = $adInfo")
                    }

                    override fun onDPAdPlayContinue(adInfo: MutableMap<String, Any?>) {
                        log("onDPAdPlayContinue map = $adInfo")
                    }

                    override fun onDPAdPlayPause(adInfo: MutableMap<String, Any?>) {
                        log("onDPAdPlayPause map = $adInfo")
                    }

                    override fun onDPAdPlayComplete(adInfo: MutableMap<String, Any?>) {
                        log("onDPAdPlayComplete map = $adInfo")
                    }

                    override fun onDPAdFillFail(map: MutableMap<String, Any?>) {
                        log("onDPAdFillFail map = $map")
                    }
                }))
    }

    /**
     * Holds everything one option needs and hands it to the companion onOptionClick; the
     * selectedAnswer field here is the index of the button this listener is on.
     */
    private class OptionClickListener(
        private val isCorrect: Boolean,
        private val fragment: ToolGuessSongFragment,
        private val optionsList: List<ShapeTextView>,
        private val resultIvList: List<ImageView>,
        private val button: ShapeTextView,
        private val handler: IDPQuizHandler,
        private val selectedAnswer: Int,
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            onOptionClick(isCorrect, fragment, optionsList, resultIvList, button, handler, selectedAnswer)
        }
    }

    /**
     * Joins with commas and drops the trailing one, e.g. ["A", "B"] gives "A,B"; a null or empty
     * list gives an empty string.
     */
    private fun joinOptions(options: MutableList<String>?): String {
        if (options == null || options.isEmpty()) return ""
        val sb = StringBuilder()
        for (option in options) {
            sb.append(option).append(",")
        }
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    companion object {

        /**
         * Handles one tap: shows a right or wrong toast, locks the quiz, colours the tapped
         * button, reports the choice and then may scroll to the next video.
         */
        private fun onOptionClick(
            isCorrect: Boolean,
            fragment: ToolGuessSongFragment,
            optionsList: List<ShapeTextView>,
            resultIvList: List<ImageView>,
            button: ShapeTextView,
            handler: IDPQuizHandler,
            selectedAnswer: Int,
        ) {
            if (isCorrect) {
                fragment.showTipToast(
                    R.mipmap.icon_quiz_right_toast_bg_tool,
                    "回答正确"
                )
            } else {
                fragment.showTipToast(
                    R.mipmap.icon_quiz_error_toast_bg_tool,
                    "回答错误"
                )
            }
            // Clearing every option's listener makes the first tap the only one counted for this
            // quiz.
            for (option in optionsList) {
                option.setOnClickListener(null)
            }
            for (icon in resultIvList) {
                icon.invisible()
            }
            if (isCorrect) {
                button.setBackgroundResource(R.mipmap.icon_quiz_button_right_bg_tool)
            } else {
                button.setBackgroundResource(R.mipmap.icon_quiz_button_error_bg_tool)
            }
            // The SDK handler gets the option index, while the view model only gets whether it was
            // correct, which feeds the right and wrong counters.
            handler.reportResult(selectedAnswer)
            fragment.mViewModel.reportAnswer(isCorrect)
            if (fragment.drawWidget != null) {
                // Example: the tap happens on page 4; if after 600 ms currentPage is still 4 the
                // widget moves to page 5, but if the user has already swiped to page 5 nothing
                // changes, so no page is skipped.
                val savedPage = fragment.currentPage
                fragment.lifecycleScope.launch {
                    delay(600)
                    if (savedPage == fragment.currentPage) {
                        fragment.drawWidget?.setCurrentPage(fragment.currentPage + 1)
                    }
                }
            }
        }
    }

    private fun showTipToast(iconResId: Int, msg: String?) {
        // Skips the toast once the fragment is destroyed, since the delayed answer flow may still
        // call here and mActivity is needed to inflate and show it.
        if (isFragmentDestroy) return
        val toastView = mActivity.layoutInflater.inflate(R.layout.toast_tip_quiz_layout, null, false)
        val imageView = toastView.findViewById<ImageView>(R.id.iv_toast)
        imageView.setImageResource(iconResId)
        val toastTv = toastView.findViewById<TextView>(R.id.toastTv)
        toastTv.text = msg
        ToastUtils2.showCustomView(mActivity, toastView)
    }
}
