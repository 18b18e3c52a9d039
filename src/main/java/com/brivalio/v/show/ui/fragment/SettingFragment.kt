package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.common.destroy.ZXFragment
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentSettingBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ActivityUtils

/** Settings, opened from the Mine pages (argument is_show_calendar): back, and account deletion. */
@Route(path = "/b_video_show/SettingFragment")
class SettingFragment : BaseDbFragment<BaseViewModel, FragmentSettingBinding>() {

    override fun layoutId(): Int = R.layout.fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        ActivityUtils.setupStatusBar(activity)
        mDatabind.root.findViewById<View>(R.id.tv_setting_back).setOnClickListener { mActivity.finish() }
        mDatabind.root.findViewById<View>(R.id.tv_setting_destroy_account).setOnClickListener {
            BaseReplaceFragmentActivity.start(ZXFragment(), mActivity)
        }
    }
}
