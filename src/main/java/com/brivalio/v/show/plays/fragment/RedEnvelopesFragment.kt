/*
 * initView puts RedPaperFragment and GoldCoinFragment into a ViewPager2 under two tab titles.
 * createObserver reloads the data on the app-wide sjtxRefresh and depositSuccessEvent events.
 * onResume reloads it each time the tab comes back. All three paths call the same
 * mViewModel.requestWithdrawInfo.
 */
package com.brivalio.v.show.plays.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentWithdrawDepositBinding
import com.brivalio.v.show.ui.fragment.GoldCoinFragment
import com.brivalio.v.show.ui.fragment.RedPaperFragment
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.adapter
import com.garrilix.mvvm.ext.showTrendTab
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * The withdraw tab: red-packet cash and ingots side by side. It loads the withdraw page data into
 * appViewModel.redPaperResult, which both pages observe, each time it shows and after a withdrawal
 * or an unlock changes it.
 */
class RedEnvelopesFragment : BaseDbFragment<RedPaperViewModel, FragmentWithdrawDepositBinding>() {
    override fun layoutId() = R.layout.fragment_withdraw_deposit

    override fun initView(savedInstanceState: Bundle?) {
        val pager = mDatabind.root.findViewById<ViewPager2>(R.id.withdraw_pager)
        // The page order fixes the tab order, and it must match the order of the titles given to
        // showTrendTab below.
        pager.adapter(mActivity, arrayListOf<Fragment>(RedPaperFragment(), GoldCoinFragment()))
        pager.offscreenPageLimit = 1 // both pages observe the page data only from now on, so both are made before it comes
        mDatabind.root.findViewById<MagicIndicator>(R.id.withdraw_indicator)
            .showTrendTab(pager, listOf("红包提现", "元宝提现"), true, 1) {}
    }

    override fun createObserver() {
        // Each event triggers a full reload of the withdraw data rather than a local update.
        appViewModel.sjtxRefresh.observeInFragment(this) { mViewModel.requestWithdrawInfo() }
        appViewModel.depositSuccessEvent.observeInFragment(this) { mViewModel.requestWithdrawInfo() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen also refreshes. This can coincide
        // with an event-driven reload.
        mViewModel.requestWithdrawInfo()
    }
}
