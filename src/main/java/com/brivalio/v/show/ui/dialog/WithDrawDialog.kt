/*
 * Bottom sheet that offers two withdrawal pages, RedPaperDialogFragment instances built with
 * arguments 1 and 2, in a ViewPager2 linked to a tab indicator showing the two titles. The
 * constructor's initialIndex picks the opening page, and every dismissal is reported through the
 * app-wide view model.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.app.getAppViewModel
import com.garrilix.mvvm.ext.adapter
import com.garrilix.mvvm.ext.showTrendTab
import com.lxj.xpopup.core.BottomPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * @des 提现弹窗
 */
class WithDrawDialog(context: Context, private val initialIndex: Int, private val callback: () -> Unit) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_with_draw

    override fun getMaxHeight(): Int {
        return 1600
    }

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun onDismiss() {
        super.onDismiss()
        // Sets the shared closed flag on every dismiss, however the sheet was closed, so code
        // watching that value can react.
        getAppViewModel().getWithdrawDialogClosed().value = true
    }

    override fun onCreate() {
        super.onCreate()
        titles.add("红包提现")
        titles.add("金元宝提现")
        fragments.add(RedPaperDialogFragment.newInstance(1))
        fragments.add(RedPaperDialogFragment.newInstance(2))
        val vpNews = findViewById<ViewPager2>(R.id.vpNews)
        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        // The cast requires the popup to be created with a FragmentActivity context; any other
        // Context throws ClassCastException here.
        vpNews.adapter(context as FragmentActivity, fragments)
        magicIndicator.showTrendTab(vpNews, titles, true, 1) {

        }
        // Runs after the adapter is attached, so initialIndex 0 opens the first page and 1 the
        // second.
        vpNews.setCurrentItem(initialIndex, false) // 设置当前选中页面，第二个参数表示是否平滑滚动
    }
}
