/*
 * Sends task and reward requests through a repository created anew for each call. Each request
 * passes only a success callback. Every result is written into its own LiveData, but null results
 * are dropped, so observers keep the previous value. tidResult, fcResult and redIdResult are not
 * written anywhere in this class.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.HomeCircleRedBean
import com.garrilix.common.bean.NewTaskListBean
import com.garrilix.common.bean.WithdrawalBean
import com.garrilix.common.model.videoshow.TaskRedXiaoBean
import com.garrilix.common.network.mvvm.SuccessRequestCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.createRepository

class OneDayWorldViewModel : BaseViewModel() {
    var tidResult = MutableLiveData<String>()

    var fcResult = MutableLiveData<String>()

    //任务列表
    var taskList = MutableLiveData<NewTaskListBean>()

    var taskRedXiao = MutableLiveData<TaskRedXiaoBean>()

    var withdrawal = MutableLiveData<WithdrawalBean>()

    /**
     * Filled by requestTaskRed. circleYuanBao has the same type but is filled only by
     * requestCircleYuanBao, so observers can tell the two results apart.
     */
    var circleRed = MutableLiveData<HomeCircleRedBean>()

    var redIdResult = MutableLiveData<String>()

    var circleYuanBao = MutableLiveData<HomeCircleRedBean>()

    fun requestWithdrawal(){
        // No failure handler is passed, so a failed request leaves withdrawal unchanged.
        createRepository().loadWithdrawalFlow(
            SuccessRequestCallback({ resultData: WithdrawalBean? ->
                if (resultData != null) {
                    withdrawal.value = resultData
                }
            })
        )
    }

    /**
     * fc is passed to the repository unchanged. requestTaskRed takes the same kind of fc value.
     */
    fun requestCircleYuanBao(fc:String) {
        createRepository().loadCircleYuanBao(fc,
            SuccessRequestCallback({ repayData ->
                if (repayData != null) {
                    circleYuanBao.value = repayData
                }
            })
        )
    }

    fun requestTaskList() {
        createRepository().loadNewTaskList(
            SuccessRequestCallback({ resultData: NewTaskListBean? ->
                if (resultData != null) {
                    taskList.value = resultData
                }
            })
        )
    }

    /**
     * The result lands in taskRedXiao, separate from the reward that requestTaskRed stores in
     * circleRed for the same tid.
     */
    fun requestTaskRedXiaoe(tid: String) {
        createRepository().loadTaskRedXiaoe(tid,
            SuccessRequestCallback({ resultData: TaskRedXiaoBean? ->
                if (resultData != null) {
                    taskRedXiao.value = resultData
                }
            })
        )
    }

    /**
     * The arguments are forwarded in the order tid, red_id, fc. Swapping these Strings would still
     * compile, so keep this order.
     */
    fun requestTaskRed(tid: String, red_id: String, fc: String) {
        createRepository().loadTaskRed(tid, red_id, fc,
            SuccessRequestCallback({ resultData: HomeCircleRedBean? ->
                if (resultData != null) {
                    circleRed.value = resultData
                }
            })
        )
    }

}
