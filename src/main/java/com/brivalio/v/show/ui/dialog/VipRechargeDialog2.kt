/*
 * Shows a full-screen membership purchase popup: it fetches plans from VipRechargeViewModel, lists
 * them in a grid, lets the user pick a plan, a payment channel and accept the agreements, then
 * hands the order to PayUtils. onCreate wires the click listeners, builds the adapter and
 * PayUtils, subscribes to the view model and only then starts the fetch, so the data observer can
 * always reach rechargeAdapter. selectedIndex and payType are shared by adapter clicks, data
 * binding, the pay button and the pay callbacks. actionType picks one of three visual themes;
 * themes 1 and 2 also run a per-second countdown that closes the popup when it reaches zero.
 */
package com.brivalio.v.show.ui.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.bean.LunBoData
import com.garrilix.common.bean.VipDataBean
import com.garrilix.common.event.VipPaySuccessEvent
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.VipRechargeMemberAdapter
import com.brivalio.video.show.ui.activity.WebViewActivityNew
import com.brivalio.v.show.ui.util.FontTagHandler
import com.brivalio.v.show.ui.util.SizeTagHandler
import com.brivalio.v.show.viewmodel.VipRechargeViewModel
import com.brivalio.v.utils.VideoShowUtil
import java.util.Timer
import java.util.TimerTask
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder
import unnamed.DelayedTask
import unnamed.HandlerUtil
import unnamed.ImageLoader
import unnamed.LocalStorage
import unnamed.LoginChecker
import unnamed.OnDismissListener
import unnamed.PayCallback
import unnamed.PayUtils
import unnamed.TimeUtils
import unnamed.ToastUtils2

/**
 * 短剧充值 弹窗
 */
class VipRechargeDialog2(context: Context, var dramaId: String = "",
                         var dramaName: String = "", var sceneId: Int = 0, var actionType: Int = 0) : FullScreenPopupView(context), View.OnClickListener {

    /**
     * Created in onCreate and released in onDismiss; submitPay does nothing while it is null.
     */
    var payUtils: PayUtils? = null
    private var viewModel: VipRechargeViewModel? = null
    private var agreementChecked = false
    /**
     * 0 selects the Wxpay option and 1 the Alipay option; submitPay maps them to pay channels 1
     * and 2.
     */
    private var payType = 1
    /**
     * Initialised in setupRecycler, which onCreate runs before any data observer or pay callback
     * can read it.
     */
    private lateinit var rechargeAdapter: VipRechargeMemberAdapter
    /**
     * The task and timer are owned by startCountdown and stopCountdown, which always null both
     * together.
     */
    var timerTask: TimerTask? = null
    var timer: Timer? = null
    private var dismissListener: OnDismissListener? = null

    /**
     * 12点的时间戳
     */
    var nextDayTime: Long? = TimeUtils.nextDayTime()
    val TAG = "VipRechargeDialog"
    /**
     * Cleared when the detail web page is opened and set again when this window regains focus;
     * onPayCancel shows its follow-up popup only while it is true.
     */
    private var showing = true

    override fun getImplLayoutId(): Int = R.layout.dialog_vip_recharge2
    /**
     * Each view lookup below runs once, on first access, and the result is cached for the popup's
     * lifetime.
     */
    private val tvSubtitle by lazy {
        findViewById<ShapeTextView>(R.id.tv_subtitle)
    }
    private val layoutCountdown by lazy {
        findViewById<ConstraintLayout>(R.id.layout_countdown)
    }
    private val tvTimeH by lazy {
        findViewById<ShapeTextView>(R.id.tv_time_h)
    }
    private val tvTimeM by lazy {
        findViewById<ShapeTextView>(R.id.tv_time_m)
    }
    private val tvTimeS by lazy {
        findViewById<ShapeTextView>(R.id.tv_time_s)
    }
    private val tvTimeEnd by lazy {
        findViewById<TextView>(R.id.tv_time_end)
    }
    private val bottomLayout by lazy {
        findViewById<ConstraintLayout>(R.id.bottom_layout)
    }
    private val layoutRecharge by lazy {
        findViewById<ConstraintLayout>(R.id.layout_recharge)
    }
    private val imgZhuanshi by lazy {
        findViewById<ImageView>(R.id.img_zhuanshi)
    }
    private val tvPrivacy by lazy {
        findViewById<TextView>(R.id.tv_privacy)
    }
    private val ivCheckboxPrivary by lazy {
        findViewById<ImageView>(R.id.iv_checkbox_privary)
    }

    private val tvDayPrice by lazy {
        findViewById<TextView>(R.id.tv_day_price)
    }
    private val btnRecharge by lazy {
        findViewById<ShapeButton>(R.id.btn_recharge)
    }
    private val ivCheckboxAlipay by lazy {
        findViewById<ImageView>(R.id.iv_checkbox_alipay)
    }
    private val layoutAlipay by lazy {
        findViewById<LinearLayout>(R.id.layout_alipay)
    }
    private val ivCheckboxWxpay by lazy {
        findViewById<ImageView>(R.id.iv_checkbox_wxpay)
    }
    private val layoutWxpay by lazy {
        findViewById<LinearLayout>(R.id.layout_wxpay)
    }
    private val rvRecharge by lazy {
        findViewById<RecyclerView>(R.id.rv_recharge)
    }
    private val tvLookDetail by lazy {
        findViewById<TextView>(R.id.tv_look_detail)
    }
    private val noticeView by lazy {
        findViewById<AdapterViewFlipper>(R.id.notice_view)
    }
    private val closeIv by lazy {
        findViewById<ImageView>(R.id.close_iv)
    }
    private val closeIv2 by lazy {
        findViewById<ImageView>(R.id.close_iv2)
    }
    private val ivVipRecharge by lazy {
        findViewById<ImageView>(R.id.iv_vip_recharge)
    }
    private val bgZhuanshiLight by lazy {
        findViewById<ImageView>(R.id.bg_zhuanshi_light)
    }
    private val tvOnTrial by lazy {
        findViewById<TextView>(R.id.tv_on_trial)
    }

    /**
     * Index into rechargeAdapter.data of the plan in use; set by item clicks and by bindVipData,
     * and read by submitPay and both pay callbacks.
     */
    private var selectedIndex = 0
    /**
     * Returns the width of the layout manager's first attached child, or 0 when none is attached
     * yet.
     */
    private fun getItemWidth(): Int {
        // 获取第一个item的宽度
        val layoutManager = rvRecharge.layoutManager as LinearLayoutManager
        layoutManager.findFirstVisibleItemPosition()
        return layoutManager.getChildAt(0)?.width ?: 0
    }

    private fun setupRecycler() {
        // An empty dramaId gives two columns and a drama id gives three.
        val spanCount =
            if (TextUtils.isEmpty(dramaId)) 2 //App整体会员中心是两个一列
            else 3  //短剧会员页是三个一列

        rvRecharge.layoutManager = GridLayoutManager(context, spanCount)

        rechargeAdapter = VipRechargeMemberAdapter(context)
        // A tapped plan becomes selectedIndex, and the pay options and button text are refreshed
        // to match it.
        rechargeAdapter.setOnItemClickListener(object : VipRechargeMemberAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                Log.e("vip_dev", "点击了额---")
                selectedIndex = position
                updatePayOptions()
            }
        })
        // Theme images are applied here, once, because actionType is fixed at construction.
        applyActionTheme()
        rvRecharge.adapter = rechargeAdapter
    }

    //region 适配器 FlipperAdapter
    class FlipperAdapter(val context: Context, private val list: List<LunBoData>) : BaseAdapter() {
        /**
         * Feeds the notice flipper from the lunBo list; positions double as item ids.
         */
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(p: Int): Any {
            return list[p]
        }

        override fun getItemId(p: Int): Long {
            return p.toLong()
        }

        /**
         * Reuses the row's ViewHolder from the view tag when the flipper passes back a recycled
         * view, so layouts are inflated only for new rows.
         */
        override fun getView(p: Int, contentView: View?, parent: ViewGroup?): View {

            var holder: ViewHolder
            if (null == contentView) {
                val inflate = LayoutInflater.from(context).inflate(R.layout.item_dialog_vip_recharge_notice, parent, false)
                holder = ViewHolder(inflate)
                inflate.tag = holder
            } else {
                holder = contentView.tag as ViewHolder
            }
            val data = list[p]
            // A null or empty avatar falls back to the bundled default drawable instead of a
            // network load.
            if (TextUtils.isEmpty(data.avatar)) {
                holder.ivAvatar.setImageResource(R.drawable.icon_recharge_avatar)
            } else {
                ImageLoader.load(context, data.avatar ?: "", holder.ivAvatar)
            }
            holder.ivMsg.text = data.desc
            return holder.itemView
        }

        class ViewHolder(val itemView: View) {
            val ivAvatar: ImageView by lazy {
                itemView.findViewById(R.id.iv_avatar)
            }
            val ivMsg: TextView by lazy {
                itemView.findViewById(R.id.tv_msg)
            }
        }
    }
    //endregion

    private fun applyActionTheme() {
        // 0 shows the notice flipper and the normal close button; 1 and 2 swap in their own images
        // and digit colours, show the countdown and subtitle, hide the flipper and use the second
        // close button. Any other value leaves the layout's defaults.
        when (actionType) {
            0 -> { //  正常
                imgZhuanshi.setImageResource(R.drawable.img_zhuanshi)
                ivVipRecharge.setImageResource(R.drawable.img_vip_recharge)
                bottomLayout.setBackgroundResource(R.drawable.bg_vip_recharge_dialog)
                layoutRecharge.setBackgroundResource(0)
                layoutCountdown.gone()
                tvSubtitle.gone()
                noticeView.visible()
                closeIv2.gone()
                closeIv.visible()
            }
            1 -> { //  沉溺
                imgZhuanshi.setImageResource(R.drawable.img_huangguan)
                ivVipRecharge.setImageResource(R.drawable.img_text_xianshitehui)
                bottomLayout.setBackgroundResource(R.drawable.bg_vip_recharge_dialog_indulgence)
                layoutRecharge.setBackgroundResource(R.drawable.bg_vip_recharge_dialog)
                closeIv.setImageResource(R.drawable.icon_vip_recharge_dialog_close_white)
                closeIv2.setImageResource(R.drawable.icon_vip_recharge_dialog_close_white)
                // 把时分秒颜色设置为#FFFF4970
                tvTimeH.setTextColor(Color.parseColor("#FFFF4970"))
                tvTimeM.setTextColor(Color.parseColor("#FFFF4970"))
                tvTimeS.setTextColor(Color.parseColor("#FFFF4970"))

                layoutCountdown.visible()
                tvSubtitle.visible()
                noticeView.gone()
                closeIv.gone()
                closeIv2.visible()
            }
            2 -> { //  秒杀
                imgZhuanshi.setImageResource(R.drawable.img_huiyuanmiaoshao)
                ivVipRecharge.setImageResource(R.drawable.img_text_huiyuanmiaosha)
                bottomLayout.setBackgroundResource(R.drawable.bg_vip_recharge_dialog_miaosha)
                layoutRecharge.setBackgroundResource(R.drawable.bg_vip_recharge_dialog)
                closeIv.setImageResource(R.drawable.icon_vip_recharge_dialog_close_white)
                closeIv2.setImageResource(R.drawable.icon_vip_recharge_dialog_close_white)
                // 把时分秒颜色设置为#FF6559D9
                tvTimeH.setTextColor(Color.parseColor("#FF6559D9"))
                tvTimeM.setTextColor(Color.parseColor("#FF6559D9"))
                tvTimeS.setTextColor(Color.parseColor("#FF6559D9"))

                layoutCountdown.visible()
                tvSubtitle.visible()
                noticeView.gone()
                closeIv.gone()
                closeIv2.visible()
            }
        }
    }


    private fun observeViewModel() {
        viewModel?.let { vm ->
            vm.vipData?.observe(this, Observer<VipDataBean> { bean ->
                payType = if (bean?.pay_default_select == 1) 0 else 1  // pay_default_select 1是微信选中，否则支付宝选中
                // The default channel is applied before bindVipData, so a plan with isAgreement 1
                // can still force the Alipay option afterwards through updatePayOptions.
                if (payType == 0) { // 微信
                    ivCheckboxWxpay.isSelected = true
                    ivCheckboxAlipay.isSelected = false
                } else {
                    ivCheckboxWxpay.isSelected = false
                    ivCheckboxAlipay.isSelected = true
                }
                if (bean.trialTip.isNullOrEmpty()) {
                    tvOnTrial.gone()
                } else {
                    tvOnTrial.visible()
                    tvOnTrial.text = Html.fromHtml(bean.trialTip, null, FontTagHandler(context))
                }
                bindVipData()
            })
        }
    }

    /**
     * Binds the latest vipData value: subtitle, plan list and initial selection, then the
     * countdown for themes 1 and 2 and the notice flipper.
     */
    private fun bindVipData() {
        viewModel?.vipData?.value?.let { data ->
            tvSubtitle.text = Html.fromHtml(data.subTitle, null, SizeTagHandler(context))

            val dataList = data.dataList
            rvRecharge.layoutManager = GridLayoutManager(context, 2)
            dataList?.let {
                if (it.isNotEmpty()) {
                    // The last plan flagged vipSelect wins; for flags [false, true, true]
                    // selectedIndex becomes 2, and with no flag it keeps its previous value, 0 at
                    // first.
                    for (index in 0 until it.size) {
                        if (it[index].vipSelect == true) {
                            selectedIndex = index
                        }
                    }
                    // The adapter's list is cleared before addAll, so each new data value replaces
                    // the plans instead of appending to them.
                    rechargeAdapter.setSelectedIndex(selectedIndex)
                    rechargeAdapter.data.clear()
                    rechargeAdapter.addAll(it)
                    updatePayOptions()
                }
            }
        }

        // startCountdown stops any running timer first, so repeated data updates never stack
        // timers.
        if (actionType == 1 || actionType == 2) {
            startCountdown()
        }

        setupNoticeView()
    }

    private fun setupNoticeView() {
        viewModel?.vipData?.value?.let {
            val list = it.lunBo
            // A null or empty lunBo list leaves the flipper without an adapter and not flipping.
            if (!list.isNullOrEmpty()) {
                setupNoticeAnimation()
                noticeView.adapter = FlipperAdapter(context, list)
                // Each notice stays for 3500 ms before the next one slides in.
                noticeView.flipInterval = 3500
                noticeView.startFlipping()
            }
        }
    }

    private fun setupNoticeAnimation() {
        // New notices slide up from 45dp below into place while the old one slides 45dp up and
        // out.
        val dp = dp2px(45).toFloat()
        val slideIn = ObjectAnimator.ofFloat(noticeView, "translationY", dp, 0f)
        val slideOut = ObjectAnimator.ofFloat(noticeView, "translationY", 0f, -dp)
        noticeView.inAnimation = slideIn
        noticeView.outAnimation = slideOut
    }

    /**
     * Must only run with a non-empty plan list, since it indexes rechargeAdapter.data with
     * selectedIndex directly.
     */
    private fun updatePayOptions() {
        val data = rechargeAdapter.data[selectedIndex]
        // performClick runs onClick for the Alipay layout, which sets payType to 1 and updates
        // both checkboxes.
        if (data.isAgreement == 1) { // isAgreement 为 1 时只保留支付宝
            layoutWxpay.gone()
            layoutAlipay.visible()
            layoutAlipay.performClick()
        } else {
            layoutWxpay.visible()
            layoutAlipay.visible()
        }
        // A non-empty globalBtnText overrides the default label, which shows the plan's disPrice
        // after a yuan sign.
        if (data.globalBtnText != null && (data.globalBtnText?.length ?: 0 > 0)) {
            btnRecharge.text = data.globalBtnText
        } else {
            btnRecharge.text = "确认协议并支付 ¥${data.disPrice}"
        }
    }

    /**
     * Uses the plan at selectedIndex and the current payType, so the pay-cancel popup's retry
     * re-submits the same order.
     */
    private fun submitPay() {
        rechargeAdapter.data.let { list ->
            val data = list[selectedIndex]
            // 选择支付
            val disPrice = data.disPrice ?: ""
            // payType 0 becomes pay channel 1 and any other value channel 2, matching the type
            // that onPayFail later checks.
            if (payType == 0) {
                payUtils?.pay(disPrice, data.memberType, 1, dramaId, sceneId, actionType, data.isAgreement)
            } else {
                payUtils?.pay(disPrice, data.memberType, 2, dramaId, sceneId, actionType, data.isAgreement)
            }
        }
    }

    /**
     * Opens nothing when the configured URL is empty; the auto-renew link below follows the same
     * rule.
     */
    private fun openVipProtocol() {
        if (TextUtils.isEmpty(AppConfigHolder.short_play_config.vip_protocol_url)) return
        WebViewActivityNew.start(context, AppConfigHolder.short_play_config.vip_protocol_url, "会员服务协议", false, false, true)
    }

    private fun openAutoRenewProtocol() {
        if (TextUtils.isEmpty(AppConfigHolder.short_play_config.vip_auto_renew_url)) return
        WebViewActivityNew.start(context, AppConfigHolder.short_play_config.vip_auto_renew_url, "自动续费协议", false, false, true)
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDestroy; it lets onVipPaySuccessEvent receive success
        // events, including the one this popup posts itself.
        EventBus.getDefault().register(this)
        viewModel = VipRechargeViewModel()
        layoutWxpay.setOnClickListener(this)
        layoutAlipay.setOnClickListener(this)
        btnRecharge.setOnClickListener(this)
        ivCheckboxPrivary.setOnClickListener(this)
        tvLookDetail.setOnClickListener(this)
        closeIv.setOnClickListener(this)
        closeIv2.setOnClickListener(this)

        // 默认选中协议
        agreementChecked = true
        // The agreement box and the Alipay option start selected, matching agreementChecked true
        // and payType 1.
        ivCheckboxPrivary.isSelected = true
        ivCheckboxAlipay.isSelected = true
        tvLookDetail.text = SpanUtils().apply {
            append("查看更多详情")
            setUnderline()
        }.create()
        // LinkMovementMethod is what routes taps to the click spans in the agreement text; the
        // highlight colour has zero alpha, so no press highlight shows.
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacy.highlightColor = Color.parseColor("#00ffffff")
        tvPrivacy.text = SpanUtils().apply {
            append("我已阅读并同意")
            append("《会员服务协议》").setClickSpan(Color.parseColor("#FFEF5C36"), true) { openVipProtocol() }
            append("《自动续费协议》").setClickSpan(Color.parseColor("#FFEF5C36"), true) { openAutoRenewProtocol() }
        }.create()

        // setupRecycler must come before observeViewModel, because the observer writes into
        // rechargeAdapter.
        setupRecycler()
        // The cast requires the popup to be built with an Activity context; any other Context
        // makes this line throw.
        payUtils = PayUtils(
            context as Activity,
            object : PayCallback {
                override fun onPaySuccess(msg: String?, type: Int) {
                    // 本地更新会员状态，并通知其他页面
                    Log.d(TAG, "onPaySuccess() called with: msg = $msg, type = $type")
                    val data = rechargeAdapter.data[selectedIndex]
                    data?.let {
                        // memberType is turned into a number with toInt(), and null gives 0; the
                        // value is stored in the shared config and broadcast with dramaId.
                        val isMember = it.memberType?.toInt() ?: 0
                        AppConfigHolder.short_play_config.is_member = isMember
                        EventBus.getDefault().post(VipPaySuccessEvent(isMember, dramaId))
                    }
                    ToastUtils2.showToast("会员已开通")
                    dismiss()
                }

                override fun onPayCancel(msg: String?, type: Int) {
                    Log.d(TAG, "onPayCancel() called with: msg = $msg, type = $type ,isShowing:${showing}")
                    var isVip = 0
                    // isVip is 1 only for a drama popup whose first plan was selected.
                    if (!TextUtils.isEmpty(dramaId) && selectedIndex == 0) {
                        isVip = 1
                    }
                    // 需要已经是登陆的状态；18点之后，已记录过则不再弹出
                    if (showing && LoginChecker.isLogin()
                        && (!TimeUtils.isAfterHour(18) || TextUtils.isEmpty(LocalStorage.getString("KEY_PAY_CANCEL_DIALOG", "")))
                    ) {
                        // The follow-up popup needs a logged-in user and this window in focus; if
                        // isAfterHour(18) holds it also needs KEY_PAY_CANCEL_DIALOG never to have
                        // been stored.
                        HandlerUtil.post(object : DelayedTask() {
                            override fun run() {
                                showPayCancelDialog(isVip)
                                // The current date is saved after the popup is shown; the check
                                // above only tests whether any value is stored.
                                val currentDate = TimeUtils.getCurrentDate()
                                LocalStorage.putString("KEY_PAY_CANCEL_DIALOG", currentDate)
                            }
                        })
                    }
                }

                override fun onPayFail(msg: String?, detailMessage: String, type: Int) {
                    Log.d(TAG, "onPayFail() called with: msg = $msg, type = $type")
                    // Only type 2 failures send detailMessage to the error report; every failure
                    // shows msg as a toast.
                    if (type == 2) { //支付宝返回了错误的话 需要调用上报接口 给后台上报一个错误日志
                        requestAlipayReport(detailMessage)
                    }
                    ToastUtils2.showToast(msg!!)
                }
            },
        )
        observeViewModel()
        // The fetch starts only after the observer is attached, so its result always reaches
        // observeViewModel.
        viewModel?.fetchVipData(dramaId, actionType)
    }

    /**
     * The retry callback calls submitPay with this popup's current plan and channel; dramaName is
     * passed as is or as an empty string.
     */
    fun showPayCancelDialog(isVip: Int) {
        XPopup.Builder(context).dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(VipPayCancelDialog(context, isVip, if (TextUtils.isEmpty(dramaName)) "" else dramaName) {
                submitPay()
            }).show()
    }

    /**
     * Both close buttons dismiss; the channel rows and the agreement box only change state and
     * checkbox selection, and the pay button checks them before paying.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_iv, R.id.close_iv2 -> {
                dismiss()
            }
            R.id.layout_wxpay -> { //选择微信
                payType = 0
                ivCheckboxWxpay.isSelected = true
                ivCheckboxAlipay.isSelected = false
            }
            R.id.layout_alipay -> { //选择支付宝
                payType = 1
                ivCheckboxWxpay.isSelected = false
                ivCheckboxAlipay.isSelected = true
            }
            R.id.iv_checkbox_privary -> { // 選擇協議
                agreementChecked = !agreementChecked
                ivCheckboxPrivary.isSelected = agreementChecked
            }
            R.id.btn_recharge -> { //開通/續費
                // The checks run in order: agreement accepted, a plan selected in the adapter,
                // then a channel.
                if (!agreementChecked) {
                    ToastUtils.showShort("请先同意服务协议")
                    return
                }
                if (rechargeAdapter.getSelectedItem() == null) {
                    ToastUtils.showShort("请选择要充值的服务")
                    return
                }
                if (payType < 0) {
                    ToastUtils.showShort("请选择支付方式")
                    return
                }
                submitPay()
            }
            R.id.tv_look_detail -> {  //查看详情
                if (TextUtils.isEmpty(AppConfigHolder.short_play_config.open_vip_h5)) return
                // Clearing showing here stops onPayCancel from opening its popup while the web
                // page covers this one; onWindowFocusChanged sets it again on return.
                showing = false
                // With no dramaId the general member page opens with action_type; a drama also
                // adds compilationsId and the drama name. Both parameters are appended with & to
                // the configured URL.
                if (TextUtils.isEmpty(dramaId)) {
                    WebViewActivityNew.startWithOptions(context, AppConfigHolder.short_play_config.open_vip_video_h5 + "&action_type=$actionType", "会员中心", false, false, false, sceneId, actionType)
                } else {
                    WebViewActivityNew.startWithDrama(context, AppConfigHolder.short_play_config.open_vip_video_h5 + "&compilationsId=$dramaId&action_type=$actionType", "会员中心", dramaName, false, false, false, sceneId, actionType)
                }
            }
        }
    }


    /**
     * 支付宝支付失败时上报错误信息
     */
    fun requestAlipayReport(message: String) {
        // Both result callbacks are empty, so the report's outcome is ignored.
        val api = QdRequest()
        api.reportError(message, RequestManagerFailKT({}, {}))
    }

    /**
     * Runs the external dismiss listener, then releases PayUtils; the countdown and EventBus
     * subscription are torn down in onDestroy.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissListener?.onDismiss()
        payUtils?.release()
        Log.e("vip_dev", "vip-onDismiss")
    }

    /**
     * Refreshes nextDayTime each start, then ticks at once and every 1000 ms on the Timer's
     * background thread.
     */
    fun startCountdown() {
        stopCountdown()
        timer = Timer()
        nextDayTime = TimeUtils.nextDayTime()
        val task = object : TimerTask() {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                // Remaining milliseconds until nextDayTime, clamped at 0 so the display never goes
                // negative.
                var remainingTime = nextDayTime!! - currentTime
                remainingTime = if (remainingTime < 0) 0 else remainingTime
                // For 3,725,000 ms left: 3,725,000 / 3,600,000 gives 1 hour, the 125,000 ms
                // remainder / 60,000 gives 2 minutes, and 5,000 ms gives 5 seconds, shown as
                // 01:02:05.
                val hours = remainingTime / (1000 * 60 * 60)
                val minutes = (remainingTime % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (remainingTime % (1000 * 60)) / 1000

                // The digits are written on the UI thread because TimerTask runs on the Timer's
                // own thread.
                HandlerUtil.runOnUiThread(Runnable {
                    tvTimeH.text = String.format("%02d", hours)
                    tvTimeM.text = String.format("%02d", minutes)
                    tvTimeS.text = String.format("%02d", seconds)
                })
                // At zero the timer is cancelled from inside its own task and the popup is
                // dismissed on the UI thread.
                if (remainingTime <= 0) {
                    stopCountdown()
                    HandlerUtil.runOnUiThread(Runnable { dismiss() })
                }
            }
        }
        timerTask = task
        timer?.schedule(task, 0, 1000)
    }

    /**
     * Cancelling both Timer and task stops further runs; it is safe to call when nothing is
     * running.
     */
    fun stopCountdown() {
        timer?.cancel()
        timerTask?.cancel()
        timer = null
        timerTask = null
    }

    /**
     * Unregisters from EventBus and stops the countdown so neither keeps running after the popup
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        this.stopCountdown()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPaySuccessEvent(event: VipPaySuccessEvent) {
        Log.d("EventBus-PaySuccess", "onVipPaySuccessEvent() called with: event = $event is_member=${event.isMember()}")
        // The event is marked handled before the member check, whatever isMember holds.
        event.markHandled()
        // Dismisses only when the event's isMember value passes isPositive; other events leave the
        // popup open.
        if (VideoShowUtil.run { event.isMember().isPositive() }) {
            this.dismiss()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Losing focus leaves showing unchanged; only opening the detail page clears it.
            showing = true
        }
    }

    /**
     * The listener is called from onDismiss before PayUtils is released.
     */
    fun setOnDismissListener(listener: OnDismissListener) {
        this.dismissListener = listener
    }
}
