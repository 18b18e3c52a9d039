/*
 * Binds each drama group as a title showing ad-watch unlock progress, an unlock button whose look
 * and one-minute countdown depend on isStartUnlockTime, and a nested list of that group's
 * collections. Row events go out through app-wide view-model events: a finished countdown sets
 * countdownEndEvent, and a tap on a collection whose isLock is 1 posts its compilationsId to
 * unlockDramaEvent. Taps on llLock go out through this adapter's own child-click listener. Each
 * recycled view creates its nested HonourDramaDetailAdapter only once, and after that only the
 * adapter's list is replaced.
 */
package com.brivalio.v.show.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.HonourDramaModel
import com.garrilix.mvvm.ext.setupRecycler
import com.brivalio.v.show.R
import unnamed.ImageLoader

class HonourDramaTypeAdapter() :
    BaseQuickAdapter<HonourDramaModel.Result.Data, BaseViewHolder>(
        R.layout.item_honour_drama_type, null
    ) {

    init {
        addChildClickViewIds(R.id.llLock)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupDetailList(view: RecyclerView, adapter: HonourDramaDetailAdapter) {
        view.setupRecycler(GridLayoutManager(context, 1), adapter, false)
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].isLock == 1) appViewModel().unlockDramaEvent().value =
                adapter.data[position].compilationsId
        }
        adapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                else -> {

                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(
        holder: BaseViewHolder,
        item: HonourDramaModel.Result.Data
    ) {
        if (item.isLock == 0) {
            // Example: watchNum 3 and startNum 1 give a title ending in (1/3).
            holder.setText(R.id.tvTitle, "观看${item.watchNum}个广告可解锁(${item.startNum}/${item.watchNum})")
            holder.setVisible(R.id.llLock, true)

            val smartView = holder.getView<ShapeLinearLayout>(R.id.llLock)

            val countDownView = holder.getView<CountdownView>(R.id.countDownView)
            // This listener replaces the previous one on every bind. When the countdown ends it
            // signals countdownEndEvent and restarts, so it keeps repeating until something stops
            // it.
            countDownView.setOnCountdownEndListener {
                appViewModel().countdownEndEvent().value = true
                countDownView.restart()
            }

            if (item.isStartUnlockTime) {
                val delegate = smartView.shapeDrawableBuilder
                delegate.setSolidColor(Color.parseColor("#FFFFCBBF"))
                delegate.intoBackground()
                ImageLoader.loadResource(context, R.drawable.icon_video_ad_white, holder.getView<ImageView>(R.id.ivUnlock))
                holder.setText(R.id.tvUnLock, "快速解锁（")
                holder.setVisible(R.id.countDownView, true)
                holder.setVisible(R.id.tvUnLock2, true)
                // 5000 ms times 12 is 60000 ms, one minute, and every bind of this row restarts it
                // from the full length.
                countDownView.start(5000L * 12)
            } else {
                val delegate = smartView.shapeDrawableBuilder
                delegate.setSolidColor(Color.parseColor("#FFFF5934"))
                delegate.intoBackground()
                ImageLoader.loadResource(context, R.drawable.icon_video_ad_red, holder.getView<ImageView>(R.id.ivUnlock))
                holder.setText(R.id.tvUnLock, "快速解锁")
                holder.setGone(R.id.countDownView, true)
                holder.setGone(R.id.tvUnLock2, true)
                // Stopping here keeps a recycled view from carrying on a countdown that was
                // started for another row.
                countDownView.stop()
            }

        } else {
            holder.setText(R.id.tvTitle, "观看${item.watchNum}个广告可解锁(已解锁)")
            holder.setGone(R.id.llLock, true)
            // Unlocked rows stop the countdown for the same reason, even though its container is
            // gone.
            holder.getView<CountdownView>(R.id.countDownView).stop()
        }

        val rvDramaDetail = holder.getView<RecyclerView>(R.id.rvDramaDetail)
        // A recycled view keeps the adapter already attached to it. Only a fresh view gets a new
        // adapter and its listeners.
        val adpater = rvDramaDetail.adapter as? HonourDramaDetailAdapter
            ?: HonourDramaDetailAdapter().also { adapter ->
                setupDetailList(holder.getView(R.id.rvDramaDetail), adapter)
            }

        adpater.setList(item.compliations)
    }

}
