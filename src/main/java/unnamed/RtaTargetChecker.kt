/*
 * Asks the server through QdRequest whether this is RTA target traffic; requestRtaStatus starts
 * the call and this object receives the result.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.mvvm.QdRequest

/**
 * RTA 定向流量判定器
 *
 * 请求服务端判定是否为定向流量，并将结果写入全局配置。
 */
class RtaTargetChecker(
    private val listener: BaseCallback,
) : QdRequest.ResultCallback<RtaIsTargetBean>{
    private val TAG = RtaTargetChecker::class.java.simpleName


    private val repository = QdRequest()

    override fun onError(
        serverError: Boolean,
        errCode: Int,
        errMsg: String
    ) {
        // On failure the stored flag is left as it was, and only the message reaches the listener.
        listener.onRtaError((errMsg))
        LogUtils.d(TAG, "serverError = $serverError errCode = $errCode errMsg = $errMsg")

    }

    fun requestRtaStatus(){
        repository.loadRtaTarget(this)
    }

    override fun onSuccess(
        bean: RtaIsTargetBean?,
        status : Int,
        msg : String?
    ) {
        LogUtils.d(TAG, "status = $status msg = $msg")
        // A null bean or a flag that is not true stores false, and the listener still gets the
        // bean, which may be null.
        AppConfigHolder.appConfig.setIs_rta_target (bean?.is_rta_target == true)
        listener.onRtaResult(bean)
    }


}
