/*
 * Shows user data: the first onResume asks ToolMineViewModel to load, and the userLiveData
 * observer fills in the name, avatar, ID and a RecyclerView of aboutList rows on success. Row
 * clicks branch on item id to routed fragments, an update check or RecallAuthDialog; any other row
 * opens its url in WebActivity. An UpdateAppHelper listener sets the notice flag on the row with
 * id 1, and retry runs the load again.
 */
package com.garrilix.ttxs.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.helper.UpdateAppHelper
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.destroy.RecallAuthDialog
import com.garrilix.common.helper.UrlHelper
import com.garrilix.common.network.Status
import com.garrilix.common.network.Retryable
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ttxs.R
import com.garrilix.ttxs.adapter.ToolMineAdapter
import com.garrilix.ttxs.databinding.ToolFragmentMineBinding
import com.garrilix.ttxs.viewmodel.ToolMineViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityUtils
import unnamed.AdCacheManager
import unnamed.DensityUtils
import unnamed.LayoutUtils
import unnamed.LocalStorage
import unnamed.LogUtils
import unnamed.Router

class ToolMineFragment : BaseDbFragment<ToolMineViewModel, ToolFragmentMineBinding>() ,
    Retryable {
    /**
     * Holds the latest non-null data from userLiveData, whatever the status.
     */
    private var userBean: ToolUserBean? = null
    private val toolMineAdapter by lazy { ToolMineAdapter() }

    override fun layoutId(): Int = R.layout.tool_fragment_mine

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.userLiveData.observe(this) {
            // The binding receives every emission, including those with null data, before the
            // guards below return.
            mDatabind.resource = it
            if (isFragmentDestroy()) return@observe
            // Null data stops here, so userBean and the views from the last success stay
            // unchanged.
            userBean = it?.data ?: return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    // Saves zx_url in LocalStorage under a fixed key, or an empty string when
                    // zx_url is absent.
                    LocalStorage.put("注销", userBean?.zx_url ?: "")
                    mDatabind.tvUserName.text = userBean?.user_name
                    mDatabind.userImg = userBean?.user_img
                    mDatabind.tvId.text = "ID:${AdCacheManager.getInstance().uid}"
                    // Only an explicitly empty list hides the RecyclerView; a null aboutList
                    // compares false and takes the else branch.
                    if (userBean?.aboutList?.isEmpty() == true) {
                        mDatabind.rvList.gone()
                    } else {
                        mDatabind.rvList.visible()
                        toolMineAdapter.setList(userBean?.aboutList)
                    }
                }
                else -> {}
            }
        }
    }

    override fun initData() {
        mDatabind.callback = this
        // Registered once, in initData; each check-state change is written into the row with id 1.
        UpdateAppHelper.getInstance().setOnUpdateAppListener(object : UpdateAppHelper.OnUpdateAppListener {
            override fun onCheckStateChanged(showNotice: Boolean) {
                val index = toolMineAdapter.data.indexOfFirst { item ->
                    item.id == 1
                }
                // If no row has id 1 yet, for example before the list loads, the change is ignored
                // and is not applied later.
                if (index != -1) {
                    toolMineAdapter.getItem(index).notice = showNotice
                    toolMineAdapter.notifyItemChanged(index)
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.root.setBackgroundColor(Color.WHITE)
        setupStatusBar()
        setupRecyclerView()
        bindItemClick()
    }

    private fun setupRecyclerView() {
        mDatabind.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Row divider is 1dp in #E9E9E9; the remaining arguments are false and 15dp.
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dpToPx(1),
                    Color.parseColor("#E9E9E9"), false,
                    DensityUtils.dpToPx(15),
                )
            )
            adapter = toolMineAdapter
        }
    }

    private fun setupStatusBar() {
        ActivityUtils.setupStatusBar(activity)
        LayoutUtils.setHeight(mDatabind.flStatusBar, ActivityUtils.getStatusBarHeight(activity))
    }

    private fun bindItemClick() =
        toolMineAdapter.setOnItemClickListener { _, _, position ->
            val item = toolMineAdapter.getItem(position)
            // Ids 10, 3, 1 and 8 are handled here and return; any other id falls through to
            // WebActivity unless UrlHelper.shouldSkipUrl rejects item.url.
            when (item.id) {
                10 -> {
                    LogUtils.log("ToolMineFragment", "skip_setting_page")
                    // The routed result is cast to Fragment, so this route must resolve to a
                    // Fragment; the settings screen gets is_show_calendar set to false.
                    val fragment =
                        Router.getInstance().build("/b_video_show/SettingFragment").with(
                            bundleOf("is_show_calendar" to false)
                        )
                            .navigation() as Fragment
                    fragment.let {
                        BaseReplaceFragmentActivity.start(it, mActivity)
                        return@setOnItemClickListener
                    }
                }

                3 -> {
                    // Same pattern as id 10, with no arguments.
                    val fragment =
                        Router.getInstance().build("/b_video_show/AboutUsFragment")
                            .navigation() as Fragment
                    fragment.let {
                        BaseReplaceFragmentActivity.start(it, mActivity)
                        return@setOnItemClickListener
                    }
                }

                1 -> {
                    // Starts an update check from the host activity with the argument "3".
                    UpdateAppHelper.getInstance().checkUpdate(mActivity, "3")
                    return@setOnItemClickListener
                }

                8 -> {
                    // Id 8 opens RecallAuthDialog instead of a page.
                    RecallAuthDialog.show(mActivity)
                    return@setOnItemClickListener
                }
            }
            if (UrlHelper.shouldSkipUrl(item.url)) return@setOnItemClickListener
            WebActivity.start(mActivity, item.url, item.text, false)
        }

    override fun onResume() {
        super.onResume()
        // The load runs once per fragment instance, on the first resume; later loads come only
        // through retry.
        if (firstResume == true) {
            firstResume = false
            loadUserData()
        }
        // The status bar is refreshed on every resume, including the first.
        ActivityUtils.refreshStatusBar(activity)
    }

    /**
     * Nullable, so the check in onResume compares with true, and only true triggers the load.
     */
    private var firstResume: Boolean? = true
    private fun loadUserData() {
        mViewModel.loadMine()
    }

    /**
     * Runs the same load as the first resume.
     */
    override fun retry() {
        loadUserData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
