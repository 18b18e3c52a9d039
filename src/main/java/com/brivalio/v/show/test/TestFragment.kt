/*
 * A debug screen whose data-bound Controller gives the layout actions to open player, search,
 * discover, login and recharge screens, launch a WeChat mini program, toggle flags and show XPopup
 * dialogs. initView must run first, because it installs the Controller into the binding and wires
 * clicks on the two custom views. Clicks go through onClick, which branches on the ring view's
 * type and state. requestNewPeopleCard goes through requestDramaAction, whose success callback
 * builds a dialog; picking an entry there opens the drama detail page.
 */
package com.brivalio.v.show.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.player.JlDramaDiscoverActivity
import com.garrilix.player.ViewPagerPlayerActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentTestBinding
import com.brivalio.video.show.ui.activity.LoginActivity
import com.brivalio.v.show.ui.dialog.NewPeopleAcceptanceCardDialog
import com.brivalio.v.show.ui.dialog.NewPeopleWelfareDialog
import com.brivalio.v.show.ui.dialog.UnlockPassCardDialog
import com.brivalio.v.show.ui.dialog.ZjyjlGetPassCardDialog
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaSearchFragment
import com.brivalio.v.show.ui.view.CircleRedEnvelopeView
import com.brivalio.v.utils.VideoShowUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zzxy.httplibrary.JsonFormatUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.json.JSONException
import unnamed.AppConfigHolder
import unnamed.SimplePopupListener
import unnamed.ToastUtils2

class TestFragment : BaseDbFragment<BaseViewModel, FragmentTestBinding>(), View.OnClickListener {

    /**
     * Inner so its methods can reach mDatabind and the fragment's context; initView sets an
     * instance as the binding's controller, so layout expressions and onClick both call into it.
     */
    inner class Controller {

        fun openDramaDiscover() {
            JlDramaDiscoverActivity.start(requireContext(), 0)
        }

        fun launchMiniProgram() {
            // Builds a launch request for the release build of the mini program with no page path
            // set; the result of sendReq is not checked.
            val api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID")
            val xxx = WXLaunchMiniProgram.Req()
            xxx.userName = "YOUR_MINI_PROGRAM_ID"
            xxx.path = null
            xxx.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE//正式版
            api.sendReq(xxx)
        }

        fun showWelfareDialog() {
            // Only index 0 dismisses the dialog; any other index leaves it open.
            XPopup.Builder(requireContext()).asCustom(NewPeopleWelfareDialog(requireContext(), 0, 0) { dialog, index ->
                when (index) {
                    0 -> {
                        dialog.dismiss()
                    }
                }
            }).show()
        }

        fun playZjyjlAnimation() {
            mDatabind.zjyjlView.beginProgress()
        }

        fun openDramaSearch() {
            BaseReplaceFragmentActivity.start(DPDramaSearchFragment(), requireActivity())
        }

        fun openViewPagerPlayer() {
            ViewPagerPlayerActivity.start(requireContext(), 0)
        }

        fun openVipRecharge(index:Int) {
            BaseReplaceFragmentActivity.start(TestVipRechargeFragment(), requireActivity())
        }

        fun toggleDebugMode() {
            // Flips a static flag on VideoShowUtil, so every other reader of isDialogShowing sees
            // the change, then toasts the new value.
            VideoShowUtil.isDialogShowing = !VideoShowUtil.isDialogShowing
            ToastUtils2.show("调试：${VideoShowUtil.isDialogShowing}")
        }

        fun toggleType() {
            // Alternates the ring view between type 2 and type 1; any other value, such as 0,
            // becomes 2 on the first call.
            if (mDatabind.circleRedEnvelope.type == 2) {
                mDatabind.circleRedEnvelope.type = 1
            } else {
                mDatabind.circleRedEnvelope.type = 2
            }
        }

        fun openLogin() {
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }

        fun showUnlockPassDialog() {
            XPopup.Builder(requireContext())
                .asCustom(
                    UnlockPassCardDialog(
                        requireContext() as Activity
                    ) { view, index ->
                        when (index) {
                            // Each of indices 1, 2 and 3 only shows a toast, and the dialog stays
                            // open; other indices do nothing.
                            1 -> {
                                ToastUtils2.show("广告解锁")
                            }

                            2 -> {
                                ToastUtils2.show("pass卡解锁")
                            }

                            3 -> {
                                ToastUtils2.show("会员充值解锁")
                            }
                        }
                    }).show()
        }

        fun showPassDialog() {
            XPopup.Builder(requireContext())
                .asCustom(
                    ZjyjlGetPassCardDialog(
                        requireContext() as Activity
                    ) { view ->
                        view.dismiss()
                    }).show()
        }

        fun requestNewPeopleCard() {
            // The lambda runs with the loaded DramaUserActionBean as it, which the dialog receives
            // as its data.
            requestDramaAction("xvr", RequestManagerFailKT<DramaUserActionBean>({
                XPopup.Builder(requireContext())
                    .asCustom(
                        NewPeopleAcceptanceCardDialog(
                            requireContext(),
                            it
                        ) { view, data ->
                            view.dismiss()
                            // If compilation_info or its id is null, an empty id is passed on
                            // rather than aborting the navigation.
                            DPDramaDetailFragment3.start(
                                requireActivity(), data?.compilation_info?.compilationsId ?: "",
                                0
                            )
                        }
                    ).show()
            }))
        }

        @Throws(JSONException::class)
        fun showShortPlayConfig() {
            // The config object is serialized with Gson and pretty-printed by JsonFormatUtil to
            // form the confirm dialog's body.
            val config = AppConfigHolder.short_play_config
            XPopup.Builder(context).setPopupCallback(object : SimplePopupListener() {
                override fun onShow(popupView: BasePopupView?) {
                    super.onShow(popupView)
                    // Shrink the confirm dialog's content text and align it left
                    val textField = ConfirmPopupView::class.java.getDeclaredField("tv_content")
                    // Turns off access checks so the field can be read; getDeclaredField throws
                    // NoSuchFieldException if ConfirmPopupView has no such field.
                    textField.isAccessible = true
                    val textView = textField.get(popupView) as TextView?
                    textView?.textSize = 10f
                    textView?.gravity = Gravity.LEFT
                }
            }).asConfirm(
                "短剧相关配置",
                JsonFormatUtil.formatJson(GsonUtils.toJson(config),),
                {}).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must come before any click, since onClick reaches the controller through the binding and
        // its safe call would otherwise silently do nothing.
        mDatabind.controller = Controller()

        mDatabind.zjyjlView.setOnClickListener(this)
        mDatabind.circleRedEnvelope.setOnClickListener(this)

        // Loads the ring view's current state before the first click is checked against it.
        mDatabind.circleRedEnvelope.refreshState()
        mDatabind.circleRedEnvelope.setOnCircleRedEnvelopeListener(object :
            CircleRedEnvelopeView.OnCircleRedEnvelopeListener {
        })
    }

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch.
        when (v?.id) {
            R.id.ZjyjlView -> {
                mDatabind.controller?.playZjyjlAnimation()
            }

            R.id.CircleRedEnvelopeView -> {
                val state = mDatabind.circleRedEnvelope.state
                // Only state 2 acts. Type 2 with state 2 just shows a toast; type 1 with state 2
                // claims the reward and then refreshes, so the next click sees the new state. Type
                // 1 with state 0 does nothing.
                if (mDatabind.circleRedEnvelope.type == 2 && state == 2) {
                    ToastUtils2.show("打开转圈红包对话框")
                } else if (mDatabind.circleRedEnvelope.type == 1 && state == 2) {
                    ToastUtils2.show("自动领取奖励")
                    mDatabind.circleRedEnvelope.claimReward()
                    mDatabind.circleRedEnvelope.refreshState()
                }
            }
        }
    }

    /**
     * Sends the drama id together with the current dialog action type, as a string, to
     * loadDramaUserAction; the caller's callback gets the result.
     */
    fun requestDramaAction(dramaId: String, callback: QdRequest.ResultCallback<DramaUserActionBean>) {
        QdRequest().loadDramaUserAction(
            dramaId, VideoShowUtil.getDialogActionType().toString(),
            callback
        )
    }
}
