/*
 * Shows a center popup for a new-user card that displays a drama cover. Its views are looked up
 * lazily on first access, once the layout exists. onCreate attaches click handling to the watch
 * button and the close icon, then loads the cover. Watch-now passes dramasInfoBean back through
 * callback without dismissing the popup, while close only dismisses it.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.view.View
import com.garrilix.common.bean.drama.DramaUserActionBean
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import unnamed.ImageLoader

/**
 * 新人验收卡弹窗
 */
class NewPeopleAcceptanceCardDialog(
    context: Context,
    var dramasInfoBean: DramaUserActionBean?,
    var callback: (NewPeopleAcceptanceCardDialog, DramaUserActionBean?) -> Unit
) : CenterPopupView(context), View.OnClickListener {

    // 立即观看按钮
    private val mBtnWatchNow: com.airbnb.lottie.LottieAnimationView by lazy { findViewById(R.id.btn_watch_now) }
    // 正在热播标签
    private val mIvZhengzairebo: android.widget.ImageView by lazy { findViewById(R.id.iv_zhengzairebo) }
    // 封面
    private val mIvDramaCover: android.widget.ImageView by lazy { findViewById(R.id.iv_drama_cover) }
    
    // 卡片区域
    private val mLayoutCard: androidx.constraintlayout.widget.ConstraintLayout by lazy { findViewById(R.id.layout_card) }
    
    // 关闭按钮
    private val mIvClose: android.widget.ImageView by lazy { findViewById(R.id.iv_close) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_people_acceptance_card
    }

    override fun onCreate() {
        super.onCreate()
        
        // 设置点击监听
        mBtnWatchNow.setOnClickListener(this)
        mIvClose.setOnClickListener(this)
        
        // 加载封面图
        val coverUrl = dramasInfoBean?.compilation_info?.coverImgUrl ?: ""
        ImageLoader.loadImage(context, coverUrl, mIvDramaCover)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_watch_now -> {
                // 点击立即观看
                callback.invoke(this, dramasInfoBean)
            }
            R.id.iv_close -> {
                // 点击关闭按钮
                dismiss()
            }
        }
    }
}
