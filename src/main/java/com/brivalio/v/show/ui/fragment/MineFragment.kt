/*
 * Drives the personal-center screen: a user header, a membership card and a list of settings-style
 * rows. Loading starts through requestMineData from onResume, pull-to-refresh, retry and a
 * successful unsubscribe. The mineData observer stores the result in mineBean, fills the header,
 * calls bindMemberCard, merges locally held values into the rows and hands them to mineAdapter,
 * then requests the cache size. The cacheSize, clearCacheState and loading observers then update
 * the cache row, report cache clearing and handle the unsubscribe outcome. Row taps are routed by
 * item id, and VipCenterHandler, bound as clickProxy, does nothing until mineBean has been loaded.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.helper.UpdateAppHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garrilix.common.bean.MineBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import unnamed.ToastUtils2
import com.garrilix.common.helper.interceptUrl
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.setting.fragment.WebAboutUsFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.MineAdapter
import com.brivalio.v.show.databinding.FragmentMineBinding
import com.brivalio.v.show.drama.PaySceneId
import com.brivalio.video.show.ui.activity.WebViewActivityNew
import com.brivalio.v.show.ui.dialog.UnsubscribeDialog
import com.brivalio.v.show.ui.util.FontTagHandler
import com.brivalio.v.show.ui.util.ToastCustomViewHelper
import com.brivalio.v.show.viewmodel.MineViewModel
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityUtils
import unnamed.AdCacheManager
import unnamed.AppConfigHolder
import unnamed.DensityUtils
import unnamed.LayoutUtils
import unnamed.LocalStorage
import unnamed.LogUtils
import unnamed.VipHelper

class MineFragment : BaseDbFragment<MineViewModel, FragmentMineBinding>(), Retryable {

    /**
     * Lazily created and shared by the RecyclerView, both click listeners and the observers, which
     * find rows by item id rather than by position.
     */
    private val mineAdapter by lazy { MineAdapter() }

    /**
     * Kept so the loading observer can dismiss the dialog after a successful cancel; each call to
     * showUnsubscribeDialog replaces it.
     */
    private var unsubscribePopup: BasePopupView? = null

    /**
     * Last data delivered by mineData with a non-null payload, assigned before the status check,
     * so a non-success state that carries data also replaces it; null until the first load.
     */
    private var mineBean: MineBean? = null

    /**
     * The confirm callback only calls cancelSubscription; success or failure comes back through
     * mViewModel.loading, observed in createObserver.
     */
    fun showUnsubscribeDialog() {
        val builder = XPopup.Builder(requireContext())
        val unsubscribeDialog = UnsubscribeDialog(requireActivity()) {
            mViewModel.cancelSubscription()
        }
        builder.asCustom(unsubscribeDialog)
        unsubscribeDialog.show()
        unsubscribePopup = unsubscribeDialog
    }

    /**
     * 获取个人中心个人信息
     */
    private fun requestMineData() {
        // Single entry point for reloading, used by onResume, pull-to-refresh, retry and the
        // successful-unsubscribe path.
        mViewModel.loadMine()
    }

    /**
     * 开通用户中心会员点击
     */
    inner class VipCenterHandler {
        /**
         * Chooses between the member-center URL from mineBean and the purchase URL from app
         * config, and opens nothing while mineBean is null or the chosen URL is empty.
         */
        fun openVipCenter() {
            if (mineBean == null) {
                return
            }
            val isMember = (mineBean?.real_is_member?.toInt() ?: 0) > 0
            if (isMember) {
                // 已经购买
                if (TextUtils.isEmpty(mineBean?.vip_center_h5)) {
                    return
                }
                // With real_is_member 3 the URL gets getDialogActionType, with 1 or 2 it gets
                // getMemberDialogActionType, while the final argument is getDialogActionType in
                // both cases.
                val isContinueOpen = mineBean?.real_is_member == 3
                // action_type is appended with "&", so vip_center_h5 is expected to already carry
                // a query string; this path uses scene TYPE9.
                WebViewActivityNew.startWithOptions(
                    context,
                    mineBean?.vip_center_h5 + "&action_type=" + (if (isContinueOpen) VideoShowUtil.getDialogActionType() else VideoShowUtil.getMemberDialogActionType()),
                    "会员中心",
                    true, false, false,
                    PaySceneId.TYPE9.sceneId,
                    VideoShowUtil.getDialogActionType()
                )
            } else {
                // Non-members use the configured purchase page rather than anything from mineBean,
                // with scene TYPE5.
                if (TextUtils.isEmpty(AppConfigHolder.appConfig.short_play_config.open_vip_video_h5)) {
                    return
                }
                val h5RequestUrl = AppConfigHolder.appConfig.short_play_config.open_vip_video_h5

                WebViewActivityNew.startWithOptions(
                    context,
                    h5RequestUrl + "&action_type=" + VideoShowUtil.getDialogActionType(),
                    "会员中心",
                    true,
                    false,
                    false,
                    PaySceneId.TYPE5.sceneId,
                    VideoShowUtil.getDialogActionType()
                )
            }
        }
    }

    /**
     * 绑定会员卡片UI和数据
     */
    private fun FragmentMineBinding.bindMemberCard() {
        // When the card is hidden the method returns here, so VideoShowUtil.updateMembership below
        // is not called for that load.
        if (VipHelper.isMemberHidden()) {
            clMember.gone()
            return
        }
        // Defaults give the non-member styling; the member branch overrides every one of these
        // except the arrow-free fields it does not touch.
        var bgStartColor: Int = Color.parseColor("#FFF6DB")
        var bgEndColor: Int = Color.parseColor("#EDE1B5")
        var leftTextColor: Int = Color.parseColor("#B2B2B2")
        var rightTextColor: Int = Color.parseColor("#282829")
        val openVipText: String
        var rightArrow: Int = R.mipmap.ic_black_right_arrow
        var tvMemberNameTextColor = Color.parseColor("#FFFFFF")

        val mineBean = mineBean
        val memberDescText = mineBean?.member_desc1
        // Pushes the server's membership level to VideoShowUtil on each bind that reaches this
        // point.
        mineBean?.real_is_member?.let {
            VideoShowUtil.updateMembership(it.toInt())
        }
        // The card style follows is_member, while the click handler follows real_is_member; with
        // is_member 0, vip_is_out_date 1 shows the renew text and any other value shows the open
        // text.
        if (mineBean?.is_member == 0) {
            val isExpired = mineBean?.vip_is_out_date == 1
            if (isExpired) {
                clMember.setBackgroundResource(R.drawable.bg_member_card_3)
                openVipText = "立即续费"
            } else {
                clMember.setBackgroundResource(R.drawable.bg_member_card_2)
                openVipText = "立即开通"
            }
        } else {
            tvMemberNameTextColor = Color.parseColor("#6F4E01")
            rightTextColor = Color.parseColor("#6F4E01")
            leftTextColor = Color.parseColor("#6F4E01")
            bgStartColor = Color.parseColor("#ffffff")
            rightArrow = R.mipmap.ic_brown_right_arrow
            clMember.setBackgroundResource(R.drawable.bg_member_card_1)
            openVipText = "会员权益"
            // Start and end colors are both white, so the button gradient becomes a flat fill.
            bgEndColor = bgStartColor
        }

        // Loads asynchronously and, once ready, replaces the background resource set above; the
        // destroyed check keeps the callback from touching views after the fragment is gone.
        Glide.with(requireActivity()).load(mineBean?.member_card_img ?: "").into(object :
            SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (isFragmentDestroy()) {
                    return
                }
                clMember.background = resource
            }

        })


        tvMemberName.setTextColor(tvMemberNameTextColor)
        // member_name wins when it is non-empty, otherwise vip_name is used; if both are null or
        // empty the view is hidden.
        val name =
            if ((mineBean?.member_name?.length ?: 0) > 0) mineBean?.member_name else mineBean?.vip_name
        if (name != null && name.isNotEmpty()) {
            // Server text is parsed as HTML, and any tags Html does not handle itself go to
            // FontTagHandler.
            tvMemberName.text =
                Html.fromHtml(
                    name,
                    null,
                    FontTagHandler(tvMemberName.context)
                )
            tvMemberName.visible()
        } else {
            tvMemberName.gone()
        }


        tvMemberDesc.setTextColor(leftTextColor)
        if (memberDescText != null && memberDescText.isNotEmpty()) {
            tvMemberDesc.text =
                Html.fromHtml(
                    memberDescText,
                    null,
                    FontTagHandler(tvMemberDesc.context)
                )
            tvMemberDesc.visible()
        } else {
            tvMemberDesc.gone()
        }

        // member_desc2 reuses the left text color and is hidden when null or empty.
        if (mineBean?.member_desc2?.isNotEmpty() == true) {
            tvVipTryTimeTip.setTextColor(leftTextColor)
            tvVipTryTimeTip.text =
                Html.fromHtml(
                    mineBean?.member_desc2,
                    null,
                    FontTagHandler(tvVipTryTimeTip.context)
                )
            tvVipTryTimeTip.visible()
        } else {
            tvVipTryTimeTip.gone()
        }

        tvOpenVip.text = openVipText
        tvOpenVip.setTextColor(rightTextColor)
        val drawable = tvOpenVip.resources.getDrawable(rightArrow)
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size first.
        drawable.bounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        tvOpenVip.setCompoundDrawables(null, null, drawable, null)
        val shapeDrawableBuilder = tvOpenVip.shapeDrawableBuilder
        shapeDrawableBuilder.setSolidGradientColors(bgStartColor, bgEndColor)
        shapeDrawableBuilder.intoBackground()

        // Tints the arrow with the same color as the button text, so the brown member arrow and
        // the dark non-member arrow match their text.
        TextViewCompat.setCompoundDrawableTintList(
            tvOpenVip,
            ColorStateList.valueOf(rightTextColor)
        )
    }

    /**
     * Binds this fragment as the layout's Retryable callback and VipCenterHandler as its click
     * proxy, then listens for update-check results.
     */
    override fun initData() {
        mDatabind.callback = this
        mDatabind.clickProxy = VipCenterHandler()
        UpdateAppHelper.getInstance().setOnUpdateAppListener(object : UpdateAppHelper.OnUpdateAppListener {
            override fun onCheckStateChanged(notify: Boolean) {
                // Row 18 is the update-check row, which is clicked at the checkUpdate branch
                // below; its notice flag mirrors the reported state and only that row is redrawn.
                val index = mineAdapter.data.indexOfFirst { it.id == 18 }
                if (index != -1) {
                    val mineData = mineAdapter.getItem(index)
                    mineData.notice = notify
                    mineAdapter.notifyItemChanged(index)
                }
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutTitle.root.setBackgroundColor(Color.WHITE)
        mDatabind.titleBar.setTitleColor(resources.getColor(R.color.colorSecondAccent, null))

        // Status bar setup runs before the list is wired so the placeholder height is set when the
        // view first lays out.
        initStatusBar()
        initRecyclerView()
        setListeners()
    }

    private fun initStatusBar() {
        ActivityUtils.transparentStatusBar(activity)
        // Because the status bar is made transparent, this placeholder is sized to the status bar
        // height to keep content from sliding under it.
        LayoutUtils.setHeight(mDatabind.flStatusBar, ActivityUtils.getStatusBarHeight(activity))
    }

    private fun initRecyclerView() {
        mDatabind.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dp2px(1),
                    Color.parseColor("#E8E8E8"),
                    false,
                    DensityUtils.dp2px(16)
                )
            )
            adapter = mineAdapter
        }
    }

    /**
     * 刷新布局与列表点击监听
     */
    private fun setListeners() {
        // Finishing after 4000 ms covers the case where no data arrives; a delivered result
        // finishes the refresh after 800 ms in the mineData observer.
        mDatabind.refreshLayout.setOnRefreshListener {
            if (isFragmentDestroy()) {
                return@setOnRefreshListener
            }
            requestMineData()
            mDatabind.refreshLayout.postDelayed({
                mDatabind.refreshLayout.finishRefresh()
            }, 4000)
        }

        // Ids 12, 18, 22, 102 and 103 are handled here; every other id falls through to URL
        // handling, and only id 12 sets fragment.
        mineAdapter.setOnItemClickListener { _, _, position ->
            val itemData = mineAdapter.getItem(position)
            var fragment: Fragment? = null
            when (itemData.id) {
                12 -> {
                    LogUtils.log("MineFragment", "skip_setting_page")
                    fragment = SettingFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("is_show_calendar", false)
                        }
                    }
                }

                18 -> {
                    // The outcome is delivered to the listener registered in initData.
                    UpdateAppHelper.getInstance().checkUpdate(mActivity, "3")
                    return@setOnItemClickListener
                }

                22 -> {
                    // Success or failure is reported by the clearCacheState observer.
                    mViewModel.clearAppCache(mActivity)
                    return@setOnItemClickListener
                }
                // 背景音乐设置
                102 -> {
                    // Tapping row 102 itself does nothing; its checkbox is handled by the
                    // child-click listener.
                    return@setOnItemClickListener
                }

                103 -> {
                    showUnsubscribeDialog()
                    return@setOnItemClickListener
                }
            }
            fragment?.let {
                BaseReplaceFragmentActivity.start(it, mActivity)
                return@setOnItemClickListener
            }
            // 链接已被拦截处理时不再打开页面
            if (interceptUrl(itemData.url)) {
                return@setOnItemClickListener
            }
            // Id 11 opens the about page inside BaseReplaceFragmentActivity, passing the row URL
            // as web_url.
            if (itemData.id == 11) {
                val aboutUsFragment = WebAboutUsFragment()
                BaseReplaceFragmentActivity.startWithBundle(aboutUsFragment, mActivity, bundleOf("web_url" to itemData.url))
                return@setOnItemClickListener
            }
            // Ids 1, 4 and 5 open with the first three flags true; every other row opens with
            // false, false, true.
            if (itemData.id == 1 || itemData.id == 4 || itemData.id == 5) {
                WebViewActivityNew.start(context, itemData.url, itemData.text, true, true, true)
            } else {
                WebViewActivityNew.start(context, itemData.url, itemData.text, false, false, true)
            }
        }
        // 开关
        mineAdapter.addChildClickViewIds(R.id.cb_btn)
        // Child clicks only cover cb_btn; for row 102 the checkbox state is stored under
        // KEY_CLICK_VOICE and read back when the list is rebuilt.
        mineAdapter.setOnItemChildClickListener { _, view, position ->
            val itemData = mineAdapter.getItem(position)
            when (view.id) {
                R.id.cb_btn -> {
                    val isChecked = (view as CheckBox).isChecked
                    when (itemData.id) {
                        // 音效
                        102 -> {
                            LocalStorage.putBoolean("KEY_CLICK_VOICE", isChecked)
                        }
                    }
                }
            }


        }
    }

    override fun layoutId(): Int = R.layout.fragment_mine

    /**
     * Reloads on every resume, so returning from a web page or the settings screen shows fresh
     * data.
     */
    override fun onResume() {
        super.onResume()
        requestMineData()
        ActivityUtils.setLightStatusBar(activity)
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Here loading carries the unsubscribe result; on failure the popup is left open so the
        // user can try again.
        mViewModel.loading.observe(this) { result ->
            if (result) {
                ToastCustomViewHelper.showToast("取消订阅成功\n到期后不再自动续费")
                requestMineData()
                unsubscribePopup?.dismiss()
            } else {
                ToastCustomViewHelper.showToast("取消订阅失败")
            }
        }
        // 数据改变监听
        mViewModel.mineData.observe(this) { result: ResultState<MineBean>? ->
            mDatabind.result = result
            // Refresh is re-enabled and finished 800 ms after any result, before the destroyed and
            // null checks below.
            mDatabind.refreshLayout.setEnableRefresh(true)
            mDatabind.refreshLayout.postDelayed({
                mDatabind.refreshLayout.finishRefresh()
            }, 800)
            if (isFragmentDestroy()) {
                return@observe
            }
            // A null state or a state without data stops here, leaving mineBean and the views
            // unchanged.
            val loadState: ResultState<MineBean> = result ?: return@observe
            val data = loadState.data ?: return@observe
            mineBean = data
            when (loadState.status) {
                Status.SUCCESS -> {
                    val mineBean = data
                    // zx_url is stored under the key "注销", with an empty string when the server
                    // sends none.
                    LocalStorage.putString("注销", mineBean.zx_url ?: "")
                    mDatabind.apply {
                        tvName.text = mineBean.name
                        userImg = mineBean.user_img
                        // The user id comes from AdCacheManager, not from mineBean.
                        tvUserId.text = "用户ID:" + AdCacheManager.getInstance().getUserId()

                        bindMemberCard()
                        // 列表数据
                        val mineList = mineBean.aboutList
                        // An empty list hides the RecyclerView; a null list takes the else branch,
                        // skips the merge and passes null to setList.
                        if (mineList?.isEmpty() == true) {
                            rvList.gone()
                        } else {
                            mineList?.forEach { mineData ->
                                when (mineData.id) {
                                    // 缓存
                                    22 -> {
                                        // Copies the cache size already shown in the current row
                                        // into the new row so it is not blank before getAppCache
                                        // reports.
                                        val index =
                                            mineAdapter.data.indexOfFirst { it.id == 22 }
                                        if (index != -1) {
                                            mineData.cacheSize =
                                                mineAdapter.data[index].cacheSize
                                        }
                                    }
                                    // 背景音乐设置
                                    102 -> {

                                        // Defaults to true when the user has never toggled the
                                        // switch.
                                        mineData.openBgMusic =
                                            LocalStorage.getBoolean("KEY_CLICK_VOICE", true)

                                    }
                                }
                            }
                            // 原始数据列表
                            rvList.visible()
                            mineAdapter.setList(mineBean.aboutList)
                        }
                        // Requested after setList so the cacheSize observer can find row 22 in the
                        // new list.
                        mViewModel.getAppCache(mActivity)
                    }
                }
                else -> {

                }
            }
        }
        // 缓存大小
        // 表示缓存大小改变，在adapter中刷新
        mViewModel.cacheSize.observe(this) { cacheSizeNum ->
            if (isFragmentDestroy()) {
                return@observe
            }
            // A value of 12 is shown as "12M"; if no row 22 is present the value is dropped.
            val index = mineAdapter.data.indexOfFirst {
                it.id == 22
            }
            if (index != -1) {
                mineAdapter.getItem(index).cacheSize = cacheSizeNum.toString() + "M"
                mineAdapter.notifyItemChanged(index)
            }
        }
        // 清除缓存结果
        mViewModel.clearCacheState.observe(this) { isSuccess ->
            if (isFragmentDestroy()) {
                // Skips the toast when the fragment's views are already gone.
                return@observe
            }
            ToastUtils2.showToast(
                if (isSuccess) "清除成功" else "清除失败"
            )
        }
    }

    /**
     * Invoked through the Retryable callback bound in initData, and reuses the normal load path.
     */
    override fun retry() {
        requestMineData()
    }
}
