/*
 * Adapter for item_tool_mine rows: convert assigns each ToolUserBean.AboutListBean to the row's
 * data binding, and the layout's binding expressions do the display.
 */
package com.garrilix.ttxs.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.ttxs.R
import com.garrilix.ttxs.databinding.ItemToolMineBinding

class ToolMineAdapter : BaseQuickAdapter<ToolUserBean.AboutListBean, BaseDataBindingHolder<ItemToolMineBinding>>(R.layout.item_tool_mine){

    override fun convert(
        holder: BaseDataBindingHolder<ItemToolMineBinding>,
        item: ToolUserBean.AboutListBean
    ) {
        val bind = holder.dataBinding
        bind?.item = item
        // Applies the binding at once, so a recycled row shows its new item before it is measured.
        bind?.executePendingBindings()
    }
}
