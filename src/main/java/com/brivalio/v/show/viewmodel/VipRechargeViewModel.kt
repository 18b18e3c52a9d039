/*
 * Loads a drama's VIP plans through a new QdRequest and posts them to vipData for the recharge
 * dialog; actionType is sent as its decimal string.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.VipDataBean
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ToastUtils2

/**
 * 会员充值弹窗：套餐、轮播（购买播报）和默认支付方式
 */
class VipRechargeViewModel : BaseViewModel() {

    val vipData = MutableLiveData<VipDataBean>()

    /**
     * 加载会员套餐价格
     */
    fun fetchVipData(dramaId: String, actionType: Int) {
        QdRequest().loadVipPrices(dramaId, actionType.toString(), RequestManagerFailKT<VipDataBean>({
            // A null body is skipped, so vipData keeps its last plans; failures show a toast
            // directly.
            if (it != null) {
                vipData.value = it
            }
        }, {
            ToastUtils2.showToast(it.errMsg)
        }))
    }
}
