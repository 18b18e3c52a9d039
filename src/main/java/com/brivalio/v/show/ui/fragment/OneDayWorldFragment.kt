package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentOneworldBinding
import com.brivalio.v.show.viewmodel.OneDayWorldViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.NewTaskListBean
import com.garrilix.common.bean.WithdrawalBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import unnamed.ToastUtils2

/**
 * The "one day world" tab: the circle ingots, the daily tasks with their red packets (a finished
 * task's red packet is opened, then claimed) and the reward and withdrawal ledger.
 */
class OneDayWorldFragment : BaseDbFragment<OneDayWorldViewModel, FragmentOneworldBinding>() {
    private val taskAdapter = TaskAdapter()
    private val flowAdapter = FlowAdapter()

    override fun layoutId() = R.layout.fragment_oneworld

    override fun initView(savedInstanceState: Bundle?) {
        val root = mDatabind.root
        root.findViewById<RecyclerView>(R.id.rv_task).setupRecycler(LinearLayoutManager(context), taskAdapter, false)
        root.findViewById<RecyclerView>(R.id.rv_flow).setupRecycler(LinearLayoutManager(context), flowAdapter)
        taskAdapter.setOnItemClickListener { _, _, position ->
            val task = taskAdapter.data[position]
            when (task.status) {
                0 -> ToastUtils2.showToast("完成任务后可领取红包")
                1 -> {
                    mViewModel.tidResult.value = task.tid
                    mViewModel.requestTaskRedXiaoe(task.tid)
                }
                else -> ToastUtils2.showToast("今日红包已领取")
            }
        }
        root.findViewById<android.view.View>(R.id.btn_circle_yb).setOnClickListener {
            mViewModel.requestCircleYuanBao("0")
        }
    }

    override fun createObserver() {
        mViewModel.taskList.observe(viewLifecycleOwner) { taskAdapter.setList(it.task_list) }
        mViewModel.withdrawal.observe(viewLifecycleOwner) { flowAdapter.setList(it.list) }
        // The preview opens the red packet; its id then claims it.
        mViewModel.taskRedXiao.observe(viewLifecycleOwner) {
            mViewModel.requestTaskRed(mViewModel.tidResult.value ?: return@observe, "0", "0")
        }
        mViewModel.circleRed.observe(viewLifecycleOwner) {
            if (mViewModel.redIdResult.value != it.red_id) {
                mViewModel.redIdResult.value = it.red_id
                mViewModel.requestTaskRed(mViewModel.tidResult.value ?: return@observe, it.red_id, "0")
            } else {
                ToastUtils2.showToast("领取成功 +${it.money}元")
                refresh()
            }
        }
        mViewModel.circleYuanBao.observe(viewLifecycleOwner) {
            ToastUtils2.showToast("领取成功 +${it.yb}元宝")
            refresh()
        }
    }

    override fun lazyLoadData() {
        refresh()
    }

    private fun refresh() {
        mViewModel.requestTaskList()
        mViewModel.requestWithdrawal()
    }

    private class TaskAdapter : BaseQuickAdapter<NewTaskListBean.Task, BaseViewHolder>(R.layout.item_zjyjl_task, null) {
        override fun convert(holder: BaseViewHolder, item: NewTaskListBean.Task) {
            holder.setText(R.id.tv_task_title, "${item.title}  ${item.money}元")
            holder.setText(R.id.tv_task_status, arrayOf("去完成", "领红包", "已领取")[item.status.coerceIn(0, 2)])
        }
    }

    private class FlowAdapter : BaseQuickAdapter<WithdrawalBean.Flow, BaseViewHolder>(R.layout.item_zjyjl_task, null) {
        override fun convert(holder: BaseViewHolder, item: WithdrawalBean.Flow) {
            holder.setText(R.id.tv_task_title, "${item.time} ${item.title}")
            holder.setText(R.id.tv_task_status, if (item.yb != 0) "+${item.yb}元宝" else "${item.money}元")
        }
    }
}
