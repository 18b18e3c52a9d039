/*
 * Feeds the androidx ViewPager the same looping cover banner: it reports Integer.MAX_VALUE pages
 * while it holds items and maps each page to an item by remainder. Pages removed in destroyItem
 * are pushed onto recycledViews and taken again in instantiateItem, so inflated layouts are
 * reused. notifyDataSetChanged arms refreshCount so that getItemPosition answers POSITION_NONE,
 * forcing ViewPager to rebuild the pages it already shows.
 */
package com.brivalio.v.show.ui.view.banner

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.garrilix.common.bean.drama.DramaGoodRecommandBean
import com.brivalio.v.show.R
import unnamed.ImageLoader
import java.util.ArrayList
import java.util.LinkedList

class DPDramaBannerPageAdapter : PagerAdapter()  {

    private var itemList: ArrayList<DramaGoodRecommandBean.DataR> = ArrayList()
    private var onBannerClickedListener: OnBannerClickedListener? = null
    lateinit var context: Context
        private set
    private lateinit var inflater: LayoutInflater
    private var recycledViews: LinkedList<View> = LinkedList()
    private var refreshCount = 0

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view: View = obj as View
        container.removeView(view)
        // push here and poll in instantiateItem both work at the list head, so the most recently
        // removed page is reused first.
        recycledViews.push(view)
    }

    override fun getCount(): Int {
        return if (itemList.isEmpty()) 0 else Integer.MAX_VALUE // 支持多个项目的循环
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page View itself, so identity with that View is the whole
        // check.
        return view == obj // 对视图进行检查
    }

    override fun getItemPosition(obj: Any): Int {
        // Each call while the counter is positive uses up one forced reload; after a notify with
        // items the counter starts at Integer.MAX_VALUE.
        if (refreshCount > 0) {
            refreshCount--
            return POSITION_NONE // 若刷新数量大于0，返回POSITION_NONE表示视图需要重新加载
        }
        return super.getItemPosition(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Context and inflater are taken from the container on every call, so both are set before
        // the first page is built.
        context = container.context
        inflater = LayoutInflater.from(context)
        val view: View? = recycledViews.poll() // 查找是否有已缓存的可用视图
        var itemView =
            view ?: inflater.inflate(R.layout.item_dpdrama_banner, container, false) // 若没有可用的视图，则创建新视图

        val holder =  ViewHolder(itemView)

        //1.按照轮播图进行计算真实的位置 循环 + position进行调节
        val positon2 = position % itemList.size

        //2.item中的实体Bean
        val dataR: DramaGoodRecommandBean.DataR = itemList[positon2]

        Log.d("TAG++++", "instantiateItem() dataR.coverImgUrl = ${dataR.coverImgUrl}, positon2 = ${positon2}")

        // 封面
        ImageLoader.loadImage(context, dataR.coverImgUrl, holder.coverImage)

        holder.itemView.setOnClickListener {
            // 当前图片被点击了，通知监听者
            onBannerClickedListener?.onBannerClicked(dataR)
        }

        container.addView(itemView) // 将视图添加到ViewPager容器中

        return itemView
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


    // 通知数据集变化时刷新视图缓存
    override fun notifyDataSetChanged() {
        // count is 0 for an empty list, so in that case no pages are forced to reload.
        refreshCount = count
        super.notifyDataSetChanged()
    }



    interface OnBannerClickedListener {
        fun onBannerClicked(item: Any?)
    }


}
