/*
 * Binds each menu entry through data binding: the item goes to the row's generated binding, and
 * the layout's expressions fill in the views.
 */
package com.brivalio.v.show.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.MineBean
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.ItemMineBinding

class MineAdapter :
    BaseQuickAdapter<MineBean.MineItem, BaseDataBindingHolder<ItemMineBinding>>(R.layout.item_mine, null) {
    override fun convert(holder: BaseDataBindingHolder<ItemMineBinding>, item: MineBean.MineItem) {
        val binding = holder.dataBinding
        binding?.item = item
        // Applies the bindings now instead of on the next frame, so the row is complete before
        // RecyclerView lays it out.
        binding?.executePendingBindings()
    }
}
