/*
 * Opens the drama detail playback screen for a list item. Items with is_lock 0 are ignored.
 * Otherwise a click event is recorded, then a DPDramaDetailFragment3 is hosted in
 * BaseReplaceFragmentActivity with the drama id and position 0, through the result launcher when
 * one is given.
 */
package com.brivalio.v.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.garrilix.common.app.AppBuildConfig
import com.garrilix.common.bean.drama.DramaHomeItemBean
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import unnamed.StatTracker

/**
 * 短剧详情页跳转
 */
object DramaDetailLauncher {

    /**
     * 打开短剧详情播放页
     * @param activity 调用页的 Activity
     * @param item 短剧数据模型
     */
    fun openDramaDetail(
        activity: Activity,
        item: DramaHomeItemBean,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        // An is_lock of 0 returns before tracking, so ignored taps are never counted as clicks.
        if (item.is_lock == 0) {
            // 不可点击，不处理
            return
        }
        StatTracker.getInstance().trackEvent(AppBuildConfig.shuajuPage, "shuajupage_click")

        val fragment = DPDramaDetailFragment3()
        // key_drama_current is always 0, so playback starts from the first episode position.
        BaseReplaceFragmentActivity.startFragment(
            fragment, activity,
            bundleOf(
                "key_drama_id" to item.compilationsId,
                "key_drama_current" to 0
            ),
            launcher
        )
    }
}
