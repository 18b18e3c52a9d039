/*
 * GoldRequest hands one doubled-gold call to QdRequest.loadDoubleGold with the did and taskId,
 * then relays the outcome to a GoldCallback.
 */
package unnamed

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.mvvm.QdRequest

/** The answer of a gold request: the bean and the server status, or the error. */
interface GoldCallback<T> {
    fun onError(errMsg: String, code: Int)

    fun onSuccess(bean: T?, code: Int)
}

/** Asks the backend to double a task's reward (the 2000 reward video) and hands on its answer. */
class GoldRequest(private val callback: GoldCallback<GoldBean>) {
    fun request(userId: String, did: String, taskId: String) {
        QdRequest().loadDoubleGold(did, taskId, object : QdRequest.ResultCallback<GoldBean> {
            override fun onSuccess(data: GoldBean?, status: Int, msg: String?) {
                // The server status goes on as code, and the bean may be null.
                callback.onSuccess(data, status)
            }

            override fun onError(isBusinessError: Boolean, status: Int, msg: String?) {
                // A null message becomes an empty string, because onError takes a non-null String.
                callback.onError(msg ?: "", status)
            }
        })
    }
}
