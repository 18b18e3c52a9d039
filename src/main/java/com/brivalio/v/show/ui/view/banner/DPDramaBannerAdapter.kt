/*
 * Feeds the ViewPager2 banner a list that seems endless by reporting 1000 times the real item
 * count and mapping each page position back onto the stored items by remainder. setItems only
 * replaces the list, so the caller must still call notifyDataSetChanged, as DPDramaBanner.setData
 * does. Each bound page loads its cover and reports taps on its item to the registered listener.
 */
package com.brivalio.v.show.ui.view.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.drama.DramaGoodRecommandBean
import com.brivalio.v.show.R
import unnamed.ImageLoader

class DPDramaBannerAdapter(val context: Context) :
    RecyclerView.Adapter<DPDramaBannerAdapter.ViewHolder>() {

    private var onBannerClickedListener: OnBannerClickedListener? = null
    private val inflater: LayoutInflater =  LayoutInflater.from(context)
    private val itemList = mutableListOf<DramaGoodRecommandBean.DataR>()


    /**
     * An empty list gives 0 pages, so onBindViewHolder is never reached while itemList is empty.
     */
    override fun getItemCount() = itemList.size * 1000

    fun setItems(dataRs: List<DramaGoodRecommandBean.DataR>) {
        itemList.clear()
        itemList.addAll(dataRs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater.inflate(R.layout.item_dpdrama_banner, parent, false)
        return ViewHolder(view)
    }


    fun setOnBannerClickedListener(listener: OnBannerClickedListener) {
        onBannerClickedListener = listener
    }

    /**
     * Page 2001 with 4 items binds itemList[1]; the click lambda captures that item, so a tap
     * reports the item shown rather than the raw page position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        //1.按照轮播图进行计算真实的位置 循环 + position进行调节
        val positon2 = position % itemList.size

        //2.item中的实体Bean
        val dataR: DramaGoodRecommandBean.DataR = itemList[positon2]

        // 封面
        ImageLoader.loadImage(context, dataR.coverImgUrl, holder.coverImage)

        holder.itemView.setOnClickListener {
            // 当前图片被点击了，通知监听者
            onBannerClickedListener?.onBannerClicked(dataR)
        }
    }

    //返回的数据塞到viewholder当中
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val coverImage: ImageView
        init {
            coverImage = itemView.findViewById(R.id.ivVideoCover)
            val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
        }
    }

    interface OnBannerClickedListener {
        fun onBannerClicked(item: Any?)
    }


}
