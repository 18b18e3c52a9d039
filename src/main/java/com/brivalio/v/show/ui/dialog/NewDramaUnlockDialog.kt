/*
 * Shows a center popup that offers to unlock more drama episodes, either by watching an ad or by
 * activating membership, depending on params.unlockType. onCreate binds the layout and installs
 * UnlockActions as the binding's click proxy. It then renders once from params and requests a
 * minimum price; on success, the price is stored in params.minActivePrice and the view is rendered
 * again. User choices go out through callback as 1 for ad, 2 for membership and -1 for close.
 * Rendering reads only params and VIP state, so it can be repeated safely after each update.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.common.bean.drama.GetMinPriceBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogNewDramaUnlockBinding
import com.brivalio.v.utils.VideoShowUtil
import org.aspectj.lang.JoinPoint
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ImageLoader
import unnamed.VipHelper

/**
 * 短剧解锁弹窗
 * 支持两种模式：1.看广告解锁、2.开通会员解锁
 */
class NewDramaUnlockDialog(
    var mActivity: Activity,
    var params: UnlockParams,
    var callback: NewDramaUnlockDialog.(Int) -> Unit
) : BaseCenterPopup(mActivity), View.OnClickListener {

    /**
     * Assigned in onCreate; updateUnlockView reads it, so rendering before onCreate would throw on
     * the uninitialized lateinit.
     */
    lateinit var mDatabinding: DialogNewDramaUnlockBinding

    /**
     * minActivePrice is mutable because requestInfo overwrites it with the fetched price before
     * re-rendering.
     */
    class UnlockParams(
        val compilationsId: String,
        var minActivePrice: String, // 会员开通价格
        val unlockEpisodes: Int,      // 解锁集数
        val dramaName: String,        // 短剧名称
        val dramaCover: String,       // 封面URL
        val currentEpisode: Int,      // 当前集序号，展示时加 1
        val unlockType: Int,          // 1:广告, 2:会员
    )


    /**
     * An instance becomes the binding's clickProxy in onCreate; each action forwards a code to
     * callback with this dialog as receiver.
     */
    inner class UnlockActions {
        fun onActivateMembership() {
            callback.invoke(this@NewDramaUnlockDialog, 2)
        }

        fun onWatchAd() {
            callback.invoke(this@NewDramaUnlockDialog, 1)
        }

        fun onClose() {
            // Close dismisses before reporting -1, whereas the other actions leave dismissing to
            // the callback.
            dismiss()
            callback.invoke(this@NewDramaUnlockDialog, -1) // 取消
        }

        /**
         * Type 1 reports 2 and type 2 reports 1; any other unlockType reports nothing.
         */
        fun onModeSwitch() {
            // 按当前模式回调另一种解锁方式
            if (params.unlockType == 1) {
                 callback.invoke(this@NewDramaUnlockDialog, 2)
            } else if (params.unlockType == 2) {
                 callback.invoke(this@NewDramaUnlockDialog, 1)
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_drama_unlock

    fun requestInfo(compilationsId: String) {
        // No request is made while the popup view is gone.
        if (visibility == View.GONE) return 
        QdRequest().loadMinPrice(compilationsId,
            RequestManagerFailKT<GetMinPriceBean>({ it ->
                var miaoPrice = it?.min_price ?: ""
                // When VideoShowUtil.isMiaoshaEnabledAndShown() is true, miao_sha_price replaces
                // min_price; a null bean or missing field falls back to "".
                miaoPrice = if(VideoShowUtil.isMiaoshaEnabledAndShown()) it?.miao_sha_price ?: "" else miaoPrice
                var discount = it?.member_discount_ratio ?: 0
                // Stored in params so this render and any later one show the fetched price.
                params.minActivePrice = miaoPrice

                updateUnlockView()
            }, {
                
            }))
    }

    fun updateUnlockView(){
        val unlockType = params.unlockType
        
        val ctx = context ?: return
        // Stops before the cover load and view updates if there is no context or its activity is
        // already destroyed.
        if (ctx is Activity && ctx.isDestroyed) return
        
        ImageLoader.loadImage(ctx, params.dramaCover, mDatabinding.rivCover)
        
        // Only types 1 and 2 adjust the views; any other value changes nothing but the cover.
        when (unlockType) {
            1 -> {
                // 情况 1: 看广告解锁
                mDatabinding.btnActivateMembership.gone()
                mDatabinding.btnWatchNowAd.visible()
                startScaleAnimation(mDatabinding.btnWatchNowAd)
                mDatabinding.btnWatchNowAd2.gone()

                mDatabinding.tvDramaTitle.visible()

                // In ad mode, VIP users get only a centered title, and the header description and
                // button are hidden. Non-VIP users get the membership pitch with the price shown
                // in tvUnlockNow.
                if (VipHelper.isVip()) {
                    mDatabinding.tvHeaderTitle.visible()
                    mDatabinding.tvHeaderTitle.text = "后续剧情更精彩"
                    mDatabinding.tvHeaderTitle.gravity = Gravity.CENTER
                    mDatabinding.tvHeaderTitle.textSize = 26f
                    mDatabinding.tvHeaderDesc.gone()
                    mDatabinding.btnHeader.gone()
                }else{
                    mDatabinding.tvHeaderTitle.visible()
                    mDatabinding.tvHeaderTitle.textSize = 21f
                    mDatabinding.tvHeaderTitle.text = "充值会员\n可解锁全部剧集"
                    mDatabinding.tvHeaderDesc.gone()
                    // For example, a minActivePrice of "19.9" produces "19.9元开通".
                    mDatabinding.tvUnlockNow.text = "${params.minActivePrice}元开通"
                    mDatabinding.ivUnlockNowHeader.gone()
                }


                mDatabinding.tvUnlockHint.text = "看广告解锁${params.unlockEpisodes}集剧情"
                // currentEpisode is shown plus one, so 4 displays as "Name(5)".
                mDatabinding.tvDramaTitle.text = "${params.dramaName}(${params.currentEpisode + 1})"
            }
            // Membership mode moves the ad hint into the header, puts the price in tvUnlockPrice
            // and relabels tvUnlockNow.
            2 ->{
                // 情况 2: 会员解锁
                mDatabinding.btnActivateMembership.visible()
                startScaleAnimation(mDatabinding.btnActivateMembership)
                mDatabinding.btnWatchNowAd.gone()
                mDatabinding.btnWatchNowAd2.gone()
                
                mDatabinding.tvDramaTitle.gone()

                mDatabinding.tvHeaderTitle.visible()
                mDatabinding.tvHeaderTitle.text = "看广告解锁${params.unlockEpisodes}集剧情"
                
                mDatabinding.tvHeaderDesc.visible()
                mDatabinding.tvHeaderDesc.text = "${params.dramaName}(${params.currentEpisode + 1})"
                mDatabinding.tvUnlockPrice.text = "${params.minActivePrice}元开通"
                mDatabinding.tvUnlockNow.text = "立即观看"

                mDatabinding.ivUnlockNowHeader.visible()
                mDatabinding.tvUnlockHint.text = "充值会员\n可解锁全部剧集"
                mDatabinding.tvDramaTitle.gone()

            }
        }

    }

    /**
     * Pulses the view between 1.0x and 1.1x around its center, 400 ms per direction, reversing
     * forever, so one full cycle takes 800 ms.
     */
    fun startScaleAnimation(view: View){
        val scaleAnimation = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.duration = 400
        view.startAnimation(scaleAnimation)
    }
    
    override fun onClick(v: View?) {
    }

    companion object {
        /** The click advice's body: the dialog's own onClick. */
        @JvmStatic
        fun onClickAdvice(dialog: NewDramaUnlockDialog, view: View?, joinPoint: JoinPoint) {
            dialog.onClick(view)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val itemView = getPopupImplView()
        // bind returns a generic binding that is cast to the concrete type; !! throws if the view
        // has no binding.
        mDatabinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!! as DialogNewDramaUnlockBinding
        mDatabinding.clickProxy = UnlockActions()
        
        // Renders right away with the price passed in; requestInfo then re-renders if it fetches a
        // new price.
        updateUnlockView()
        requestInfo(params.compilationsId)
    }
}
