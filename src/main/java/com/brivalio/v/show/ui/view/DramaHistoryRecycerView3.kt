package com.brivalio.v.show.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.drama.DramaBean
import com.garrilix.common.widget.RoundedImageView
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3
import me.hgj.jetpackmvvm.ext.view.gone
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.AspectManager
import unnamed.ImageLoader

/** The home page's horizontal history strip; a tap resumes the drama at its episode. */
class DramaHistoryRecycerView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    companion object {
        private lateinit var onItemClickStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("DramaHistoryRecycerView3.kt", DramaHistoryRecycerView3::class.java)
            onItemClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onItemClick", "com.brivalio.v.show.ui.view.DramaHistoryRecycerView3",
                    "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                    "adapter:view:position", "", "void"
                ),
                40
            )
        }

        /** Run by the aspect chain: opens the tapped drama at its last-watched episode. */
        @JvmStatic
        fun handleItemClick(
            historyView: DramaHistoryRecycerView3, adapter: BaseQuickAdapter<*, *>, view: View,
            position: Int, joinPoint: JoinPoint
        ) {
            val item = adapter.getItem(position) as DramaBean
            DPDramaDetailFragment3.start(historyView.context as Activity, item.id, item.current)
        }
    }

    private val historyAdapter = object :
        BaseQuickAdapter<DramaBean, BaseViewHolder>(R.layout.item_dpdrama_history) {
        override fun convert(holder: BaseViewHolder, item: DramaBean) {
            holder.getView<View>(R.id.vLine).gone()
            holder.getView<View>(R.id.tvDate).gone()
            ImageLoader.loadImage(context, item.coverImgUrl, holder.getView<RoundedImageView>(R.id.ivDPDramaCover))
            holder.getView<TextView>(R.id.tvDPDramaTitle).text = item.title
            holder.getView<TextView>(R.id.tvDPDramaTotal).text = "共${item.totalOfEpisodes}集"
            holder.getView<TextView>(R.id.tvLastWatch).text = "观看至第${item.current + 1}集"
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = historyAdapter
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            AspectManager.getInstance().execute(
                DramaHistoryRecycerView3ClickClosure(
                    arrayOf(this, adapter, view, position,
                        Factory.makeJP(onItemClickStaticPart, this, this, arrayOf(adapter, view, position)))
                ).linkClosureAndJoinPoint(69648)
            )
        }
    }

    fun setList(list: MutableList<DramaBean>) = historyAdapter.setList(list)
}
