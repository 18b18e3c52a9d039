/*
 * initView sets up the day grid, the check-in button and the rules link, and lazyLoadData loads
 * the check-in list. createObserver keeps the grid and the button in step with the view model. The
 * list fills the adapter and the status sets the button. A claimed reward records today, shows the
 * reward popup and reloads the list.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.ClockInAdapter
import com.brivalio.v.show.databinding.FragmentClockInBinding
import com.brivalio.v.show.ui.dialog.ClockInRewardDialog
import com.brivalio.v.show.ui.dialog.ClockInTipsDialog
import com.brivalio.v.show.ui.util.DailyCheckHelper
import com.brivalio.v.show.viewmodel.ClockInViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import com.lxj.xpopup.XPopup
import com.zzxy.httplibrary.RetrofitManager

/** The daily check-in tab: the 7-day cycle, today's check-in and its red packet, the rules. */
class ClockInFragment : BaseDbFragment<ClockInViewModel, FragmentClockInBinding>() {
    private val adapter = ClockInAdapter()
    private lateinit var btnClockIn: Button

    override fun layoutId() = R.layout.fragment_clock_in

    override fun initView(savedInstanceState: Bundle?) {
        val root = mDatabind.root
        // Four days a row; the seventh day takes the last two columns of the second row.
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View type 1 takes two columns and every other type takes one. Six single days plus
            // one wide day fill exactly 4 + 4 columns.
            override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == 1) 2 else 1
        }
        root.findViewById<RecyclerView>(R.id.rv_clock_in).setupRecycler(layoutManager, adapter, false)
        btnClockIn = root.findViewById(R.id.btn_clock_in)
        btnClockIn.setOnClickListener {
            // Today's day of the cycle is the one the backend marks as now; it is claimed by its number.
            val today = adapter.data.indexOfFirst { it.isNow }
            // If no day is marked, the tap does nothing. The day number is 1-based, so index 2 is
            // sent as "3".
            if (today >= 0) mViewModel.requestGetClockInRewardData((today + 1).toString())
        }
        root.findViewById<android.view.View>(R.id.tv_clock_in_rule).setOnClickListener {
            // The rules page is loaded from the API base URL plus a fixed path.
            XPopup.Builder(mActivity).asCustom(ClockInTipsDialog(mActivity, RetrofitManager.baseUrl + "h5/clock_in_rule")).show()
        }
    }

    override fun createObserver() {
        mViewModel.getClockInResult().observe(viewLifecycleOwner) { adapter.setList(it.list) }
        mViewModel.getStatus().observe(viewLifecycleOwner) { checked ->
            btnClockIn.isEnabled = checked != 1
            btnClockIn.text = if (checked == 1) "今日已签到" else "立即签到"
        }
        mViewModel.getClockInRewardResult().observe(viewLifecycleOwner) {
            // Stored locally under CLOCK_IN_KEY as soon as the reward result arrives, before the
            // popup shows.
            DailyCheckHelper.saveToday(CLOCK_IN_KEY)
            XPopup.Builder(mActivity).asCustom(ClockInRewardDialog(mActivity, it.redPaperNum)).show()
            // Reloads the list so the grid shows the claimed day from the backend's data.
            mViewModel.requestGetVideoClockInList()
        }
    }

    override fun lazyLoadData() {
        mViewModel.requestGetVideoClockInList()
    }

    companion object {
        /**
         * Key passed to DailyCheckHelper.saveToday after a claim. Any code reading that record
         * must use the same string.
         */
        const val CLOCK_IN_KEY = "clock_in_day"
    }
}
