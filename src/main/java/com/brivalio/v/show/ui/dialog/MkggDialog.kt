/*
 * Shows a centered popup that offers an item by title and price, with a pulsing get button, a
 * price button and a close icon. onCreate binds the views and fills in the constructor values. It
 * then asks QdRequest for the current price of dramaId and replaces the price label with the
 * answer. Both action buttons report back through toGetCallback with a code, and only the close
 * icon dismisses here. Each dismissal records the current day in LocalStorage.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.common.network.mvvm.QdRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.utils.ScaleAnimUtil
import com.brivalio.v.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Callback2
import unnamed.LocalStorage
import unnamed.TimeUtils
import unnamed.ShowSwitch

class MkggDialog(
    context: Context,
    var dramaId: String,
    var title: CharSequence,
    var priceStr: String,
    var toGetCallback: Callback2<MkggDialog, Int, Unit>
) :
    CenterPopupView(context),
    View.OnClickListener {


    lateinit var tvVipActive: View
    lateinit var tvDesc: TextView
    lateinit var ivBottomPicture: ImageView
    lateinit var layoutBottom: View
    lateinit var btnGet: TextView
    lateinit var tvActiveVip: TextView
    lateinit var tvTitle: TextView
    lateinit var ivClose: ImageView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mkgg
    }

    /**
     * Passes this dialog plus code 1 for btn_get or 2 for tv_active_vip to toGetCallback, so the
     * caller can act on the choice and dismiss the dialog itself.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_get -> toGetCallback.invoke(this, 1)
            R.id.tv_active_vip -> toGetCallback.invoke(this, 2)
            R.id.iv_close -> dismiss()
        }
    }

    fun requestInfo(compilationsId: String) {
        // No request is sent while the popup view is GONE.
        if (visibility == View.GONE) return
        QdRequest().loadMinPrice(
            compilationsId,
            RequestManagerFailKT({
                // A null response or missing fields give empty price strings rather than failing.
                val price = it?.min_price ?: ""
                val priceMiaoShaPrice = it?.miao_sha_price ?: ""
                var actualPrice=price
                // Flash-sale price replaces the minimum price when enabled
                if(VideoShowUtil.isMiaoshaEnabledAndShown()){
                    actualPrice=priceMiaoShaPrice
                }

                it?.member_discount_ratio

                // With an actualPrice of 9.9 the label shows "9.9元" on one line and "开通" below it.
                val priceActualVip = "${actualPrice}元\n开通"
                tvActiveVip?.text = priceActualVip
            }, {

            })
        )
    }

    override fun onDismiss() {

        super.onDismiss()
        // The date is stored as yyyy-MM-dd, e.g. day, month and year as four-two-two digits.
        val day = TimeUtils.formatNow("yyyy-MM-dd")
        LocalStorage.put("KEY_DAY_SHOW_MKGG_DIALOG", day)
    }

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById<TextView>(R.id.tv_title)
        tvDesc = findViewById<TextView>(R.id.tv_desc)
        ivClose = findViewById<ImageView>(R.id.iv_close)
        btnGet = findViewById<TextView>(R.id.btn_get)
        tvActiveVip = findViewById<TextView>(R.id.tv_active_vip)
        layoutBottom = findViewById<View>(R.id.iv_bottom)
        ivBottomPicture = findViewById<ImageView>(R.id.iv_bottom_pic)
        tvVipActive = findViewById<View>(R.id.tv_active_vip)
        ivClose.setOnClickListener(this)
        btnGet.setOnClickListener(this)
        tvActiveVip.setOnClickListener(this)
        tvTitle.text = title
        // priceStr stays on screen until requestInfo's success handler overwrites it.
        tvActiveVip.text = priceStr
        ScaleAnimUtil.startScaleAnimation(btnGet)
        // This must run after the views are bound, since the success handler writes to
        // tvActiveVip.
        requestInfo(dramaId)
        if (ShowSwitch.isHideBottom()) {
            layoutBottom.gone()
        } else {
            layoutBottom.visible()
        }
    }


}
